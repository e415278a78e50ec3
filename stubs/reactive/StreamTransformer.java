// Stand-in for the reactive library's observable transformer.
package reactive; public interface StreamTransformer { StreamSource wrap(Stream upstream); }
