/*
 * Checks exception messages: status code and text joined by ": ", with a null text leaving nothing
 * after it, and missing-feature messages built from the feature's string form, including null.
 */
package app.feature;
import static org.junit.Assert.*;
import app.api.Feature; import com.google.android.gms.common.api.Status; import org.junit.Test;
public class StatusExceptionTest {
	@Test public void messages() {
		assertEquals("13: boom", new FailedStatusException(new Status(13, "boom")).getMessage());
		assertEquals("13: ", new StatusException(new Status(13, null)).getMessage());
		assertEquals("Missing Feature{name=cam, version=2}", new MissingFeatureException(new Feature("cam", 2)).getMessage());
		assertEquals("Missing null", new MissingFeatureException(null).getMessage());
	}
}
