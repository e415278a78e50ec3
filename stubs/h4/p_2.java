// Stand-in for the engine's method-call handler.
package h4; public interface p_2 { void onMethodCall(o_2 call, q_2 result); }
