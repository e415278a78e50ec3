// Stand-in for the collections library's insertion-ordered map.
package collect; public class CompactMap extends java.util.LinkedHashMap<Object, Object> { public static CompactMap create() { return new CompactMap(); } }
