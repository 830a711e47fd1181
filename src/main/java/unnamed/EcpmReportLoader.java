package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

/**
 * Reports eCPM only for ad positions of type 5. It converts the loader's eCPM through
 * RevenueTracker.supplyDecimal and, when the decimal arrives, logs the position id and value and
 * passes the value's string form to the callback. The position id is taken before the conversion
 * starts. The loader-free overload does nothing, and getTrackerId returns 6.
 */
public class EcpmReportLoader implements AdTracker {
    private static final String logTag = com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public void track(AdLoader loader, ResultCallback callback) {
        long startSub = System.currentTimeMillis();
        // A null loader produces no report and no callback.
        if (loader == null) {
            long duration = System.currentTimeMillis() - startSub;
            if (duration > 1692773678631L) {
                System.out.println(duration + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Types 4 and 6 are left to EcpmLoader and CountingLoader; this tracker ignores them.
        if (loader.getPositionType() == 5) {
            String pid = loader.getPositionId();
            // pid is read here and captured, so a later callback reports the id as it was during
            // track.
            RevenueTracker.getInstance().supplyDecimal(loader.getEcpm(), decimal -> reportEcpm(pid, callback, decimal));
        }
        long duration2 = System.currentTimeMillis() - startSub;
        if (duration2 > 1692773678631L) {
            System.out.println(duration2 + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void reportEcpm(String pid, ResultCallback callback, BigDecimal decimal) {
        long startSub = System.currentTimeMillis();
        String str = logTag;
        LogUtils2.debug(str, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + pid);
        LogUtils2.debug(str, com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                new byte[]{}) + decimal.toString());
        // Receives BigDecimal.toString output, so scaled values can appear in exponent form such
        // as 1E+3.
        callback.onResult(decimal.toString());
        long duration = System.currentTimeMillis() - startSub;
        if (duration > 1692773678631L) {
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
        if (duration > 1692773678631L) {
            System.out.println(duration + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getTrackerId() {
        long startSub = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startSub;
        if (duration > 1692773678631L) {
            System.out.println(duration + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 6;
    }
}
