// Stand-in for the media library's constants.
package media; public final class MediaConstants { public static final java.util.UUID DEFAULT_UUID = new java.util.UUID(0L, 0L); }
