// Stand-in for a one-shot completion event.
package observe; public class Event { public boolean done; public Object result; public synchronized void complete(Object r) { result = r; done = true; notifyAll(); } }
