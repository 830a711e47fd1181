/*
 * Drives JsonRouter with JSON action strings and checks what each one opens. The withdraw action
 * starts the withdraw screen, which loads its options from the local backend after the test has
 * credited 100 coins. The general_dialog action shows a confirm dialog whose subtitle is the given
 * param. The credit is awaited first, so the balance is in place before the screen asks for its
 * options.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.withdraw.WithdrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import backend.BackendServer;

/** A JSON action dispatched by JsonRouter runs down the action chain to the handler that takes it (the web page
 * action: AdChainRunnerTest). */
@RunWith(RobolectricTestRunner.class)
public class JsonRouterTest {

    @Test
    public void withdrawOpensItsScreenWithTheBackendsOptionsAndTheGeneralDialogShowsItsText() throws Exception {
        // Starts the local backend that answers the coin and withdraw requests.
        BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AtomicReference<OperateCoinInfo> earned = new AtomicReference<>();
        // Credits 100 coins and blocks until the answer callback fires.
        CoinRepository.getInstance().operateCoins(AdCore.getProductId(), 1, 100.0, earned::set, null);
        RequestsTest.await(earned::get);
        JsonRouter.dispatch(app, "{\"action\":\"withdraw\"}");
        // Dispatching only starts an intent. The test takes the shadow application's next started
        // intent, builds the activity from it and runs it to setup.
        Activity withdraw = Robolectric.buildActivity(WithdrawActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup options = withdraw.findViewById(R.id.support_withdraw_options);
        // The options arrive asynchronously, so the test waits until the container has three
        // children.
        RequestsTest.await(() -> options.getChildCount() == 3 ? options : null);
        // The first option's label is the string formatted with 100, matching the credited amount.
        // That option is enabled and the second one is not.
        assertEquals(withdraw.getString(R.string.support_withdraw_option, 100), ((TextView) options.getChildAt(0)).getText().toString());
        assertTrue(options.getChildAt(0).isEnabled());
        assertFalse(options.getChildAt(1).isEnabled());

        // Type 1 carries a param string. The test reads the latest dialog's subtitle to check that
        // the param is shown verbatim.
        JsonRouter.dispatch(withdraw, "{\"action\":\"general_dialog\",\"data\":{\"type\":1,\"param\":\"Withdrawn today\"}}");
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.confirm_subtitle);
        assertEquals("Withdrawn today", text.getText().toString());
    }
}
