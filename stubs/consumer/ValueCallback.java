// Stand-in for the window library's consumer of layout values.
package consumer; public interface ValueCallback { void accept(Object value); }
