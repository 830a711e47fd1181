/*
 * Counts started activities to detect when the app enters or leaves the foreground, driven by the
 * lifecycle callbacks that registerCallbacks installs. Leaving the foreground records a timestamp
 * and, if preferences allow, posts a delayed relaunch plus a ten-second ticker. Returning cancels
 * both and, after a long enough absence, may route to a splash screen. The callbacks and the
 * posted tasks share startedCount, backgroundSince and the two Runnables, and isExcludedActivity
 * filters which activities trigger the splash and the foreground notice.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentRegistry;
import com.syvetor.basis.utils.ActivityStack;
import com.syvetor.basis.utils.ActivityStarter;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.GlobalConfig;
import com.syvetor.basis.utils.Prefs;
import com.syvetor.main.LaunchActivity;
import com.syvetor.main.MainActivity;
import com.syvetor.vipgift.StringDecoder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Counts started activities to track when the app moves between foreground and background,
 * and schedules or cancels a relaunch while the app stays in the background.
 */
public class AppLifecycleManager {
    /**
     * Reads the holder's instance while this class initializes, so getInstance always returns that
     * one object.
     */
    private static final AppLifecycleManager instance = SingletonHolder.instance;
    /**
     * Holds local class names that isExcludedActivity matches exactly; the static block below
     * fills it once.
     */
    private static final List<String> knownActivityNames = new ArrayList<>();

    static {
        knownActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownActivityNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A step from 0 to 1 means the app came to the foreground, and a step from 1 to 0 means it
     * went to the background.
     */
    private int startedCount;
    private long lastStartTime = System.currentTimeMillis();
    /**
     * Holds the time the app last went to the background, or -1 when there is no background period
     * to measure; the -1 check in onActivityStarted relies on this sentinel.
     */
    private long backgroundSince = -1;
    /**
     * Grows by 10 on each tick and is only logged; nothing in this class resets it, so it keeps
     * counting across background periods.
     */
    private int adTimerSeconds = 0;
    private Runnable stopCheckTask;
    private Runnable tickTask;

    private static class SingletonHolder {
        private static final AppLifecycleManager instance = new AppLifecycleManager();
    }

    public static AppLifecycleManager getInstance() {
        return instance;
    }

    /**
     * Each Runnable is created once here so the same object can be passed to the dispatcher's
     * remove calls; a fresh lambda would not match the one that was posted.
     */
    private AppLifecycleManager() {
        stopCheckTask = () -> relaunchApp();
        tickTask = () -> onTimerTick();
    }

    /**
     * Runs when the delayed background task fires. It opens LaunchActivity, announces it on
     * EventBus and stores relaunched=true, which onActivityStopped reads to stop scheduling
     * further relaunches.
     */
    private void relaunchApp() {
        ActivityStarter.startActivity(AppContext.getContext(), new Intent(AppContext.getContext(), LaunchActivity.class));
        EventBus.getDefault().post(new AppRelaunchEvent());

        Prefs prefs = Prefs.of(AppContext.getContext());
        prefs.putBoolean("relaunched", true);
        prefs.save();

        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adTimerSeconds);
    }

