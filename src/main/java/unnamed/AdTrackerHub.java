/*
 * Singleton hub that holds a fixed list of six trackers and fans work out to them. dispatch
 * submits one task per tracker to SingleThreadTaskExecutor, running track(AdLoader, ...).
 * reportAll does the same with the loader-less track(ResultCallback). In both paths, each callback
 * forwards the tracker's ID and the reported string to DeviceTrackerReporter.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdTrackerHub implements AdEventDispatcher {
    /**
     * Filled once in the constructor and never modified afterwards, so the loops in dispatch and
     * reportAll only read it.
     */
    private final List<AdTracker> listeners = new ArrayList<>();

    /**
     * Tasks are submitted in the order trackers are added here.
     */
    private AdTrackerHub() {

        // The same RevenueTracker instance is also used by AdRevenueTracker through supplyDecimal.
        listeners.add(RevenueTracker.getInstance());
        listeners.add(new AdRevenueTracker());
        listeners.add(new EcpmReportLoader());
        listeners.add(new EcpmLoader());
        listeners.add(new CountingLoader());
        listeners.add(new AdShowCounter());
    }

    /**
     * The holder class is initialised on the first call, and JVM class initialisation builds
     * INSTANCE exactly once, even under concurrent first calls.
     */
    public static AdTrackerHub getInstance() {
        long _st = System.currentTimeMillis();
        long _st1 = System.currentTimeMillis();
        AdTrackerHub adTrackerHub = SingletonHolder.INSTANCE;
        long _et1 = System.currentTimeMillis();
        if (_et1 - _st1 > 1692773678630L){
            System.out.println(_et1 - _st1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1692773678630L){
            System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTrackerHub;
    }

    @Override
    public void dispatch(AdLoader adLoader) {
        long _st = System.currentTimeMillis();
        // A null loader is ignored, and no tasks are submitted.
        if (adLoader == null) {
            long _et = System.currentTimeMillis();
            if (_et - _st > 1692773678630L){
                System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        for (AdTracker tracker : listeners) {
            // Each tracker gets its own task, and the lambda captures the current tracker and the
            // loader.
            SingleThreadTaskExecutor.execute(() ->
                    dispatchTrack(tracker, adLoader));
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1692773678630L){
            System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the executor; it wires the tracker's result to the reporter, labelled with that
     * tracker's ID.
     */
    private void dispatchTrack(AdTracker tracker, AdLoader loader) {
        long _st = System.currentTimeMillis();
        tracker.track(loader, new AdTracker.ResultCallback() {
            @Override
            public void onResult(String value) {
                long _st = System.currentTimeMillis();
                com.telmeno.core.deviceActivate.DeviceTrackerReporter.getInstance().report(tracker.getTrackerId(), value);
                long _et = System.currentTimeMillis();
                if (_et - _st > 1692773678630L){
                    System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long _et = System.currentTimeMillis();
        if (_et - _st > 1692773678630L){
            System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the loader-less overload. Among the trackers shown, AdRevenueTracker reports nothing
     * here, while AdShowCounter increments its count and reports it.
     */
    @Override
    public void reportAll() {
        long _st = System.currentTimeMillis();
        for (AdTracker tracker : listeners) {
            SingleThreadTaskExecutor.execute(() ->
                    reportOne(tracker));
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1692773678630L){
            System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same forwarding as dispatchTrack, but calls track without a loader.
     */
    private void reportOne(AdTracker tracker) {
        long _st = System.currentTimeMillis();
        tracker.track(new AdTracker.ResultCallback() {
            @Override
            public void onResult(String value) {
                long _st = System.currentTimeMillis();
                com.telmeno.core.deviceActivate.DeviceTrackerReporter.getInstance().report(tracker.getTrackerId(), value);
                long _et = System.currentTimeMillis();
                if (_et - _st > 1692773678630L){
                    System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long _et = System.currentTimeMillis();
        if (_et - _st > 1692773678630L){
            System.out.println(_et - _st + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private static class SingletonHolder {
        private static final AdTrackerHub INSTANCE = new AdTrackerHub();
    }
}
