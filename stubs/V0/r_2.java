// Stand-in for the media library's input.
package V0; public interface r_2 {}
