// Stand-in for the media library's timestamp adjuster.
package timing; public final class TimestampShifter { public final long offsetUs; public TimestampShifter(long offsetUs) { this.offsetUs = offsetUs; } }
