// Stand-in for the futures library's result mapper; kind 23 maps the list of results to null (a Void result).
package futures; public final class VoidMapper implements transform.Mapper { public VoidMapper(int k) {} public Object apply(Object x) { return null; } }
