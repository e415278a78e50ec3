// Stand-in for the engine's key-event re-dispatcher.
package B; public class e_2 { public final java.util.List<android.view.KeyEvent> sent = new java.util.ArrayList<>(); public void H(android.view.KeyEvent e) { sent.add(e); } }
