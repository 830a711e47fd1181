/*
 * Tests AdFrequencyManager.canShow against rules parsed by updateRules. The install time is set to
 * now, and the user token is set on the params AdCore shares. Each rule's dayAndTimes pairs an
 * install-day limit with a count of shows for today, and the five placements cover allowing and
 * refusing on each part and on a group mismatch.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.SdkParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdFrequencyManagerTest {

    @Test
    public void rulesAllowAndRefuseByInstallDaysAndTodaysShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Installed just now, so the app counts as installed today: the limit of 7 days allows,
        // while 0 in 'oldInstall' still refuses.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis();
        // The private userToken field is written by reflection on the object AdCore.getParams
        // returns.
        Field token = SdkParams.class.getDeclaredField("userToken");
        token.setAccessible(true);
        token.set(AdCore.getParams(), "user3"); // group 4
        AdFrequencyManager manager = AdFrequencyManager.getInstance();
        manager.updateRules("[{adPlacement:'always',userGroup:'4',dayAndTimes:'7,-1'},"
                + "{adPlacement:'oldInstall',userGroup:'4',dayAndTimes:'0,-1'},"
                + "{adPlacement:'noneToday',userGroup:'4',dayAndTimes:'7,0'},"
                + "{adPlacement:'manyToday',userGroup:'4',dayAndTimes:'7,1000'},"
                + "{adPlacement:'otherGroup',userGroup:'2',dayAndTimes:'7,-1'}]");
        // With no shows counted today, a count of -1 or 1000 allows and 0 refuses, and the rule
        // for group 2 refuses this group-4 user.
        assertTrue(manager.canShow("always"));
        assertFalse(manager.canShow("oldInstall"));
        assertFalse(manager.canShow("noneToday"));
        assertTrue(manager.canShow("manyToday"));
        assertFalse(manager.canShow("otherGroup"));
    }
}
