/*
 * Drives MainActivity's options menu under Robolectric and checks the debug pages each entry
 * opens: how many entries each build has, an environment switch that stores a new host and
 * restarts at LaunchActivity, and the row counts of the tools and panel pages. Each test grants
 * WRITE_EXTERNAL_STORAGE, selects a menu item and takes the DebugToolsActivity it opened from
 * DebugScreens.next().
 */
package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import com.syvetor.basis.net.NetConfigHelper;
import com.syvetor.basis.utils.AppInfoProvider;
import com.telmeno.core.R;
import com.telmeno.core.debugtools.DebugScreens;
import com.telmeno.core.debugtools.DebugToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppDebugEntryTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a fresh activity.
     * setup() takes it through to resumed, so its options menu exists.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private DebugToolsActivity open(int menuItem) {
        // The grant comes before the selection so the action is not held behind a permission
        // request. In SdkDebugEntryTest, selecting the SDK entry without the grant starts
        // UtilsTransActivity instead of a page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.onOptionsItemSelected(new RoboMenuItem(menuItem));
        return DebugScreens.next();
    }

    /** The build's own menu: the four entries on a debug build (mvn -Pdebug), each opening its page; none on release. */
    @Test
    public void theMenuOfADebugBuildOpensEachEntry() {
        Menu menu = shadowOf(main).getOptionsMenu();
        // isDebug() picks the expected count, so the test passes on both builds. Debug expects 4
        // items; release expects 0, and then the loop below runs zero times.
        assertEquals(AppInfoProvider.isDebug() ? 4 : 0, menu.size());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int i = 0; i < menu.size(); i++) {
            main.onOptionsItemSelected(menu.getItem(i));
            assertTrue(menu.getItem(i).getTitle() + " opens a page", DebugScreens.rows(DebugScreens.next()).getChildCount() > 0);
        }
    }

    @Test
    public void environmentSwitchStoresTheNewHostAndRestarts() {
        DebugToolsActivity page = open(MainActivity.MENU_ENVIRONMENT);
        TextView current = DebugScreens.row(page, 0).findViewById(R.id.debug_item_value);
        assertTrue(current.getText().toString().endsWith(NetConfigHelper.getHost(false)));
        DebugScreens.row(page, 0).findViewById(R.id.debug_item_action).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The asserts below require item 1 of the chooser to be the local host on port 8081 with
        // the environment named test.
        shadowOf(dialog).clickOnItem(1);
        // Advances the main looper's clock by two seconds so that work posted with a delay, such
        // as the restart checked below, has run before the intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("http://127.0.0.1:8081/", NetConfigHelper.getHost(true));
        assertEquals("test", NetConfigHelper.getEnvironmentName(true));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void debugToolsListTheAppPages() {
        DebugToolsActivity pages = open(MainActivity.MENU_DEBUG_TOOLS);
        assertEquals(8, DebugScreens.rows(pages).getChildCount());
    }

    @Test
    public void debugPanelListsInfoAndLinksToTheAccountPage() {
        DebugToolsActivity pages = open(MainActivity.MENU_DEBUG_PANEL);
        assertEquals(2, DebugScreens.rows(pages).getChildCount());
        DebugScreens.row(pages, 0).performClick();
        DebugToolsActivity info = DebugScreens.next();
        assertEquals(12, DebugScreens.rows(info).getChildCount());
        DebugScreens.row(pages, 1).performClick();
        DebugToolsActivity accountPages = DebugScreens.next();
        DebugScreens.row(accountPages, 0).performClick();
        DebugToolsActivity account = DebugScreens.next();
        assertEquals(NetConfigHelper.getHost(true),
                ((TextView) DebugScreens.row(account, 0).findViewById(R.id.debug_item_value)).getText().toString());
    }
}
