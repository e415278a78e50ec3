// Stand-in for the engine's resettable surface owner.
package render; public interface Resettable { void reset(); }
