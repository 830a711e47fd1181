/*
 * Lazily created singleton that stores install records in a static concurrent map, keyed by
 * package name.
 */
package unnamed;

import android.text.TextUtils;


import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallAppCache {
    /**
     * Volatile is needed for the double-checked locking below, so other threads never see a partly
     * built instance.
     */
    private static volatile InstallAppCache instance;
    private static Map<String, InstallRecord> installedApps = new ConcurrentHashMap();
    private static Map<String, InstallRecord> pendingApps = new ConcurrentHashMap();

    private InstallAppCache() {
    }

    public static InstallAppCache getInstance() {
        if (instance == null) {
            synchronized(InstallAppCache.class) {
                if (instance == null) {
                    instance = new InstallAppCache();
                }
            }
        }

        return instance;
    }

    public void cacheApp(String packageName, InstallRecord installAppData) {
        // ConcurrentHashMap rejects null keys and values, so this check drops null or empty names
        // and null records instead of throwing; a repeated package name replaces its earlier
        // record.
        if (!TextUtils.isEmpty(packageName) && installAppData != null) {
            installedApps.put(packageName, installAppData);
        }

    }

    public void clearApp(InstallRecord data) {
    }

    public void removeApp(String packageName) {
    }
}
