/*
 * Checks SourceMerger, a LiveData that relays one added source at a time. Adding a new source
 * detaches the previous one, and a source is only observed while the merger itself has an active
 * observer. The first observer gets the source's current value exactly once. Robolectric provides
 * the main looper that setValue needs.
 */
package app.bridge;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SourceMergerTest {
    @Test public void switchingSourceStopsTheFirst() {
        SourceMerger m = new SourceMerger("init");
        assertEquals("init", m.getValue());
        List<Object> seen = new ArrayList<>();
        m.observeForever(seen::add);
        MutableLiveData a = new MutableLiveData(), b = new MutableLiveData();
        m.addSource(a);
        a.setValue("a1");
        assertEquals("a1", m.getValue());
        m.addSource(b);
        // a2 is lost because adding b detached a; only b1 reaches the observer after a1.
        a.setValue("a2"); b.setValue("b1");
        assertEquals(asList("a1", "b1"), seen);
        assertFalse(a.hasObservers());
        assertEquals(asList(b), new ArrayList<>(m.getSources().keySet()));
    }

    @Test public void sourcesArePluggedOnlyWhileObserved() {
        SourceMerger m = new SourceMerger(null);
        MutableLiveData a = new MutableLiveData("x");
        m.addSource(a);
        // With no observer the merger is inactive, so it has not yet subscribed to the source.
        assertFalse(a.hasObservers());
        Observer o = v -> {};
        m.observeForever(o);
        assertTrue(a.hasObservers());
        m.removeObserver(o);
        assertFalse(a.hasObservers());
    }

    @Test public void firstObserverGetsTheSourceValueOnce() {
        SourceMerger m = new SourceMerger(null);
        m.addSource(new MutableLiveData("a1"));
        List<Object> seen = new ArrayList<>();
        m.observeForever(seen::add);
        // One entry, not two: the value already held by the source is delivered once when the
        // first observer arrives.
        assertEquals(asList("a1"), seen);
    }
}
