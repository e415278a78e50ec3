/*
 * Receives a Completion when a stream ends.
 */
package app.rx;

public interface Observer {
    void onComplete(Completion completion);
}
