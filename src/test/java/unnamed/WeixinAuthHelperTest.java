/*
 * Drives both helper calls with one callback that records each answer as a string, then checks
 * their order and text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** WeChat sign-in through Umeng share answers an error without WeChat; revoking the authorization completes. */
@RunWith(RobolectricTestRunner.class)
public class WeixinAuthHelperTest {

    @Test
    public void signInWithoutWeChatIsAnErrorAndRevokingCompletes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        // Each method appends a tag, so the list shows which callbacks fired and in what order.
        LoadResultCallback callback = new LoadResultCallback() {
            public void onResult(LoadResult result) { answers.add("result"); }
            public void onError(String err) { answers.add("error " + err); }
            public void onFinish() { answers.add("finish"); }
        };

        WeixinAuthHelper.fetchWeixinUserInfo(activity, callback);
        WeixinAuthHelper.revokeWeixinAuth(activity, callback);

        // No looper is idled, so both answers must arrive during the calls themselves. Exactly two
        // entries also mean neither call invoked onFinish().
        assertEquals(2, answers.size());
        assertTrue(answers.get(0), answers.get(0).contains("not installed"));
        assertEquals("result", answers.get(1));
    }
}
