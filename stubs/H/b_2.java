// Stand-in for the camera library's request-done hook: drops the finished future from the monitor's list.
package H; public final class b_2 implements Runnable { final app.provider.RequestState s; final Object f;
public b_2(app.provider.RequestState s, Object l, Object f, int k) { this.s = s; this.f = f; } public void run() { ((java.util.List) s.payload).remove(f); } }
