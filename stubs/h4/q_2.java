// Stand-in for the engine's method-call reply.
package h4; public interface q_2 {}
