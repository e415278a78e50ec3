// Stand-in for the reactive library's publish subject.
package subjects; public class EventSubject { public final io.reactivex.subjects.PublishSubject<Object> rx = io.reactivex.subjects.PublishSubject.create(); public void emit(Object v) { rx.onNext(v); } }
