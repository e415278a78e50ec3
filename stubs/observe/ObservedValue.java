// Stand-in for the lifecycle library's observed value; tells its owner to update.
package observe; public class ObservedValue { public final Owner owner; public ObservedValue(Owner owner) { this.owner = owner; } public interface Owner { void update(); } }
