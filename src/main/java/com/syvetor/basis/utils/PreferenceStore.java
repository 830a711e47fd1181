/*
 * Wraps a private SharedPreferences file of its own, kept apart from the default store that Prefs
 * uses. Each getInstance call builds a new wrapper over that same file, and every put applies its
 * own edit, so no editor state is shared between calls.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK-side key-value store (its own SharedPreferences file); changes are written at once. */
public final class PreferenceStore {
    private static final String NAME = "preference_store";
    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance() {
        return getInstance(AppContext.getContext());
    }

    public static PreferenceStore getInstance(Context context) {
        return new PreferenceStore(context);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * apply makes the value readable at once and writes the file to disk in the background.
     */
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean save() {
        return preferences.edit().commit();
    }
}
