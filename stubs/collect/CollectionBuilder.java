// Stand-in for the collections library's builder.
package collect; public interface CollectionBuilder { boolean add(Object item); }
