/*
 * Something that can be closed, with no checked exception.
 */
package app.resource;

public interface Resource {
    void close();
}
