/*
 * Immutable pair of a name and a long version, whose toString prints both, for example
 * Feature{name=x, version=3}.
 */
package app.api;

/**
 * A named, versioned capability that a feature source offers.
 */
public final class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return "Feature{name=" + name + ", version=" + version + "}";
    }
}
