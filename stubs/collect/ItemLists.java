// Stand-in for the collections library's empty list.
package collect; public final class ItemLists { public static final ItemSequence DEFAULT = new ItemSequence(); }
