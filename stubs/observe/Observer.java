// Stand-in for the lifecycle library's observer.
package observe; public interface Observer { void onNext(Object value); }
