// Stand-in for the window library's subscription that removes a listener.
package window; import java.lang.reflect.Method;
public class ListenerSubscription {
  final Method remove; final Object component, proxy;
  public ListenerSubscription(Method remove, Object component, Object proxy) { this.remove = remove; this.component = component; this.proxy = proxy; }
  public void unsubscribe() throws ReflectiveOperationException { remove.invoke(component, proxy); }
}
