// Stand-in for the concurrency library's async function.
package futures; public interface Transformer {}
