package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.telmeno.core.adcore.web.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 22-23: a JSON action dispatched by JsonRouter runs down the action chain to the handler that takes it. */
@RunWith(RobolectricTestRunner.class)
public class JsonRouterTest {

    @Test
    public void webPageActionOpensThePage() {
        Application app = RuntimeEnvironment.getApplication();
        JsonRouter.dispatch(app, "{\"action\":\"webview\",\"data\":{\"url\":\"http://127.0.0.1/page\"}}");

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/page", started.getStringExtra(CommonWebViewActivity.KEY_URL));

        JsonRouter.dispatch(app, "{\"action\":\"unknown\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
