/*
 * Immutable holder for a single int kind.
 */
package app.dispatch;

public final class Poster {
    public final int kind;

    public Poster(int kind) {
        this.kind = kind;
    }
}
