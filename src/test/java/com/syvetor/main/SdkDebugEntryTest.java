/*
 * Exercises MainActivity's SDK debug menu: its six pages, the rows showing device and SDK state,
 * the log and ad-source switches, typed test values and ad loading, a refused permission, and a
 * screen restored after a restart. openSdkPage grants the storage permission, selects
 * MENU_SDK_DEBUG, checks the page list and clicks one row, returning the page that row opens. The
 * backend is started once for the class, and one test polls the main looper while backend work
 * completes.
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.data.PositionConfigProvider;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdCoreRuntime;
import com.telmeno.core.adcore.core.StandInSource;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.debug.DebugLogSwitches;
import com.telmeno.core.debugtools.DebugScreens;
import com.telmeno.core.debug.SplashTestActivity;
import com.telmeno.core.debugtools.DebugToolsActivity;
import com.telmeno.core.deviceActivate.DeviceActivateState;
import com.syvetor.basis.net.NetConfigHelper;

import org.junit.BeforeClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import backend.BackendServer;
import unnamed.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class SdkDebugEntryTest {
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start();
    }

    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private DebugToolsActivity openSdkPage(int page) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onOptionsItemSelected(new RoboMenuItem(MainActivity.MENU_SDK_DEBUG));
        DebugToolsActivity pages = DebugScreens.next();
        // Every open asserts six rows, so a change to the page list fails here first. page is a
        // zero-based row index.
        assertEquals(6, DebugScreens.rows(pages).getChildCount());
        DebugScreens.row(pages, page).performClick();
        return DebugScreens.next();
    }

    /** On the host as it is, whose ANDROID_ID is unset: the device id is null unless a test before set one. */
    @Test
    public void copyRowsShowAndCopyDeviceAndSdkState() {
        DebugToolsActivity page = openSdkPage(1);
        assertEquals(16, DebugScreens.rows(page).getChildCount());
        String deviceId = DeviceInfo.getDeviceId(AdCore.getContext());
        // The row shows an empty string when the device id is null, so the expected value maps
        // null to "".
        assertEquals(deviceId == null ? "" : deviceId,
                ((TextView) DebugScreens.row(page, 0).findViewById(R.id.debug_item_value)).getText().toString());
        String status = String.valueOf(AdCore.getStatus());
        assertEquals(status, ((TextView) DebugScreens.row(page, 10).findViewById(R.id.debug_item_value)).getText().toString());
        // The row's action button copies the value it shows; the clipboard's first item must then
        // equal that value.
        DebugScreens.row(page, 10).findViewById(R.id.debug_item_action).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(status, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theStartsDeviceActivationShowsOnTheDeviceStatePage() throws Exception {
        // Waits up to about five seconds (100 rounds of 50 ms) for the activation started at
        // launch, draining the main looper each round so its callbacks run.
        for (int i = 0; i < 100 && !DeviceActivateState.getInstance().isActivated(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(DeviceActivateState.getInstance().isActivated());
        DebugToolsActivity page = openSdkPage(1);
        // Row 7 shows the activation flag as text; row 8 shows the channel from NetConfigHelper.
        assertEquals("true", ((TextView) DebugScreens.row(page, 7).findViewById(R.id.debug_item_value)).getText().toString());
        assertEquals(NetConfigHelper.getChannel(main), ((TextView) DebugScreens.row(page, 8).findViewById(R.id.debug_item_value)).getText().toString());
    }

    /** A debug screen that the system restores after the process restarted is no longer registered: it closes. */
    @Test
    public void aScreenRestoredAfterARestartCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onOptionsItemSelected(new RoboMenuItem(MainActivity.MENU_SDK_DEBUG));
        Intent saved = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Adding one to the debug_tools_screen extra gives an id that, as this test expects, no
        // live screen holds. That is how a screen restored after a process restart looks.
        saved.putExtra("debug_tools_screen", saved.getIntExtra("debug_tools_screen", 0) + 1);
        assertTrue(Robolectric.buildActivity(DebugToolsActivity.class, saved).setup().get().isFinishing());
    }

    /** The test setting (row 2) and the version-code override (row 5) keep their own keys. */
    @Test
    public void editItemsStoreTheirTestValuesApart() {
        DebugToolsActivity page = openSdkPage(2);
        // Row 2 takes the test setting and row 5 the version-code override. Typing 9 into row 5
        // must leave the 7 from row 2 untouched.
        DebugScreens.type(page, 2, "7");
        DebugScreens.type(page, 5, "9");
        assertEquals("7", AdCoreRuntime.getSettingValue());
        assertEquals("7", ((TextView) DebugScreens.row(page, 2).findViewById(R.id.debug_item_value)).getText().toString());
    }

    @Test
    public void refusedPermissionShowsTheRefusal() {
        // No permission is granted in this test, so selecting the item starts UtilsTransActivity
        // to ask for it.
        main.onOptionsItemSelected(new RoboMenuItem(MainActivity.MENU_SDK_DEBUG));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UtilsTransActivity.class.getName(), intent.getComponent().getClassName());
        UtilsTransActivity prompt = Robolectric.buildActivity(UtilsTransActivity.class, intent).setup().get();
        // The request code of the prompt's last request is passed back, so the result is matched
        // to that request.
        int requestCode = shadowOf(prompt).getLastRequestedPermission().requestCode;
        prompt.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void logSwitchesSeedTheThreeDefaultsThenStoreAToggle() {
        // Before any page opens, exactly USER_TAG, AD_LOAD and AD_SOURCE are enabled. Comparing as
        // sets ignores their order.
        assertEquals(new HashSet<>(Arrays.asList(LogConfigE.USER_TAG, LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE)),
                new HashSet<>(Arrays.asList(DebugLogSwitches.getEnabledConfigs())));
        DebugToolsActivity page = openSdkPage(0);
        assertEquals(15, DebugScreens.rows(page).getChildCount());
        // Row 2 of the log page is the HIGH_ECPM switch; it starts off, and one click enables it.
        CompoundButton highEcpm = DebugScreens.row(page, 2).findViewById(R.id.debug_item_switch);
        assertFalse(highEcpm.isChecked());
        highEcpm.performClick();
        assertTrue(Arrays.asList(DebugLogSwitches.getEnabledConfigs()).contains(LogConfigE.HIGH_ECPM));
    }

    @Test
    public void adSourceSwitchesStoreEachSourcesState() {
        AdSource.register(new StandInSource());
        DebugToolsActivity page = openSdkPage(5);
        // The page is expected to have one row per type in AdSource.getSourceTypes(), after
        // StandInSource is registered.
        assertEquals(AdSource.getSourceTypes().size(), DebugScreens.rows(page).getChildCount());
        CompoundButton toggle = DebugScreens.row(page, 0).findViewById(R.id.debug_item_switch);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // The page is opened again so the switch reflects the stored state rather than the view
        // that was clicked.
        toggle = DebugScreens.row(openSdkPage(5), 0).findViewById(R.id.debug_item_switch);
        assertFalse(toggle.isChecked());
    }

    @Test
    public void settingsPanelLoadsAndShowsATypedPositionThroughAdWorker() {
        StandInSource source = new StandInSource();
        AdSource.register(source);
        // The config holds one entry with ad id u9 on the StandIn platform. Typing p9 into row 2
        // of page 3 must make the source log a single create of u9, with no toast.
        PositionConfigProvider.putConfigs("[{positionId:'p9',adConfig:[{adId:'u9',adType:2,adPlatform:'StandIn'}]}]");
        DebugToolsActivity page = openSdkPage(3);
        DebugScreens.type(page, 2, "p9");
        assertEquals("[create u9]", source.log.toString());
        assertNull("no load or show failure was toasted", ShadowToast.getLatestToast());
    }

    @Test
    public void splashTestScreenShowsAGdtSplashThenCloses() {
        // Configures a splash position s8 on the GDT platform; typing it into row 0 of page 3
        // starts SplashTestActivity.
        PositionConfigProvider.putConfigs("[{positionId:'s8',adConfig:[{adId:'splash8',adType:8,adPlatform:'GDT'}]}]");
        DebugToolsActivity page = openSdkPage(3);
        DebugScreens.type(page, 0, "s8");
        // Robolectric records started activities without launching them, so the screen is built
        // here from the recorded intent.
        SplashTestActivity screen = Robolectric.buildActivity(SplashTestActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = screen.findViewById(android.R.id.content);
        assertEquals("GDT ad splash8", ((TextView) ((ViewGroup) container.getChildAt(0)).getChildAt(0)).getText().toString());
        assertTrue(screen.isFinishing());
    }
}
