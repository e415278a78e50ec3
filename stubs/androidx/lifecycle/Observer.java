// Stand-in for the lifecycle library's value observer.
package androidx.lifecycle; public interface Observer { void onChanged(Object value); }
