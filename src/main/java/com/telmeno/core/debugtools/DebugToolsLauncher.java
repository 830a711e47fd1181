package com.telmeno.core.debugtools;

import android.content.Context;

/** Entry of the debug tools: collects pages of debug items and shows them on {@link DebugToolsActivity}. */
public final class DebugToolsLauncher {
    private DebugToolsLauncher() { }

    public static DebugTools with(Context context) {
        return new DebugTools(context);
    }
}
