// Stand-in for a plain one-argument function.
package transform; public interface Mapper { Object apply(Object input); }
