// Stand-in for the lifecycle library's link between a merged source and its observer.
package androidx.lifecycle;
public class y_2 implements Observer {
    public final z_2 a;
    public final Observer b;
    public y_2(z_2 a, Observer b) { this.a = a; this.b = b; }
    @Override public void onChanged(Object value) { b.onChanged(value); }
}
