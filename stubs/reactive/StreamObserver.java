// Stand-in for the reactive library's observer.
package reactive; public interface StreamObserver { void onSubscribe(scan.ScanEvent d); void onNext(Object v); void onError(Throwable t); void onCompleted(); }
