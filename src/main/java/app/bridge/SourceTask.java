package app.bridge;

import androidx.lifecycle.y_2;
import androidx.lifecycle.z_2;

/**
 * Kind 0 attaches a source to a merger: its values reach merger.onValueChanged; plugged at once
 * while the merger is observed.
 */
final class SourceTask implements Runnable {
    private final SourceMerger merger;
    private final z_2 source;

    SourceTask(int kind, SourceMerger merger, z_2 source) {
        this.merger = merger;
        this.source = source;
    }

    @Override
    public void run() {
        y_2 link = new y_2(source, new InvokeConsumer(new LambdaAdapter(0, merger)));
        if (merger.getSources().putIfAbsent(source, link) == null && merger.hasObservers()) {
            source.f(link);
        }
    }
}
