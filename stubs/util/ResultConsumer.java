// Stand-in for the media library's consumer of parser results.
package util; public interface ResultConsumer { void accept(Object result); }
