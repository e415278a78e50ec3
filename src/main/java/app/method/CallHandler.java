/*
 * Handles one method call and answers through the given Reply.
 */
package app.method;

public interface CallHandler {
    void onMethodCall(Invocation call, Reply reply);
}
