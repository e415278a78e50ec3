/*
 * Produces a TaskResult on each call.
 */
package app.task;

public interface TaskResultFactory {
    TaskResult call();
}
