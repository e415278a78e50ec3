// Stand-in for a pair of values.
package formats; public final class Tuple { public final Object first, second; public Tuple(Object first, Object second) { this.first = first; this.second = second; } }
