// Stand-in for the futures library's async function.
package concurrent; public interface Function { result.Output apply(Object input); }
