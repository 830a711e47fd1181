/*
 * Reads and writes the app's default SharedPreferences. Each factory makes a new Prefs with its
 * own Editor. A chain of puts on one instance therefore reaches the store only when save, commit
 * or apply is called on that same instance. A put made through a separate getInstance call is not
 * written by it. Getters catch a ClassCastException and return the default when the stored value
 * has another type.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

/** The app's key-value store over the default SharedPreferences; the factories all give that store. */
public final class Prefs {
    private final SharedPreferences preferences;
    /**
     * Held for the life of this instance, so that the put methods can be chained and then written
     * together by one save, commit or apply.
     */
    private final SharedPreferences.Editor editor;

    private Prefs(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    public static Prefs getInstance(Context context) {
        return new Prefs(context);
    }

    public static Prefs of(Context context) { return getInstance(context); }
    public static Prefs getPrefs(Context context) { return getInstance(context); }
    public static Prefs getEditor(Context context) { return getInstance(context); }
    public static Prefs getShared(Context context) { return getInstance(context); }
    public static Prefs getDefault(Context context) { return getInstance(context); }

    /** Loads the store ahead of its first use (called off the main thread at start-up). */
    public static void init() {
        // getAll waits until the file has been read into memory, so later reads on the main thread
        // find the store already loaded.
        getInstance(AppContext.getContext()).preferences.getAll();
    }

    /** Writes what is still pending to disk. */
    public static void flush(Context context) {
        getInstance(context).save();
    }

    public String getString(String key, String defValue) {
        // Example: a key written with putInt and read here makes the store throw
        // ClassCastException, so defValue comes back.
        try { return preferences.getString(key, defValue); } catch (ClassCastException e) { return defValue; }
    }

    public int getInt(String key, int defValue) {
        try { return preferences.getInt(key, defValue); } catch (ClassCastException e) { return defValue; }
    }

    public long getLong(String key, long defValue) {
        try { return preferences.getLong(key, defValue); } catch (ClassCastException e) { return defValue; }
    }

    public boolean getBoolean(String key, boolean defValue) {
        try { return preferences.getBoolean(key, defValue); } catch (ClassCastException e) { return defValue; }
    }

    public Set<String> getStringSet(String key, Set<String> defValue) {
        try { return preferences.getStringSet(key, defValue); } catch (ClassCastException e) { return defValue; }
    }

    public Prefs putString(String key, String value) { editor.putString(key, value); return this; }
    public Prefs putInt(String key, int value) { editor.putInt(key, value); return this; }
    public Prefs putLong(String key, long value) { editor.putLong(key, value); return this; }
    public Prefs putBoolean(String key, boolean value) { editor.putBoolean(key, value); return this; }
    public Prefs putStringSet(String key, Set<String> value) { editor.putStringSet(key, value); return this; }
    public Prefs remove(String key) { editor.remove(key); return this; }

    /** Removes every value, at once. */
    public void clear() {
        // commit writes synchronously. Puts already made on this instance's editor are still
        // written, because the store carries out clear before the puts of the same edit.
        editor.clear().commit();
    }

    /** Writes the changes now. */
    public boolean save() {
        return editor.commit();
    }

    public boolean commit() {
        return editor.commit();
    }

    /** Writes the changes in the background. */
    public void apply() {
        editor.apply();
    }
}
