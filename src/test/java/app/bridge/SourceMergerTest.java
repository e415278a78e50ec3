package app.bridge;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import androidx.lifecycle.Observer;
import androidx.lifecycle.z_2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SourceMergerTest {
    @Test public void switchingSourceStopsTheFirst() {
        SourceMerger m = new SourceMerger("init");
        assertEquals("init", m.d());
        List<Object> seen = new ArrayList<>();
        m.f(seen::add);
        z_2 a = new z_2(), b = new z_2();
        m.addSource(a);
        a.i("a1");
        assertEquals("a1", m.d());
        m.addSource(b);
        a.i("a2"); b.i("b1");
        assertEquals(asList("a1", "b1"), seen);
        assertFalse(a.hasObservers());
        assertEquals(asList(b), new ArrayList<>(m.getSources().keySet()));
    }

    @Test public void sourcesArePluggedOnlyWhileObserved() {
        SourceMerger m = new SourceMerger(null);
        z_2 a = new z_2("x");
        m.addSource(a);
        assertFalse(a.hasObservers());
        Observer o = v -> {};
        m.f(o);
        assertTrue(a.hasObservers());
        m.j(o);
        assertFalse(a.hasObservers());
    }

    @Test public void firstObserverGetsTheSourceValueOnce() {
        SourceMerger m = new SourceMerger(null);
        m.addSource(new z_2("a1"));
        List<Object> seen = new ArrayList<>();
        m.f(seen::add);
        assertEquals(asList("a1"), seen);
    }
}
