// Stand-in for the reactive library's value consumer.
package reactive; public interface ValueConsumer { void accept(Object value); }
