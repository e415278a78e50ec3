// Stand-in for the reactive library's value predicate.
package reactive; public interface ValueTest { boolean test(Object value); }
