package com.telmeno.core.debugtools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.telmeno.core.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: opens the debug tools screen that the code started last, and finds its rows. */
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
}
