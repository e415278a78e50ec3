/*
 * Marker for task results; it declares nothing.
 */
package app.task;

public interface TaskResult {}
