package unnamed;

import android.text.TextUtils;

import com.telmeno.core.adcore.installReminder.data.InstallAppData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallAppCache {
    private static volatile InstallAppCache instance;
    private static Map<String, InstallAppData> installedApps = new ConcurrentHashMap();
    private static Map<String, InstallAppData> pendingApps = new ConcurrentHashMap();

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

    public void cacheApp(String packageName, InstallAppData installAppData) {
        if (!TextUtils.isEmpty(packageName) && installAppData != null) {
            installedApps.put(packageName, installAppData);
        }

    }

    public void clearApp(InstallAppData data) {
    }

    public void removeApp(String packageName) {
    }
}
