// Stand-in for the collections library's immutable list.
package collect; public class ItemSequence {}
