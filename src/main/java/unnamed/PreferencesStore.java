/*
 * Wraps one named SharedPreferences file with typed put and get methods for string, boolean, int,
 * float and long values, plus contains and remove. Every write opens a fresh Editor, applies one
 * change and commits it synchronously before returning. Each read gives a fixed default when the
 * key is absent (an empty string, false, 0, 0f or 0L), except getBooleanOrDefault, which takes the
 * default from the caller. Each method times its own work and prints a message only when the
 * elapsed time exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.vipgift.StringDecoder;

/**
 * 采用sp保存
 */
public class PreferencesStore {
    /**
     * All methods go through this one preferences instance, which is bound to the file name passed
     * to the constructor, so instances built with the same name read and write the same data.
     */
    private SharedPreferences prefs;

    public PreferencesStore(Context context, String name) {
        // MODE_PRIVATE restricts the file to the calling application, and the file is created on
        // the first write if it does not yet exist.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes to disk on the calling thread and blocks until the write finishes. Its
        // boolean result is dropped here, so a failed write is not reported to the caller.
        editor.commit();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679240L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getString(String key) {
        long startTime = System.currentTimeMillis();
        // A missing key yields the empty default, so only contains can tell a missing key from a
        // stored empty value. A key that holds a non-string value makes this call throw
        // ClassCastException, and the other typed getters behave the same way for a wrong stored
        // type.
        String value = prefs.getString(key, "");
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679240L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void putBoolean(String key, boolean value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679240L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean remove(String key) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // Unlike the put methods, remove passes commit's result back to the caller. The result is
        // true even if the key was not present.
        boolean committed = editor.commit();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679240L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return committed;
    }

    public boolean getBoolean(String key) {
        long startTime = System.currentTimeMillis();
        // A missing key reads as false, the same as a stored false, so callers that must tell the
        // two apart should use contains or getBooleanOrDefault.
        boolean value = prefs.getBoolean(key, false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679240L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        long startTime = System.currentTimeMillis();
        boolean value = prefs.getBoolean(key, defaultValue);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679240L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public boolean contains(String key) {
        long startTime = System.currentTimeMillis();
        boolean contains = prefs.contains(key);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679240L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    public void putInt(String key, int value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679240L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getInt(String key) {
        long startTime = System.currentTimeMillis();
        // A missing key reads as 0, so a stored 0 and an absent key look the same to the caller.
        int value = prefs.getInt(key, 0);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679240L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void putFloat(String key, float value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679240L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public float getFloat(String key) {
        long startTime = System.currentTimeMillis();
        float value = prefs.getFloat(key, 0f);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679240L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void putLong(String key, long value) {
        long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679240L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getLong(String key) {
        long startTime = System.currentTimeMillis();
        // A value stored with putInt under the same key is not widened here, and reading it throws
        // ClassCastException, because SharedPreferences keeps int and long as separate types.
        long value = prefs.getLong(key, 0L);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679240L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
