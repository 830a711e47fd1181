/*
 * Reports eCPM for ad positions of type 4 or 6. It passes the loader's eCPM to
 * RevenueTracker.supplyDecimal. When that yields a BigDecimal, it logs the position id and the
 * value and hands the value's string form to the callback. Whether this happens during track or
 * later depends on RevenueTracker. The loader-free overload does nothing, and getTrackerId returns
 * 7.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class EcpmLoader implements AdTracker {
    private static final String logTag = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public void track(AdLoader loader, ResultCallback callback) {
        long startSub = System.currentTimeMillis();
        // A null loader produces no report and no callback.
        if (loader == null) {
            long duration = System.currentTimeMillis() - startSub;
            if (duration > 1692773678632L) {
                System.out.println(duration + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int positionType = loader.getPositionType();
        if (positionType == 6 || positionType == 4) {
            // The lambda captures loader and callback. reportEcpm runs only when supplyDecimal
            // invokes it with a decimal.
            RevenueTracker.getInstance().supplyDecimal(loader.getEcpm(), decimal -> reportEcpm(loader, callback,decimal));
        }
        long duration2 = System.currentTimeMillis() - startSub;
        if (duration2 > 1692773678632L) {
            System.out.println(duration2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the position id from the loader at report time, not at track time.
     */
    private static void reportEcpm(AdLoader loader, ResultCallback callback, BigDecimal decimal) {
        long startSub = System.currentTimeMillis();

        String pid = loader.getPositionId();
        String str = logTag;

        LogUtils2.debug(str, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + pid);
        LogUtils2.debug(str, com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{}) + decimal.toString());
        // The callback receives BigDecimal.toString output, which can take exponent form, for
        // example 1E+3 for some scales.
        callback.onResult(decimal.toString());
        long duration = System.currentTimeMillis() - startSub;
        if (duration > 1692773678632L) {
            System.out.println(duration + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tracking without a loader has no effect here.
     */
    @Override
    public void track(ResultCallback callback) {
        long startSub = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startSub;
        if (duration > 1692773678632L) {
            System.out.println(duration + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getTrackerId() {
        long startSub = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startSub;
        if (duration > 1692773678632L) {
            System.out.println(duration + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 7;
    }
}
