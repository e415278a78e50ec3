/*
 * Result with no data; resolve returns it when the required features alone are unsupported.
 */
package app.resolution;

public class Unsupported {}
