/*
 * Holds one mutable settings object, null until assigned.
 */
package app.provider;

/** Module holding the provider settings. */
public class ProviderModule {
    public Object settings;
}
