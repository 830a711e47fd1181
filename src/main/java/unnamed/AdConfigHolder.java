/*
 * Holds a GlobalConfigBean that is fixed at construction and answers whether ad frequency control
 * is switched on.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.config.GlobalConfigBean;

public class AdConfigHolder {
    /**
     * Can be null. isFrequencyEnabled checks for null before reading any nested value.
     */
    private final GlobalConfigBean config;

    public AdConfigHolder(GlobalConfigBean config) {
        this.config = config;
    }

    public GlobalConfigBean getConfig() {
        long startSub = System.currentTimeMillis();
        GlobalConfigBean globalConfigBean = this.config;
        long duration = System.currentTimeMillis() - startSub;
        if (duration > 1692773678632L) {
            System.out.println(duration + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return globalConfigBean;
    }

    /**
     * Returns true only when the config is present, its adFrequencyConfig is present, and that
     * config's l equals 1. A null config, a null adFrequencyConfig, or l of 0 or 2 each give
     * false.
     */
    public boolean isFrequencyEnabled() {
        long startSub = System.currentTimeMillis();
        boolean z = false;
        // getConfig is called up to three times, but it reads the same final field each time, so
        // the checks always see one object.
        if (!(getConfig() == null || getConfig().adFrequencyConfig == null || getConfig().adFrequencyConfig.l != 1)) {
            z = true;
        }
        long duration = System.currentTimeMillis() - startSub;
        if (duration > 1692773678632L) {
            System.out.println(duration + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }
}
