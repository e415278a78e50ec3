// Stand-in for the media library's default payload reader factory.
package formats; public final class Formats { public static final Formats DEFAULT = new Formats(); }
