// Stand-in for the collections library's immutable collection.
package lists; public interface ItemSource extends java.util.Collection {}
