/*
 * Reply that stores a result and sets done once complete has run.
 */
package app.reply;

public class PendingReply implements app.method.Reply {
    public boolean done;
    public Object result;

    public void complete(Object r) {
        result = r;
        done = true;
    }
}
