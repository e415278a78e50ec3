/*
 * Declares the contract for a feature source: attached to a DefaultFeatureGroupResolver, started
 * and stopped, updated with a current ClientTarget and an upstream feature set, and queried for
 * its children, items, count and state flags.
 */
package app.feature;

import app.api.Feature;
import app.client.ClientCallback;
import app.client.ClientTarget;
import app.group.DefaultFeatureGroupResolver;

import java.util.Set;

public interface FeatureSource {
    void attach(DefaultFeatureGroupResolver context);
    void start();
    void stop();
    String getTag();
    void update(ClientTarget currentFeature, Set upstreamFeatures);
    void setName(String name);
    void setCallback(ClientCallback callback);
    Feature[] getChildren();
    Set getItems();
    boolean isClosed();
    boolean isReady();
    int getCount();
    boolean isEnabled();
}
