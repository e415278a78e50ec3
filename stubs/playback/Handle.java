// Stand-in for a holder of a target object.
package playback; public final class Handle { public final Object target; public Handle(Object target) { this.target = target; } }
