/*
 * Holds the map from platform key to AdSourceIDConfig, read from AdSourceConfigCache, in a lazily
 * created singleton. init or loadConfigs must run before getInstance, which throws
 * IllegalStateException while no instance exists. loadConfigs creates the instance once and
 * replaces its map on every call. reset clears the current map and reloads it through init.
 * getConfigs and getConfig read the map and handle it being null.
 */
package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.cache.AdSourceConfigCache;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigManager {
    public static final String TAG= StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * Set only by loadConfigs and never set back to null, so once created it survives reset.
     */
    private static AdSourceConfigManager instance;
    /**
     * Replaced as a whole by loadConfigs with whatever the cache returns; both getters check it
     * for null.
     */
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();

    public static AdSourceConfigManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceConfigManager manager = instance;
        // Throws rather than creating the instance, so init must be called first.
        if (manager == null) {
            IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1692773678510L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalStateException;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1692773678510L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    public static void init() {
        long currentTimeMillis = System.currentTimeMillis();
        // loadConfigs does not read its Context, so null is passed.
        loadConfigs(null);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773678510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    @Deprecated
    public static void loadConfigs(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The instance is created on the first call only; later calls keep it and just refresh its
        // map.
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }

        instance.configs = AdSourceConfigCache.getAdSourceIDConfigs();
        LogUtils2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.configs.toString());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773678510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reset() {
        long uptimeMillis2 = System.currentTimeMillis();
        AdSourceConfigManager manager = instance;
        if (manager != null) {
            // Clears the map currently held before init assigns the one the cache returns; a
            // caller still holding the old reference from getConfigs sees it empty.
            manager.configs.clear();
        }
        // Creates the instance if none exists yet, so reset also works as a first init.
        init();
        long currentTimeMillis = System.currentTimeMillis() - uptimeMillis2;
        if (currentTimeMillis > 1692773678510L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private, so instances come only from loadConfigs.
     */
    private AdSourceConfigManager() {

    }

    public Map<String, AdSourceIDConfig> getConfigs() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = configs;
        // A null map yields a new empty HashMap on each call, and writes to it are not kept.
        if (map == null) {
            HashMap<String, AdSourceIDConfig> hashMap = new HashMap<>();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1692773678510L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1692773678510L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The live map is returned, so changes a caller makes to it alter the manager's state.
        return map;
    }

    public AdSourceIDConfig getConfig(String platform) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> map = this.configs;
        if (map == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1692773678510L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!map.containsKey(platform)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1692773678510L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            AdSourceIDConfig adSourceIDConfig = this.configs.get(platform);
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1692773678510L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSourceIDConfig;
        }
    }
}
