// Stand-in for the engine's method call.
package h4; public interface o_2 {}
