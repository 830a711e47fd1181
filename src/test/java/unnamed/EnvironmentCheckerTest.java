package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * The vendor and channel checks. The first commit lost their literals (vendor names, channel lists), so
 * the checks compare against empty names: the settings' vendor (empty) is known, numeric channels are on no list.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentCheckerTest {

    @Test
    public void vendorChecks() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(EnvironmentChecker.isKnownVendor());
        assertEquals(Arrays.asList(EnvironmentChecker.getVendorName(context), EnvironmentChecker.PRIMARY_CHANNEL),
                EnvironmentChecker.getIdentifiers());
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "");
        assertTrue(EnvironmentChecker.isManufacturerMatched());
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        assertFalse(EnvironmentChecker.isManufacturerMatched());
        assertFalse(EnvironmentChecker.isSupported(context));
    }
}
