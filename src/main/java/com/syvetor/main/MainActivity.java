/*
 * Builds a bare FrameLayout as its content, creates the main-page service, and lets that service
 * place its fragment into the container. The service receives the screen's life-cycle steps:
 * onCreate after setup, onResume after the activity has resumed, and onPause and onDestroy before
 * the activity's own. In debug builds an options menu offers four entries, each handing off to a
 * different debug launcher.
 */
package com.syvetor.main;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.answer.router.AnswerMainBusinessService;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.utils.AppInfoProvider;
import com.syvetor.main.debug.DebugPanelLauncher;
import com.syvetor.main.debug.DebugToolsLauncher;
import com.syvetor.main.debug.DebugToolsPermission;
import com.telmeno.core.debug.PermissionDebugLauncher;

import unnamed.MainPageParams;

/** The main screen: hosts the main-page plug-in, whose fragment fills it, and hands it the screen's life cycle. */
public class MainActivity extends AppCompatActivity {
    /** Menu entries of a debug build: the ad SDK's debug tools, the app's environment switch, info panel and debug tools. */
    static final int MENU_SDK_DEBUG = 1;
    static final int MENU_ENVIRONMENT = 2;
    static final int MENU_DEBUG_PANEL = 3;
    static final int MENU_DEBUG_TOOLS = 4;

    private IMainBusinessService mainBusinessService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction below finds this container by R.id.main_container, so the id
        // must be set before the fragment is added.
        container.setId(R.id.main_container);
        setContentView(container);
        mainBusinessService = new AnswerMainBusinessService();
        mainBusinessService.init(this);
        mainBusinessService.onCreate(this, savedInstanceState);
        // Setup, state restore and the permission check all run before the fragment is added, in
        // that order.
        mainBusinessService.checkPermission(null);
        // commitNow adds the fragment synchronously, so it is in place before onCreate returns.
        mainBusinessService.addMainFragment(this, new MainPageParams(), fragment -> getSupportFragmentManager()
                .beginTransaction().replace(R.id.main_container, fragment).commitNow());
    }

    public IMainBusinessService getMainBusinessService() {
        return mainBusinessService;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called after super, so the service runs once the activity has resumed.
        mainBusinessService.onResume(this);
    }

    @Override
    protected void onPause() {
        // The service is told before super, so it still sees the screen in its current state.
        mainBusinessService.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mainBusinessService.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Release builds get no entries, so the cases in onOptionsItemSelected can only be reached
        // in debug builds.
        if (AppInfoProvider.isDebug()) {
            menu.add(Menu.NONE, MENU_SDK_DEBUG, Menu.NONE, "SDK debug");
            menu.add(Menu.NONE, MENU_ENVIRONMENT, Menu.NONE, "Environment");
            menu.add(Menu.NONE, MENU_DEBUG_PANEL, Menu.NONE, "Debug panel");
            menu.add(Menu.NONE, MENU_DEBUG_TOOLS, Menu.NONE, "Debug tools");
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_SDK_DEBUG:
                new PermissionDebugLauncher(this).requestPermissions();
                return true;
            case MENU_ENVIRONMENT:
                new DebugToolsPermission(this).requestDebugPanel();
                return true;
            case MENU_DEBUG_PANEL:
                DebugPanelLauncher.launchDebugPanel(this);
                return true;
            case MENU_DEBUG_TOOLS:
                DebugToolsLauncher.launchDebugTools(this);
                return true;
            // Ids not added above go to the default handling.
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
