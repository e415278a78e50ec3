// Stand-in for the media library's one-argument function.
package timing; public interface ValueFunction { Object apply(Object input); }
