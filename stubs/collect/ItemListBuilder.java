// Stand-in for the collections library's list builder; appends in call order.
package collect; public class ItemListBuilder extends java.util.ArrayList<Object> implements CollectionBuilder { public ItemListBuilder(int expectedSize) { super(expectedSize); } }
