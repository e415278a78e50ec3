// Stand-in for the media library's duration result.
package V0; public interface D_2 {}
