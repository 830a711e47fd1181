/*
 * Checks that the answer module's debug switch, shown as the first row of the debug tools screen,
 * is read back by AnswerDebugMenu.isSwitchOn. The test opens the screen with the model from
 * buildDebugModel, expects the switch to start off, and toggles it twice to see both states.
 */
package com.syvetor.answer.debug;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.telmeno.core.R;
import com.telmeno.core.debugtools.DebugScreens;
import com.telmeno.core.debugtools.DebugToolsActivity;
import com.telmeno.core.debugtools.DebugToolsLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnswerDebugMenuTest {

    @Test
    public void switchOnTheScreenIsReadBackBySwitchOn() {
        DebugToolsLauncher.with(RuntimeEnvironment.getApplication()).addModel(AnswerDebugMenu.buildDebugModel()).show();
        DebugToolsActivity screen = DebugScreens.next();
        CompoundButton toggle = DebugScreens.row(screen, 0).findViewById(R.id.debug_item_switch);
        assertFalse(toggle.isChecked());
        toggle.performClick();
        assertTrue(AnswerDebugMenu.isSwitchOn());
        toggle.performClick();
        assertFalse(AnswerDebugMenu.isSwitchOn());
    }
}
