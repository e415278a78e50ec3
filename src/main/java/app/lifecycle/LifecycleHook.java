/*
 * Paired calls, initialize and release, on a component.
 */
package app.lifecycle;

public interface LifecycleHook {
    void initialize();

    void release();
}
