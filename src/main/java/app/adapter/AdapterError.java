/*
 * An unchecked exception type carrying no message, cause or extra state.
 */
package app.adapter;

public class AdapterError extends RuntimeException {}
