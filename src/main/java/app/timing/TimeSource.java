/*
 * Supplies an elapsed-realtime reading as a long.
 */
package app.timing;

public interface TimeSource {
    long elapsedRealtime();
}
