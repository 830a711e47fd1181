/*
 * Process-wide entry point for statistics: getInstance builds one StatManager around a
 * StatCacheNetController, and init installs an event filter and an activity lifecycle observer.
 * record drops any event the filter rejects and forwards the rest to the controller, while flush
 * simply delegates to it. The lifecycle observer tracks started minus stopped activities and calls
 * flush when that count falls to zero or below, so pending events are pushed once no counted
 * activity remains started. init must run before record, because the filter is only assigned
 * there.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.cache.net.StatCacheNetController;

import org.json.JSONObject;

public final class StatManager implements StatRecorder {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed manager.
     */
    private static volatile StatManager instance;

    /**
     * Receives every event that passes the filter, and every flush.
     */
    private final StatRecorder netController;
    /**
     * Null until init runs; record dereferences it without a check.
     */
    private com.telmeno.core.statistics.support.EventFilter filter;

    /**
     * The Context is used only by the call that creates the instance; later calls return the same
     * object and ignore their argument.
     */
    public static StatManager getInstance(Context context) {
        long startDecode = System.currentTimeMillis();
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (StatManager.class) {
                if (instance == null) {
                    instance = new StatManager(context);
                }
            }
        }
        long jdTime = System.currentTimeMillis() - startDecode;
        long limitTime = 1692773679162L;
        if (jdTime > limitTime) {
            String byteDecode = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            System.out.println((jdTime) + byteDecode);
        }
        return instance;
    }

    private StatManager(Context context) {
        // Reached only through getInstance, so one controller exists per process.
        netController = new StatCacheNetController(context);
    }

    /**
     * Each call replaces the filter and registers one more lifecycle observer with its own count,
     * so calling it twice leaves two observers that may each call flush.
     */
    public void init(com.telmeno.core.statistics.support.EventFilter f) {
        long startDecode = System.currentTimeMillis();
        filter = f;
        //lifecycle track
        Application application =
                ServiceLocator.getService(IModuleSceneAdService.class).getApplication();
        // Activities already started before this registration are never counted, because the
        // observer only sees later start events.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Started minus stopped activities seen by this observer; it can go below zero when an
            // activity started before registration stops.
            private int startedActivityCount;

            // Only the started and stopped callbacks affect the count; the others do no work.
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                long startDecode = System.currentTimeMillis();
                long jdTime = System.currentTimeMillis() - startDecode;
                long limitTime = 1692773679162L;
                if (jdTime > limitTime) {
                    String byteDecode = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    System.out.println((jdTime) + byteDecode);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long startDecode = System.currentTimeMillis();
                // Counting on start rather than on resume means that when one activity of the app
                // opens another, the new start is counted before the old stop, so no flush happens
                // in between.
                startedActivityCount++;
                long jdTime = System.currentTimeMillis() - startDecode;
                long limitTime = 1692773679162L;
                if (jdTime > limitTime) {
                    String byteDecode = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    System.out.println((jdTime) + byteDecode);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long startDecode = System.currentTimeMillis();
                long jdTime = System.currentTimeMillis() - startDecode;
                long limitTime = 1692773679162L;
                if (jdTime > limitTime) {
                    String byteDecode = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    System.out.println((jdTime) + byteDecode);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long startDecode = System.currentTimeMillis();
                long jdTime = System.currentTimeMillis() - startDecode;
                long limitTime = 1692773679162L;
                if (jdTime > limitTime) {
                    String byteDecode = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    System.out.println((jdTime) + byteDecode);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long startDecode = System.currentTimeMillis();
                // Decrementing before the check lets the stop of the last started activity trigger
                // the flush itself. Example: A and B start, count 2; A stops, count 1, no flush; B
                // stops, count 0, flush.
                startedActivityCount--;
                flushIfBackground();
                long jdTime = System.currentTimeMillis() - startDecode;
                long limitTime = 1692773679162L;
                if (jdTime > limitTime) {
                    String byteDecode = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    System.out.println((jdTime) + byteDecode);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long startDecode = System.currentTimeMillis();
                long jdTime = System.currentTimeMillis() - startDecode;
                long limitTime = 1692773679162L;
                if (jdTime > limitTime) {
                    String byteDecode = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    System.out.println((jdTime) + byteDecode);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long startDecode = System.currentTimeMillis();
                long jdTime = System.currentTimeMillis() - startDecode;
                long limitTime = 1692773679162L;
                if (jdTime > limitTime) {
                    String byteDecode = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    System.out.println((jdTime) + byteDecode);
                }
            }

            private void flushIfBackground() {
                long startDecode = System.currentTimeMillis();
                // Any positive count means some counted activity is still started; zero, or a
                // negative count left by activities started before registration, leads to a flush.
                if (startedActivityCount > 0) {
                    long jdTime = System.currentTimeMillis() - startDecode;
                    long limitTime = 1692773679162L;
                    if (jdTime > limitTime) {
                        String byteDecode = StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        System.out.println((jdTime) + byteDecode);
                    }
                    return;
                }
                // Qualified call to the enclosing manager's flush, which forwards to the
                // controller.
                StatManager.this.flush();
                long jdTime = System.currentTimeMillis() - startDecode;
                long limitTime = 1692773679162L;
                if (jdTime > limitTime) {
                    String byteDecode = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    System.out.println((jdTime) + byteDecode);
                }
            }
        });
        long jdTime = System.currentTimeMillis() - startDecode;
        long limitTime = 1692773679162L;
        if (jdTime > limitTime) {
            String byteDecode = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            System.out.println((jdTime) + byteDecode);
        }
    }

    @Override
    public void record(String eventName, JSONObject content) {
        long startDecode = System.currentTimeMillis();
        // Events the filter rejects are only logged at debug level and never reach the controller.
        if (filter.shouldFilter(eventName, content)) {
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + eventName +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Events that pass the filter go to the controller unchanged.
            netController.record(eventName, content);
        }
        long jdTime = System.currentTimeMillis() - startDecode;
        long limitTime = 1692773679162L;
        if (jdTime > limitTime) {
            String byteDecode = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            System.out.println((jdTime) + byteDecode);
        }
    }

    @Override
    public void flush() {
        long startDecode = System.currentTimeMillis();
        // Also called by the lifecycle observer when the started count reaches zero.
        netController.flush();
        long jdTime = System.currentTimeMillis() - startDecode;
        long limitTime = 1692773679162L;
        if (jdTime > limitTime) {
            String byteDecode = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            System.out.println((jdTime) + byteDecode);
        }
    }
}
