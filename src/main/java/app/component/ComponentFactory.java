/*
 * Builds one component object from a Container that hands out instances by class.
 */
package app.component;

public interface ComponentFactory {
    Object createComponent(Container c);
}
