/*
 * Stores the debug pages' typed values as strings in the private debug_preference
 * SharedPreferences. apply writes in the background, and a key that was never saved reads as an
 * empty string.
 */
package com.telmeno.core.debug;

import android.content.Context;
import android.content.SharedPreferences;

import com.telmeno.core.adcore.core.AdCore;

/** The test values typed on the SDK's debug pages. */
public final class DebugPreferenceStore {
    private static final DebugPreferenceStore INSTANCE = new DebugPreferenceStore();

    public static DebugPreferenceStore getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on each call, so AdCore's context must exist before the first save or get.
     */
    private SharedPreferences preferences() {
        return AdCore.getContext().getSharedPreferences("debug_preference", Context.MODE_PRIVATE);
    }

    public void save(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public String get(String key) {
        return preferences().getString(key, "");
    }
}
