// Stand-in for the media library's releasable resource.
package V0; public interface Releasable { void release(); }
