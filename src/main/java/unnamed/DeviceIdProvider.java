/*
 * Resolves a device ID from the tongdun FMAgent SDK and hands it to callers, persisting it through
 * PrefsStore. init builds SDK options whose event callback stores primaryResult, then on a
 * background thread initializes the SDK and reads fallbackResult synchronously; both paths go
 * through deliverResult. requestDeviceId answers at once from those results or from a stored value
 * under seven days old, otherwise queues the callback and schedules flushPending after the delay
 * saved by saveTimestamp. The resultDelivered flag, shared by these methods, keeps a queued batch
 * from being answered twice, and each step reports elapsed time through EventReporter.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.android.shell.FMAgent;
import cn.tongdun.android.shell.TDOption;
import cn.tongdun.android.shell.inter.FMCallback;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.deviceActivate.controller.BlackPkgNetController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Fetches the tongdun device ID, falling back to a locally cached value for up to one week.
 *
 * Flow:
 * 1. On init, start the tongdun SDK in background.
 * 2. requestDeviceId() first checks the SDK results, then the local cache (used if less than a week old).
 * 3. If no ID is known and a delay is configured, the callback is queued and flushed after that delay.
 * 4. reportLongAndInt/reportIntAndLong report timing events.
 */
public class DeviceIdProvider {

    /** Source of the device ID result. */
    public static final int STATUS_UNKNOWN = -1;
    /**
     * STATUS_LOCAL tags the ID pushed through the FMCallback in init and STATUS_REMOTE the ID read
     * back by FMAgent.onEvent in initSdk; the tag travels in the Pair and into each report.
     */
    public static final int STATUS_LOCAL = 0;
    public static final int STATUS_REMOTE = 1;

    /**
     * onResult may be given an empty string when no source has an ID, and may run on the
     * background thread used by initSdk or by a delayed flushPending.
     */
    public interface ResultCallback {
        void onResult(String deviceId);
    }

    // ---- tags ----
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // ---- internal state ----
    public static Pair<String, Integer> primaryResult;
    /**
     * Set by initSdk; currentDeviceId consults it only while primaryResult is still null, so the
     * callback's ID wins once it arrives.
     */
    public static Pair<String, Integer> fallbackResult;
    /**
     * Reference point for every elapsed-time report; init resets it, so times reported before init
     * count from class loading.
     */
    public static long startElapsedTime = SystemClock.elapsedRealtime();
    /**
     * Last ID handed to a callback, returned by getCachedDeviceId; it may hold an empty string.
     */
    private static String cachedDeviceId;
    /**
     * Callbacks waiting for a delayed answer; the copy-on-write list lets the delivery loops
     * iterate while other threads add entries, and it is cleared after each answered batch.
     */
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * True when no queued batch is still owed an answer; deliverResult and flushPending test it
     * before answering the queue and set it, so whichever runs later skips that batch.
     */
    private static final AtomicBoolean resultDelivered = new AtomicBoolean(false);

    // ========================================================================
    // Initialization
    // ========================================================================

