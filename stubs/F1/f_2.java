// Stand-in for the media library's seeker.
package F1; public interface f_2 { V0.D_2 newMinTimestamp(); long getNoValue(V0.r_2 input); void setDelay(long delay); }