    /**
     * Reposts itself every 10 seconds until onActivityStarted removes it; for example, 30 seconds
     * in the background add 30 to adTimerSeconds.
     */
    private void onTimerTick() {
        adTimerSeconds = adTimerSeconds + 10;
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adTimerSeconds);
        ThreadDispatcher.postToMainThreadDelayed(tickTask, 10000L);
    }

    /**
     * Call this once per Application; a second registration would change the count twice per event
     * and break the 0 and 1 checks.
     */
    public void registerCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
                String className = activity.getLocalClassName();
                // The early return for the provider's excluded name also skips the MainActivity
                // handling below.
                if (className.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || className.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals(ComponentRegistry.ComponentProvider.get().getActivityProvider().getExcludedActivityName(), className)) return;
                    ActivityStack.getInstance().addActivity(activity);
                }

                if (activity instanceof MainActivity) {
                    // Clearing backgroundSince here means the next first start does not evaluate
                    // the splash threshold.
                    backgroundSince = -1;
                    if (!GlobalConfig.getInstance().isInitialized()) {
                        AppInitializer.getInstance().enableAnalytics();
                    }
                }
            }

            @Override public void onActivityStarted(Activity activity) {
                LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
                startedCount++;
                if (startedCount == 1) {
                    UsageTimer.getInstance().onResume();
                    lastStartTime = System.currentTimeMillis();
                    if (backgroundSince != -1 ) {
                        LogUtils2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + isExcludedActivity(activity));
                        if (!isExcludedActivity(activity)) {
                            // Converts the configured seconds to milliseconds, and a negative
                            // value falls back to AppConstants.CONFIG_VALUE_36. With 30 seconds
                            // the threshold is 30000 ms, so coming back 45000 ms after
                            // backgroundSince counts as a cold start.
                            long intervalMillis = GlobalConfig.getInstance().getBackgroundThresholdSeconds() * 1000L;
                            long threshold = (intervalMillis < 0) ? AppConstants.CONFIG_VALUE_36 : intervalMillis;
                            boolean isColdStart = (lastStartTime - backgroundSince) > threshold;

                            // The splash route needs a long enough absence, hot-launch splash
                            // enabled, an initialized config and no skip request from the
                            // foreground handler; withTransition(0, 0) navigates without
                            // animation.
                            if (isColdStart && GlobalConfig.getInstance().isHotLaunchSplashEnabled() && GlobalConfig.getInstance().isInitialized()) {
                                LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (!ComponentRegistry.ComponentProvider.get().getForegroundHandler().shouldSkipSplash()) {
                                    ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withTransition(0, 0).navigation(activity);
                                }
                            }
                        }
                        // Reset for excluded and other activities alike, so each background period
                        // is measured only once.
                        backgroundSince = -1;
                    }

                    // Back in the foreground: cancel the pending relaunch and its ticker.
                    ThreadDispatcher.removeFromBackground(stopCheckTask);
                    ThreadDispatcher.removeFromMainThread(tickTask);

                    // Excluded activities still count in startedCount and still cancel both tasks,
                    // but they do not notify the foreground handler.
                    if (!isExcludedActivity(activity)) {
                        ComponentRegistry.ComponentProvider.get().getForegroundHandler().onAppForeground();
                    }
                }
            }

            @Override public void onActivityResumed(Activity activity) {
                ActivityStack.getInstance().onActivityResumed(activity);
            }

            @Override public void onActivityPaused(Activity activity) {
            }

            @Override public void onActivityStopped(Activity activity) {
                LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
                startedCount--;
                if (startedCount == 0) {
                    UsageTimer.getInstance().stopTiming();
                    backgroundSince = System.currentTimeMillis();

                    Prefs prefs = Prefs.of(AppContext.getContext());
                    // relaunched is true once relaunchApp has run, and relaunch_delay_seconds
                    // defaults to 0, so a missing or non-positive delay disables scheduling.
                    boolean allow = prefs.getBoolean("relaunched", false);
                    int delay = prefs.getInt("relaunch_delay_seconds", 0);

                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + allow + delay);
                    // Schedule a relaunch after the configured delay (in seconds) while in the background.
                    if (!allow && !GlobalConfig.getInstance().isRelaunchDisabled() && delay > 0) {
                        // With a delay of 60, the relaunch runs after 60000 ms, while the ticker
                        // fires first at 10 seconds and then every 10 seconds until it is
                        // cancelled.
                        ThreadDispatcher.postToBackgroundDelayed(stopCheckTask, delay * 1000);
                        ThreadDispatcher.postToMainThreadDelayed(tickTask, 10000L);
                    }
                    // Called on every move to the background, unlike onAppForeground, which
                    // excluded activities skip.
                    ComponentRegistry.ComponentProvider.get().getForegroundHandler().onAppBackground();
                }
            }

            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override public void onActivityDestroyed(Activity activity) {
                ActivityStack.getInstance().removeActivity(activity);
            }
        });
    }

    /**
     * Returns true for names in knownActivityNames. Otherwise, for classes whose full name
     * contains AppConstants.CONFIG_VALUE_69, it asks the static method on class
     * AppConstants.CONFIG_VALUE_65 that takes an Activity.
     */
    private boolean isExcludedActivity(Activity activity) {
        if (knownActivityNames.contains(activity.getLocalClassName())) {
            return true;
        }

        // Activities of this package are asked through a static method found by reflection.
        if (activity.getClass().getName().contains(AppConstants.CONFIG_VALUE_69)) {
            try {
                Class<?> clazz = Class.forName(AppConstants.CONFIG_VALUE_65);
                Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                return (boolean) method.invoke(null, activity);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }
}
