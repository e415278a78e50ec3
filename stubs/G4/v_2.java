// Stand-in for the ML library's clean-up action; kind 2 does nothing.
package G4; public class v_2 implements Runnable { public v_2(int kind) {} @Override public void run() {} }
