/*
 * Immutable wrapper around one untyped settings object.
 */
package app.provider;

/** Settings handed out by a provider module. */
public class ProviderSettings {
    public final Object settings;

    public ProviderSettings(Object settings) {
        this.settings = settings;
    }
}
