// Stand-in for the futures library's listenable future.
package result; public interface Output extends java.util.concurrent.Future<Object> {}
