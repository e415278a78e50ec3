/*
 * Receives the Exception a failed operation reports.
 */
package app.rx;

public interface Disposable {
    void onFailure(Exception e);
}
