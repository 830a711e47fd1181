/*
 * Each instance reads and writes a SharedPreferences file named "mmkv_" plus its id, and every put
 * commits at once, whereas MMKV keeps its own memory-mapped files.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for MMKV (com.tencent:mmkv), whose AAR holds only Android native libraries: a small working
 * replacement that keeps each MMKV instance in a SharedPreferences file of its own, with the members the app calls.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static Context context;
    private final String fileName;

    private MMKV(String fileName) {
        this.fileName = fileName;
    }

    /** the file of the running application, also for an instance kept from before a new application */
    private SharedPreferences preferences() {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /**
     * MMKV throws IllegalStateException here before initialize, but this stub fails only later,
     * with a NullPointerException from the null context at the first read or write.
     */
    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV("mmkv_" + mmapID);
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public boolean encode(String key, String value) { return preferences().edit().putString(key, value).commit(); }
    public boolean encode(String key, boolean value) { return preferences().edit().putBoolean(key, value).commit(); }
    public boolean encode(String key, int value) { return preferences().edit().putInt(key, value).commit(); }
    public boolean encode(String key, long value) { return preferences().edit().putLong(key, value).commit(); }
    public boolean encode(String key, float value) { return preferences().edit().putFloat(key, value).commit(); }

    public String decodeString(String key) { return preferences().getString(key, null); }
    public String decodeString(String key, String defaultValue) { return preferences().getString(key, defaultValue); }
    public boolean decodeBool(String key) { return preferences().getBoolean(key, false); }
    public boolean decodeBool(String key, boolean defaultValue) { return preferences().getBoolean(key, defaultValue); }
    public int decodeInt(String key) { return preferences().getInt(key, 0); }
    public int decodeInt(String key, int defaultValue) { return preferences().getInt(key, defaultValue); }
    public long decodeLong(String key) { return preferences().getLong(key, 0L); }
    public long decodeLong(String key, long defaultValue) { return preferences().getLong(key, defaultValue); }

    public boolean containsKey(String key) { return preferences().contains(key); }
    public void removeValueForKey(String key) { remove(key); }

    /**
     * MMKV throws UnsupportedOperationException from getAll, but this stub returns the file's
     * entries.
     */
    @Override public Map<String, ?> getAll() { return preferences().getAll(); }
    @Override public String getString(String key, String defValue) { return preferences().getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return preferences().getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return preferences().getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return preferences().getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return preferences().getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return preferences().getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return preferences().contains(key); }
    @Override public Editor edit() { return this; }
    /**
     * MMKV throws UnsupportedOperationException for change listeners, but here they register on
     * the backing file.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { preferences().registerOnSharedPreferenceChangeListener(listener); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { preferences().unregisterOnSharedPreferenceChangeListener(listener); }

    @Override public Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { preferences().edit().putStringSet(key, values).commit(); return this; }
    @Override public Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { encode(key, value); return this; }
    @Override public Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public Editor remove(String key) { preferences().edit().remove(key).commit(); return this; }
    @Override public Editor clear() { preferences().edit().clear().commit(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
