// Stand-in for the lifecycle library's link between a merged source and its observer.
package androidx.lifecycle;
public class MediatorSource implements Observer {
    public final MutableLiveData liveData;
    public final Observer observer;
    public MediatorSource(MutableLiveData liveData, Observer observer) { this.liveData = liveData; this.observer = observer; }
    /**
     * Forwards every value, skipping the library Source's version check.
     */
    @Override public void onChanged(Object value) { observer.onChanged(value); }
}
