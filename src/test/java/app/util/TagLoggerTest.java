/*
 * Checks TagLogger: info lines go under its tag with the prefix added, an empty prefix leaves text
 * as is, toString joins tag and prefix, and tags over 23 characters are rejected.
 */
package app.util;
import static org.junit.Assert.*;
import org.junit.Test; import org.junit.runner.RunWith; import org.robolectric.RobolectricTestRunner; import org.robolectric.shadows.ShadowLog;
@RunWith(RobolectricTestRunner.class)
public class TagLoggerTest {
	@Test public void logsWithPrefixUnderItsTag() {
		// Marks level 4 as loggable for the tag so the info line is recorded.
		ShadowLog.setLoggable("Tag", 4);
		new TagLogger("Tag", "[p] ").logInfo("x");
		ShadowLog.LogItem i = ShadowLog.getLogsForTag("Tag").get(0);
		assertEquals(4, i.type); assertEquals("[p] x", i.msg);
		assertEquals("hi", new TagLogger("Tag", "").withPrefix("hi"));
		assertEquals("T, p", new TagLogger(0, "T", "p").toString());
		assertEquals("tag \"abcdefghijklmnopqrstuvwx\" is longer than the 23 character maximum", assertThrows(IllegalArgumentException.class, () -> new TagLogger("abcdefghijklmnopqrstuvwx", "")).getMessage());
	}
}
