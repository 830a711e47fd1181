/*
 * Checks that tracking a page view starts the common web-view screen, passing as its URL extra the
 * host that NetConfigHelper returns for true.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syvetor.basis.net.NetConfigHelper;
import com.telmeno.core.adcore.web.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlBuilderTest {

    @Test
    public void trackedPageOpensInTheWebPageScreenOnTheHostInUse() {
        UrlBuilder.trackPageViewEvent();
        // Robolectric records activities started from the application instead of launching them,
        // so the next one is read back here.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(NetConfigHelper.getHost(true), page.getStringExtra(CommonWebViewActivity.KEY_URL));
    }
}
