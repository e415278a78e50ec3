// Stand-in for a holder of one value.
package values; public final class ValueHolder { public final Object value; public ValueHolder(Object value) { this.value = value; } }
