package com.telmeno.core.debugtools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telmeno.core.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helper: opens the debug tools screen that the code started last, finds its rows and types into them. */
public final class DebugScreens {
    private DebugScreens() { }

    public static DebugToolsActivity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DebugToolsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DebugToolsActivity.class, intent).setup().get();
    }

    public static ViewGroup rows(DebugToolsActivity activity) {
        return activity.findViewById(R.id.debug_tools_list);
    }

    public static View row(DebugToolsActivity activity, int index) {
        return rows(activity).getChildAt(index);
    }

    /** Types text into the input that a row's action opens, and confirms it. */
    public static void type(DebugToolsActivity activity, int index, String text) {
        row(activity, index).findViewById(R.id.debug_item_action).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
