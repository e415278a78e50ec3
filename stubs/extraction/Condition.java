// Stand-in for the media library's predicate.
package extraction; public interface Condition { boolean test(Object value); }
