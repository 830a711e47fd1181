/*
 * Checks AccountManager and CoinRepository against BackendServer: user and VIP info fetched from
 * the backend reach their callbacks and are still served after the manager is released, and an
 * Alipay sign-in and a withdraw binding request both end cancelled. Callbacks write into an
 * AtomicReference or a list, and the suppliers passed to RequestsTest.await return null until the
 * answer is in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.syvetor.basis.componentprovider.account.UserInfo;
import com.syvetor.basis.componentprovider.account.UserInfoCallback;
import com.syvetor.basis.componentprovider.account.VipInfo;
import com.syvetor.basis.componentprovider.account.VipInfoCallback;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthCallback;
import com.syvetor.basis.net.NetConfigHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** User and VIP info fetched through the backend stand-in reach the caller; Alipay sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Test
    public void userAndVipInfoFromTheBackendReachTheCaller() throws Exception {
        AccountManager.release();
        // Holds either the info object or the error message; if an error arrived, the cast in the
        // assert fails.
        AtomicReference<Object> user = new AtomicReference<>();
        AccountManager.getInstance().fetchUserInfo(new UserInfoCallback() {
            public void onSuccess(UserInfo userInfo) { user.set(userInfo); }
            public void onError(String message) { user.set(message); }
        });
        AtomicReference<Object> vip = new AtomicReference<>();
        AccountManager.getInstance().fetchVipInfo(new VipInfoCallback() {
            public void onSuccess(VipInfo vipInfo) { vip.set(vipInfo); }
            public void onError(String message) { vip.set(message); }
        });

        String appId = NetConfigHelper.getAppId(RuntimeEnvironment.getApplication());
        // The backend answers with the user id "user-" plus this application's app id.
        assertEquals("user-" + appId, ((UserInfo) RequestsTest.await(user::get)).userId);
        assertFalse(((VipInfo) RequestsTest.await(vip::get)).vip);
        // After release, a new getInstance() still returns the fetched user without another fetch,
        // so the info outlives the released instance.
        AccountManager.release();
        assertEquals("user-" + appId, AccountManager.getInstance().getUserInfo().userId);
    }

    /** Alipay's AuthTask stand-in answers as a user who backs out: sign-in and the withdraw binding end cancelled. */
    @Test
    public void alipaySignInAndBindingAnswerCancelled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Installs a package under Alipay's app id, so the sign-in runs with the Alipay app
        // present.
        shadowOf(activity.getPackageManager()).installPackage(alipay);
        List<String> answers = new ArrayList<>();
        AccountManager.getInstance().alipayLogin(activity, new AlipayAuthCallback() {
            public void onSuccess(AlipayAuthBean result) { answers.add("success"); }
            public void onError(String error) { answers.add("error " + error); }
            public void onFinish() { answers.add("cancelled"); }
        });
        // The withdraw binding adds its response message, which is expected to end with
        // "authorization cancelled".
        CoinRepository.getInstance().requestCommon(2, "ali-account", "withdraw", null, resp -> answers.add(resp.getMsg()));

        // The supplier stays null until both the sign-in and the binding have answered.
        RequestsTest.await(() -> answers.size() == 2 ? answers : null);
        assertTrue(answers.toString(), answers.contains("cancelled"));
        assertTrue(answers.toString(), answers.stream().anyMatch(answer -> answer.endsWith("authorization cancelled")));
    }
}
