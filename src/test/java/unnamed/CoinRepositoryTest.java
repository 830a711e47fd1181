package unnamed;

import static org.junit.Assert.assertEquals;

import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.common.CommonResp;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** Job 20: coin config, operating coins, coin records and binding the withdraw account, through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CoinRepositoryTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    @Test
    public void coinsAreEarnedSpentRecordedAndTheWithdrawAccountBound() throws Exception {
        CoinRepository coins = CoinRepository.getInstance();
        AtomicReference<List<CoinConfig>> configs = new AtomicReference<>();
        coins.fetchCoinConfigs(configs::set, null);
        assertEquals("sign_in", RequestsTest.await(configs::get).get(0).getCoinCode());

        AtomicReference<OperateCoinInfo> earned = new AtomicReference<>();
        coins.operateCoins("video", 1, 50.0, earned::set, null);
        assertEquals(50.0, RequestsTest.await(earned::get).getBalance(), 0);
        AtomicReference<CommonResp> refused = new AtomicReference<>();
        coins.operateCoins("video", 2, 80.0, null, refused::set);
        assertEquals(1, RequestsTest.await(refused::get).getCode());

        AtomicReference<JSONArray> records = new AtomicReference<>();
        coins.fetchCoinRecords("video", records::set, null);
        assertEquals(1, RequestsTest.await(records::get).length());

        AtomicReference<CommonResp> bound = new AtomicReference<>();
        coins.requestCommon(1, "wx-account", "withdraw", bound::set, null);
        assertEquals(0, RequestsTest.await(bound::get).getCode());
    }
}
