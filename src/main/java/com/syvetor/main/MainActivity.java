package com.syvetor.main;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.utils.AppInfoProvider;
import com.telmeno.core.debug.PermissionDebugLauncher;

/** The main screen. */
public class MainActivity extends AppCompatActivity {
    /** Menu entries of a debug build: the ad SDK's debug tools. */
    static final int MENU_SDK_DEBUG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (AppInfoProvider.isDebug()) {
            menu.add(Menu.NONE, MENU_SDK_DEBUG, Menu.NONE, "SDK debug");
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_SDK_DEBUG:
                new PermissionDebugLauncher(this).requestPermissions();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
