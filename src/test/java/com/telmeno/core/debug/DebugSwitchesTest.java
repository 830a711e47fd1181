package com.telmeno.core.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.core.StandInSource;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.debugtools.DebugScreens;
import com.telmeno.core.debugtools.DebugToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class DebugSwitchesTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void logSwitchesSeedTheThreeDefaultsThenStoreAToggle() {
        assertEquals(new HashSet<>(Arrays.asList(LogConfigE.USER_TAG, LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE)),
                new HashSet<>(Arrays.asList(DebugLogSwitches.getEnabledConfigs())));
        new DebugLogSwitches(activity).showDebugPanel();
        DebugToolsActivity screen = DebugScreens.next();
        assertEquals(15, DebugScreens.rows(screen).getChildCount());
        CompoundButton highEcpm = DebugScreens.row(screen, 2).findViewById(R.id.debug_item_switch);
        assertFalse(highEcpm.isChecked());
        highEcpm.performClick();
        assertTrue(Arrays.asList(DebugLogSwitches.getEnabledConfigs()).contains(LogConfigE.HIGH_ECPM));
    }

    @Test
    public void adSourceSwitchesStoreEachSourcesState() {
        AdSource.register(new StandInSource());
        new AdSourceSwitches(activity).showAdSourcePanel();
        DebugToolsActivity screen = DebugScreens.next();
        int row = 0;
        while (!"StandIn".equals(((TextView) DebugScreens.row(screen, row).findViewById(R.id.debug_item_title)).getText().toString())) {
            row++;
        }
        CompoundButton toggle = DebugScreens.row(screen, row).findViewById(R.id.debug_item_switch);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        new AdSourceSwitches(activity).showAdSourcePanel();
        toggle = DebugScreens.row(DebugScreens.next(), row).findViewById(R.id.debug_item_switch);
        assertFalse(toggle.isChecked());
    }
}
