// Stand-in for the reactive library's subscribe callback that is handed an emitter.
package reactive; public interface EmitterSource { void observeLocationMode(emitters.Emitter e); }
