package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.syvetor.basis.componentprovider.account.UserInfo;
import com.syvetor.basis.componentprovider.account.UserInfoCallback;
import com.syvetor.basis.componentprovider.account.VipInfo;
import com.syvetor.basis.componentprovider.account.VipInfoCallback;
import com.syvetor.basis.net.NetConfigHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** Jobs 11 and 12: user and VIP info fetched through the backend stand-in reach the caller. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Test
    public void userAndVipInfoFromTheBackendReachTheCaller() throws Exception {
        AccountManager.release();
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
        assertEquals("user-" + appId, ((UserInfo) RequestsTest.await(user::get)).userId);
        assertFalse(((VipInfo) RequestsTest.await(vip::get)).vip);
        AccountManager.release();
        assertEquals("user-" + appId, AccountManager.getInstance().getUserInfo().userId);
    }
}
