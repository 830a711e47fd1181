/*
 * Opens the app's debug pages directly through DebugToolsLauncher on a plain Activity, without the
 * main menu. It then clicks or types into their rows to check the sign-in toast, clearing prefs,
 * the backend gift request, loading a typed position, recording typed values to a shared file, and
 * route buttons that start nothing. show adds one model, shows it and takes the opened page from
 * DebugScreens.next().
 */
package com.syvetor.main.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import com.syvetor.basis.net.NetConfigHelper;
import com.syvetor.basis.utils.Prefs;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.data.PositionConfigProvider;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.StandInSource;
import com.telmeno.core.debugtools.DebugScreens;
import com.telmeno.core.debugtools.DebugToolsActivity;
import com.telmeno.core.debugtools.DebugToolsLauncher;
import com.telmeno.core.debugtools.model.DebugModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;
import unnamed.AppConstants;

/** The app's debug pages of DebugMenuBuilder (sign-in load, routes), DebugTestOptionsBuilder (clear, gift), DebugSettingsBuilder (Syh task) and DebugMenu. */
@RunWith(RobolectricTestRunner.class)
public class AppDebugPagesTest {
    private final Activity main = Robolectric.buildActivity(Activity.class).setup().get();

    private DebugToolsActivity show(DebugModel page) {
        DebugToolsLauncher.with(main).addModel(page).show();
        return DebugScreens.next();
    }

    @Test
    public void loadButtonSignsInThroughTheAccountManagerWhichAsksForWeChat() {
        DebugToolsActivity page = show(new DebugMenuBuilder().buildDebugModel(main));
        DebugScreens.row(page, 1).findViewById(R.id.debug_item_action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the looper drains, the failed sign-in must have left exactly one toast.
        assertEquals("without WeChat the sign-in's error was toasted", 1, ShadowToast.shownToastCount());
    }

    @Test
    public void extraPageClearsPrefsAndToastsTheBackendsGiftAnswer() throws Exception {
        BackendServer.start();
        // A key is stored first so the clear row's effect shows as the key falling back to its
        // default.
        Prefs.of(main).putString("kept", "v").save();
        DebugToolsActivity page = show(DebugTestOptionsBuilder.buildDebugModel());
        DebugScreens.row(page, 1).findViewById(R.id.debug_item_action).performClick();
        assertEquals("", Prefs.of(main).getString("kept", ""));
        // Clearing the backend here lets the count below see only requests from the gift click
        // onward, apart from the filtered ones.
        BackendServer.clear();
        DebugScreens.row(page, 3).findViewById(R.id.debug_item_action).performClick();
        // Polls up to 200 rounds of 50 ms (about ten seconds) for the third toast, the gift
        // answer, which arrives from the backend asynchronously.
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() < 3; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("two toasts of the clearing, one of the gift", 3, ShadowToast.shownToastCount());
        // User-info and device requests are filtered out, leaving the single gift request.
        assertEquals(1, BackendServer.received().stream().filter(r -> !r.path.contains("/api/user/info") && !r.path.startsWith("/api/device/")).count());
    }

    @Test
    public void syhTaskLoadsAndShowsATypedPositionThroughAdWorker() {
        StandInSource source = new StandInSource();
        AdSource.register(source);
        PositionConfigProvider.putConfigs("[{positionId:'p9',adConfig:[{adId:'u9',adType:2,adPlatform:'StandIn'}]}]");
        DebugToolsActivity page = show(new DebugSettingsBuilder().buildDebugModel(main));
        // Typing p9 into row 0 loads the position through AdWorker; StandInSource must log a
        // single create for ad u9.
        DebugScreens.type(page, 0, "p9");
        assertEquals("[create u9]", source.log.toString());
    }

    /** DebugMenu: a category and a timeline go to the record and its shared file, the channel stays. */
    @Test
    public void debugMenuRecordsTypedValuesApartFromTheChannel() throws Exception {
        String channel = NetConfigHelper.getChannel(main);
        DebugToolsActivity page = show(DebugMenu.buildDebugModel(main));
        // Row 5 takes a category and row 6 a timeline. The shared file must then hold the product
        // code followed by 7, while the channel read earlier stays the same.
        DebugScreens.type(page, 5, "news");
        DebugScreens.type(page, 6, "7");
        assertEquals(channel, NetConfigHelper.getChannel(main));
        File shared = new File(Environment.getExternalStorageDirectory(), "debug_record.txt");
        assertEquals(AppConstants.PRODUCT_CODE + "7", new String(Files.readAllBytes(shared.toPath())));
    }

    @Test
    public void routeButtonsFindNoRouteWithoutThrowing() {
        DebugToolsActivity page = show(new DebugMenuBuilder().buildDebugModel(main));
        DebugScreens.row(page, 0).findViewById(R.id.debug_item_action).performClick();
        DebugScreens.row(page, 3).findViewById(R.id.debug_item_action).performClick();
        // Neither route button started an activity, and no exception escaped either click.
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
    }
}
