package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** SharedPreferences with one open editor; changes are saved by commit(). */
public class Prefs {
    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private Prefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static Prefs getDefault(Context context) {
        return new Prefs(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public static Prefs getInstance(Context context) {
        return getDefault(context);
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public Prefs putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public boolean commit() {
        return editor == null || edit().commit();
    }
}