    /**
     * Starts the tongdun SDK on a background thread.
     */
    public static void init(final Context context) {
        long s = System.currentTimeMillis();
        LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Restarting the clock here makes reported elapsed times measure from SDK start.
        startElapsedTime = SystemClock.elapsedRealtime();

        // The callback registered here is the asynchronous path: it records the ID as
        // primaryResult, delivers it, stores a non-empty ID through PrefsStore.saveContent for
        // later cache reads, and passes it to BlackPkgNetController.
        TDOption tdOption = new FMAgent.Builder()
                .production(true)
                .disableInstallPackageList()
                .disableSensor()
                .callback(new FMCallback() {
                    @Override
                    public void onEvent(String deviceId) {
                        long ms = System.currentTimeMillis();
                        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
                        primaryResult = new Pair<>(deviceId, STATUS_LOCAL);
                        deliverResult(deviceId, STATUS_LOCAL, startElapsedTime);
                        // An empty ID is not saved, so an earlier stored value stays available to
                        // requestDeviceId.
                        if (!TextUtils.isEmpty(deviceId)) {
                            PrefsStore.saveContent(deviceId);
                        }
                        new BlackPkgNetController(context).request(deviceId, null, null);
                        long cost0 = System.currentTimeMillis() - ms;
                        if (cost0 > 1692773678714L) {
                            System.out.println(cost0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build();

        // SDK initialization runs off the caller's thread; init returns before any ID is known.
        ThreadDispatcher.postToBackground(() -> initSdk(context, tdOption));
        LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - s;
        if (cost > 1692773678714L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void initSdk(Context context, TDOption option) {
        long start = System.currentTimeMillis();
        try {
            // A failed init is logged and swallowed, and onEvent is still called below, so
            // fallbackResult is set to whatever onEvent returns even then.
            FMAgent.init(context, option);
        } catch (Exception e) {
            LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            e.printStackTrace();
        }
        String deviceId = FMAgent.onEvent(context);
        LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
        fallbackResult = new Pair<>(deviceId, STATUS_REMOTE);
        deliverResult(deviceId, STATUS_REMOTE, startElapsedTime);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1692773678714L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The stored value is read back by requestDeviceId through getLastCount and used as the flush
     * delay in milliseconds; 0 makes requests answer immediately even without an ID.
     */
    public static void saveTimestamp(long timestamp) {
        long s = System.currentTimeMillis();
        LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp);
        PrefsStore.setLastCount(timestamp);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1692773678714L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers the result once to the pending callbacks, if any, and caches it.
     * Also reports timing events.
     */
    private static void deliverResult(String deviceId, int statusCode, long startTime) {
        // With an empty ID the queue and the ad config request are left alone; only the timing
        // report at the end runs.
        long s = System.currentTimeMillis();
        if (!TextUtils.isEmpty(deviceId)) {
            List<ResultCallback> waiting = pendingCallbacks;
            // The queue is answered only if something waits and no earlier flush or delivery
            // answered it; a second non-empty ID from the other SDK path skips this block but
            // still reaches the ad request below.
            if (waiting.size() > 0 && !resultDelivered.get()) {
                resultDelivered.set(true);
                cachedDeviceId = deviceId;
                for (ResultCallback cb : waiting) {
                    cb.onResult(deviceId);
                }
                pendingCallbacks.clear();
                EventReporter.reportIntAndLong(false, -1, SystemClock.elapsedRealtime() - startTime);
                LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusCode);
            }
            // Runs for each non-empty ID, so when both SDK paths produce one the ad config is
            // requested twice, once with each status.
            new AdConfigRequest(AdCore.getContext()).requestAdWithType(deviceId, statusCode);
        }
        EventReporter.reportLongAndInt(false, SystemClock.elapsedRealtime() - startTime, statusCode);
        long cost = System.currentTimeMillis() - s;
        if (cost > 1692773678714L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ========================================================================
    // Public API
    // ========================================================================

    /**
     * Request the device ID. Either returns the known value immediately
     * or registers the callback to be flushed after a delay.
     */
    public static void requestDeviceId(ResultCallback callback) {
        long s = System.currentTimeMillis();
        LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
        // Each request reopens the flag; the branches below set it again from the queue's state.
        resultDelivered.set(false);
        if (callback == null) {
            // A null callback only recomputes the flag: true if nothing is queued, false if a
            // batch still waits, so a scheduled flush stays due.
            resultDelivered.set(pendingCallbacks.isEmpty());
            long cost = System.currentTimeMillis() - s;
            if (cost > 1692773678714L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Check the SDK results first, then the local cache
        String deviceId = currentDeviceId();
        // Cache fallback by age of PrefsStore's timestamp: 604800000 ms is seven days, so a value
        // saved 3 days ago (259200000 ms) is used and one saved 8 days ago is ignored, leaving the
        // ID empty.
        if (TextUtils.isEmpty(deviceId)) {
            long cacheTs = PrefsStore.getTimestamp();
            if (System.currentTimeMillis() - cacheTs < 604800000L) {
                deviceId = PrefsStore.getContent();
                LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
            } else {
                LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Deliver now if an ID is known or no delay is configured
        long lastCount = PrefsStore.getLastCount();
        LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastCount);
        // The callback is answered now when an ID is known or the delay is 0; with delay 0 and no
        // ID it receives an empty string.
        if (!TextUtils.isEmpty(deviceId) || lastCount == 0) {
            // callbacks still waiting keep the flush due
            resultDelivered.set(pendingCallbacks.isEmpty());
            cachedDeviceId = deviceId;
            callback.onResult(deviceId);
            EventReporter.reportIntAndLong(false, -1, SystemClock.elapsedRealtime() - startElapsedTime);
            LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
        } else {
            // Each queued request schedules its own flush, but the first flush to run answers the
            // whole queue, so a callback can be answered before its own delay has passed.
            pendingCallbacks.add(callback);
            // run flushPending after lastCount milliseconds to handle the async SDK result
            ThreadDispatcher.postToBackgroundDelayed(() -> flushPending(), lastCount);
        }

        long cost = System.currentTimeMillis() - s;
        if (cost > 1692773678714L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs after the delay and delivers the current result to all pending callbacks.
     */
    private static void flushPending() {
        long s = System.currentTimeMillis();
        // Skips when deliverResult already answered the queue after an SDK path produced a
        // non-empty ID.
        if (!resultDelivered.get()) {
            List<ResultCallback> waiting = pendingCallbacks;
            if (waiting.size() >= 1) {
                resultDelivered.set(true);
                // Only the SDK results are read here, not the seven-day cache, so callers receive
                // an empty string if neither SDK path has produced an ID yet.
                String deviceId = currentDeviceId();
                cachedDeviceId = deviceId;
                for (ResultCallback cb : waiting) {
                    cb.onResult(deviceId);
                }
                LogUtils2.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCallbacks.size());
                pendingCallbacks.clear();
                EventReporter.reportIntAndLong(false, -1, SystemClock.elapsedRealtime() - startElapsedTime);
            }
        }
        long cost = System.currentTimeMillis() - s;
        if (cost > 1692773678714L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ---- helpers ----

    private static String currentDeviceId() {
        long s = System.currentTimeMillis();
        // Preference order is primaryResult, then fallbackResult, then an empty string; each hit
        // sends a success report carrying that source's status.
        if (primaryResult != null) {
            EventReporter.reportIntAndLong(true, primaryResult.second, SystemClock.elapsedRealtime() - startElapsedTime);
            String result = primaryResult.first;
            long cost = System.currentTimeMillis() - s;
            if (cost > 1692773678714L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (fallbackResult != null) {
            EventReporter.reportIntAndLong(true, fallbackResult.second, SystemClock.elapsedRealtime() - startElapsedTime);
            String result = fallbackResult.first;
            long cost = System.currentTimeMillis() - s;
            if (cost > 1692773678714L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long cost = System.currentTimeMillis() - s;
        if (cost > 1692773678714L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the last ID given to a callback, or null before any callback has been answered.
     */
    public static String getCachedDeviceId() { long s = System.currentTimeMillis();
        String result = cachedDeviceId; long cost = System.currentTimeMillis() - s; if (cost > 1692773678714L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); } return result; }
    /**
     * True once no queued callback is owed an answer; requestDeviceId resets it at the start of
     * each call.
     */
    public static boolean isResolved() { long s = System.currentTimeMillis();
        boolean result = resultDelivered.get(); long cost = System.currentTimeMillis() - s; if (cost > 1692773678714L) { System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{})); } return result; }
}
