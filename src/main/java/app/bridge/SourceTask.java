/*
 * Runnable that links one LiveData source to a SourceMerger, registering the link once and
 * observing the source only when the merger already has observers.
 */
package app.bridge;

import androidx.lifecycle.MediatorSource;
import androidx.lifecycle.MutableLiveData;

/**
 * Kind 0 attaches a source to a merger: its values reach merger.onValueChanged; plugged at once
 * while the merger is observed.
 */
final class SourceTask implements Runnable {
    private final SourceMerger merger;
    private final MutableLiveData source;

    SourceTask(int kind, SourceMerger merger, MutableLiveData source) {
        this.merger = merger;
        this.source = source;
    }

    @Override
    public void run() {
        MediatorSource link = new MediatorSource(source, new InvokeConsumer(new LambdaAdapter(0, merger)));
        // putIfAbsent keeps the first link for a source, so a second run neither replaces it nor
        // adds another observer, and the link just built is dropped.
        if (merger.getSources().putIfAbsent(source, link) == null && merger.hasObservers()) {
            source.observeForever(link);
        }
    }
}
