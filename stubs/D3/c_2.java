// Stand-in for the engine's pending method-call reply.
package D3; public class c_2 implements h4.q_2 { public final java.util.List<Object> replies = new java.util.ArrayList<>(); public void c(Object value) { replies.add(value); } }
