/*
 * Checks that AdChainRunner.check hands a JSON payload to an action that accepts it, and that it
 * returns whether any action took it. A webview payload starts CommonWebViewActivity with the URL,
 * a launch payload is accepted, and an unknown action returns false.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.telmeno.core.adcore.web.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdChainRunnerTest {

    @Test
    public void payloadGoesToTheFirstActionThatTakesIt() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(AdChainRunner.check(app, "{action:'webview',data:{url:'http://127.0.0.1/page'}}"));
        // getNextStartedActivity pops the intent Robolectric recorded, so this reads the activity
        // the webview action just started.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());
        // startsWith lets the started URL carry more text after the payload's URL.
        assertTrue(started.getStringExtra(CommonWebViewActivity.KEY_URL).startsWith("http://127.0.0.1/page"));

        assertTrue(AdChainRunner.check(app, "{action:'launch'}"));
        assertFalse(AdChainRunner.check(app, "{action:'unknown'}"));
    }
}
