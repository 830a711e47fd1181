package com.telmeno.core.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.data.PositionConfigProvider;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.StandInSource;
import com.telmeno.core.debugtools.DebugScreens;
import com.telmeno.core.debugtools.DebugToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebugSettingsPanelTest {

    @Test
    public void typedPositionLoadsAndShowsThroughAdWorker() {
        StandInSource source = new StandInSource();
        AdSource.register(source);
        PositionConfigProvider.putConfigs("[{positionId:'p9',adConfig:[{adId:'u9',adType:2,adPlatform:'StandIn'}]}]");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new DebugSettingsPanel(activity).showDebugPanel();
        DebugToolsActivity screen = DebugScreens.next();
        DebugScreens.row(screen, 2).findViewById(R.id.debug_item_action).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("p9");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("[create u9]", source.log.toString());
        assertNull("no load or show failure was toasted", ShadowToast.getLatestToast());
    }
}
