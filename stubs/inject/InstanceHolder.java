// Stand-in for the injection library's instance holder.
package inject; public final class InstanceHolder implements dagger.internal.Factory { public final Object instance; public InstanceHolder(Object instance) { this.instance = instance; } public Object get() { return instance; } }
