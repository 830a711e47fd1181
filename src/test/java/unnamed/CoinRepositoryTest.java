/*
 * Runs CoinRepository calls against a local BackendServer that is started once for the class. Each
 * call passes AtomicReference setters as its success and failure callbacks and blocks in
 * RequestsTest.await until one is filled. The tests cover coin configs, earning and spending coins
 * with a refused overspend, coin records, withdraw options and records, binding a WeChat account,
 * and the cdid upload. The backend keeps state between calls, so the order of calls within a test
 * matters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.common.CommonResp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** Coin config, operating coins, coin records, withdraw options and records, binding the withdraw account. */
@RunWith(RobolectricTestRunner.class)
public class CoinRepositoryTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once, before any test sends a request.
        BackendServer.start();
    }

    @Test
    public void coinsAreEarnedSpentAndRecorded() throws Exception {
        CoinRepository coins = CoinRepository.getInstance();
        AtomicReference<List<CoinConfig>> configs = new AtomicReference<>();
        // Null is passed as the failure callback, so only a success sets configs.
        coins.fetchCoinConfigs(configs::set, null);
        assertEquals("sign_in", RequestsTest.await(configs::get).get(0).getCoinCode());

        AtomicReference<OperateCoinInfo> earned = new AtomicReference<>();
        // Type 1 earns 50 coins, and the balance read back is 50.
        coins.operateCoins("video", 1, 50.0, earned::set, null);
        assertEquals(50.0, RequestsTest.await(earned::get).getBalance(), 0);
        AtomicReference<CommonResp> refused = new AtomicReference<>();
        // Type 2 spends, and 80 is more than the balance of 50, so the failure callback gets code
        // 1.
        coins.operateCoins("video", 2, 80.0, null, refused::set);
        assertEquals(1, RequestsTest.await(refused::get).getCode());

        AtomicReference<JSONArray> records = new AtomicReference<>();
        coins.fetchCoinRecords("video", records::set, null);
        // Only the successful earn is recorded; the refused spend adds no record.
        assertEquals(1, RequestsTest.await(records::get).length());

    }

    /** Binding WeChat for withdraw first asks WeChat's authorization, which fails here without WeChat: nothing is bound. */
    @Test
    public void bindingWeChatAsksForItsAuthorizationFirst() throws Exception {
        // Resets the backend so that received() holds only this test's requests.
        BackendServer.clear();
        AtomicReference<Object> answer = new AtomicReference<>();
        // Type 1 with a WeChat account; both callbacks fill answer, which holds a CommonResp with
        // code -1 from the failed authorization.
        CoinRepository.getInstance().requestCommon(1, "wx-account", "withdraw", answer::set, answer::set);
        assertEquals(-1, ((CommonResp) RequestsTest.await(answer::get)).getCode());
        // No request to a /withdraw/bind path was sent.
        assertTrue(BackendServer.received().stream().noneMatch(r -> r.path.startsWith("/withdraw/bind")));
    }

    /** The coin config of a code, the withdraw options and records, and the cdid upload are answered from the backend's state. */
    @Test
    public void coinConfigWithdrawOptionsRecordsAndCdidAreServed() throws Exception {
        CoinRepository coins = CoinRepository.getInstance();
        AtomicReference<CoinConfig> config = new AtomicReference<>();
        coins.fetchCoinConfig("video", config::set, null);
        // 'video' is configured at 50 coins.
        assertEquals(50, RequestsTest.await(config::get).getCoin(), 0);
        AtomicReference<Object> unknown = new AtomicReference<>();
        // An unknown code reaches the failure callback, which gets a CommonResp.
        coins.fetchCoinConfig("no-such-task", unknown::set, unknown::set);
        assertTrue(RequestsTest.await(unknown::get) instanceof CommonResp);

        AtomicReference<OperateCoinInfo> earned = new AtomicReference<>();
        // After earning 120 and spending 10, the first withdraw option is enabled and the second
        // is not, and the first record shows the 10 coins.
        coins.operateCoins("sign_in", 1, 120.0, earned::set, null);
        RequestsTest.await(earned::get);
        AtomicReference<OperateCoinInfo> spent = new AtomicReference<>();
        coins.operateCoins("sign_in", 2, 10.0, spent::set, null);
        RequestsTest.await(spent::get);
        AtomicReference<JSONArray> options = new AtomicReference<>();
        coins.fetchCoinTasks("sign_in", options::set, null);
        assertTrue(RequestsTest.await(options::get).getJSONObject(0).getBoolean("enabled"));
        assertFalse(options.get().getJSONObject(1).getBoolean("enabled"));
        AtomicReference<JSONArray> records = new AtomicReference<>();
        coins.fetchCoinRewards("sign_in", records::set, null);
        assertEquals(10, RequestsTest.await(records::get).getJSONObject(0).getInt("coin"));

        AtomicReference<JSONObject> cdid = new AtomicReference<>();
        // The cdid upload goes through the IUserService that ServiceLocator returns, and the
        // answer's code is 0.
        ServiceLocator.getService(IUserService.class).updateUserCdid("cdid-1", cdid::set, null);
        assertEquals(0, RequestsTest.await(cdid::get).getInt("code"));
    }
}
