/*
 * TaskResult with no content.
 */
package app.task;

public class EmptyTaskResult implements TaskResult {}
