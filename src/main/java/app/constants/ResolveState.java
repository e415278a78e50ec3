/*
 * Resolution stage; the resolver checks required features only in INITIAL.
 */
package app.constants;

public enum ResolveState {
    INITIAL
}
