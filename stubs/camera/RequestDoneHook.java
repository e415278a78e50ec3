// Stand-in for the camera library's request-done hook: drops the finished future from the monitor's list.
package camera; public final class RequestDoneHook implements Runnable { final app.provider.RequestState s; final Object f;
public RequestDoneHook(app.provider.RequestState s, Object l, Object f, int k) { this.s = s; this.f = f; } public void run() { ((java.util.List) s.payload).remove(f); } }
