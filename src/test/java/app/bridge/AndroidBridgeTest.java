/*
 * Robolectric tests of the ImageRotations helpers, of surface requests served by
 * MultiFunctionAdapter and of event logging through Logger under the "Ble" tag.
 */
package app.bridge;
import static app.bridge.ImageRotations.*; import static org.junit.Assert.*;
import android.graphics.*; import android.util.Size; import camera.SurfaceRequest; import org.junit.Test; import org.junit.runner.RunWith; import org.robolectric.*; import org.robolectric.shadows.ShadowLog;
@RunWith(RobolectricTestRunner.class)
public class AndroidBridgeTest {
	@Test public void matrixRotatesAndMirrors() {
		RectF src = new RectF(0, 0, 640, 480), dst = new RectF(0, 0, 480, 640);
		Matrix m = rectToRectMatrix(src, dst, 90, false), r = new Matrix();
		// A 90-degree turn sends corner (0,0) to (480,0) and corner (640,480) to (0,640) in the
		// 480x640 target.
		float[] p = {0, 0, 640, 480}; m.mapPoints(p);
		assertArrayEquals(new float[]{480, 0, 0, 640}, p, 0.01f);
		assertEquals(90, getRotationDegrees(m)); assertFalse(isMirrored(m)); assertTrue(isMirrored(rectToRectMatrix(src, dst, 90, true)));
		// A -90 rotation reads back as 270, so the reported degrees fall in 0..359.
		r.setRotate(-90); assertEquals(270, getRotationDegrees(r));
	}
	@Test public void quarterTurns() {
		Size s = new Size(640, 480);
		assertTrue(isSideways(90)); assertFalse(isSideways(180)); assertEquals(270, normalizeDegrees(-90)); assertEquals(90, normalizeDegrees(450));
		assertEquals(new Size(480, 640), rotateSize(s, -90)); assertSame(s, rotateSize(s, 180));
		// toSize takes the rectangle's width and height, and 650-10 by 490-10 is 640x480.
		assertEquals(s, toSize(new Rect(10, 10, 650, 490))); assertEquals(new RectF(0, 0, 640, 480), sizeToRect(s));
		// 640x480 and 1920x1440 are both 4:3, while 1280x720 is 16:9.
		assertTrue(isAspectRatioCompatible(s, new Size(1920, 1440))); assertFalse(isAspectRatioCompatible(s, new Size(1280, 720)));
		// 45 is no quarter turn; isSideways also rejects 360, although normalizeDegrees accepts
		// 450.
		for (Runnable bad : new Runnable[]{() -> isSideways(45), () -> isSideways(360), () -> rotateSize(s, 45)})
			assertTrue(assertThrows(IllegalArgumentException.class, bad::run).getMessage().startsWith("Invalid rotation degrees: "));
	}
	@Test public void surfaceProviderAndEventLog() {
		SurfaceRequest r = new SurfaceRequest(new Size(640, 480));
		new MultiFunctionAdapter(0).onSurfaceRequested(r);
		assertEquals(0, r.releaser.kind);
		// The surface is still valid right after invalidate and is released only once the main
		// looper runs its queued work.
		r.invalidate(); assertTrue(r.surface.isValid());
		Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); assertFalse(r.surface.isValid());
		// A request with a null size throws NullPointerException.
		assertThrows(NullPointerException.class, () -> new MultiFunctionAdapter(0).onSurfaceRequested(new SurfaceRequest(null)));
		// Level 3 admits DEBUG and above; it is reset to Integer.MAX_VALUE afterwards so later
		// tests log nothing.
		app.log.Logger.level = 3;
		new MultiFunctionAdapter(11).accept(new events.Event() { public String toString() { return "ev"; } });
		app.log.Logger.level = Integer.MAX_VALUE;
		assertEquals("ev", ShadowLog.getLogsForTag("Ble").get(0).msg);
	}
}
