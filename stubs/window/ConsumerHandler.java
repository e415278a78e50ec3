// Stand-in for the window library's handler behind a consumer proxy.
package window;
import consumer.ValueCallback; import java.lang.reflect.InvocationHandler; import java.lang.reflect.Method; import kotlin.jvm.JvmClassMappingKt; import kotlin.reflect.KClass;
public class ConsumerHandler implements InvocationHandler {
  final KClass type; final ValueCallback listener;
  public ConsumerHandler(KClass type, ValueCallback listener) { this.type = type; this.listener = listener; }
  @Override public Object invoke(Object proxy, Method m, Object[] a) {
    switch (m.getName()) {
      case "accept": listener.accept(JvmClassMappingKt.getJavaClass(type).cast(a[0])); return null;
      case "equals": return proxy == a[0];
      // Uses the proxy's identity hash, where the window library returns the listener's hashCode.
      case "hashCode": return System.identityHashCode(proxy);
      case "toString": return "ConsumerHandler@" + Integer.toHexString(System.identityHashCode(proxy));
      default: throw new UnsupportedOperationException(m.getName());
    }
  }
}
