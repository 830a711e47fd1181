/*
 * Process-wide holder that chooses and drives one Scheduler. setCallback() stops any previous
 * scheduler, then reads SupportManager and LocalStateManager to pick NightStrategy, CountStrategy
 * or FallbackTimer, and starts it. pause() and resume() forward to that scheduler. The host is
 * kept for package code through getCallback(), and isQuietTime() reuses the first selection
 * condition together with the hour of day.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.support.api.SupportManager;

import java.util.Calendar;

public class StrategyManager {

    private static StrategyManager instance;
    /**
     * Host whose dialog methods package code reaches through getCallback().
     */
    private AntiDialogHost callback;
    private Scheduler strategy;
    static boolean enabled;

    public static void setEnabled(boolean enabled) {
        long __entry = System.currentTimeMillis();
        StrategyManager.enabled = enabled;
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678910l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Created on the first call and returned by every later one.
     */
    public static StrategyManager getInstance() {
        long __entry = System.currentTimeMillis();
        if (instance == null) {
            instance = new StrategyManager();
        }
        StrategyManager strategyManager = instance;
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678910l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyManager;
    }

    private StrategyManager() {
    }

    AntiDialogHost getCallback() {
        long __entry = System.currentTimeMillis();
        AntiDialogHost antiDialogHost = callback;
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678910l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return antiDialogHost;
    }

    public void setCallback(AntiDialogHost callback) {
        long __entry = System.currentTimeMillis();
        this.callback = callback;
        // The old scheduler is stopped before it is replaced, so calling setCallback again does
        // not leave its tick running alongside the new one.
        Scheduler scheduler = strategy;
        if (scheduler != null) {
            scheduler.stop();
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + SupportManager.getInstance().isAutoOpen());
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + SupportManager.getInstance().isDialogEnabled());
        // The first matching branch wins. Example: isAutoOpen true, login state 2 and
        // LocalStateManager not ready gives NightStrategy. The same with the state ready skips the
        // first branch, and since 2 is not 1 it falls through to FallbackTimer.
        int loginState = SupportManager.getInstance().getLoginState();
        if (isStrategyActive()) {
            strategy = new NightStrategy();
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (SupportManager.getInstance().isDialogEnabled() && loginState == 1) {
            strategy = new CountStrategy();
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            strategy = new FallbackTimer();
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The newly built scheduler is always started, so every call to setCallback begins a fresh
        // schedule.
        strategy.start();
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678910l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when LocalStateManager reports not ready; the result is only used inside
     * isStrategyActive.
     */
    private boolean isFreeUser() {
        long __entry = System.currentTimeMillis();
        boolean ready = LocalStateManager.getInstance().isReady();
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ready);
        boolean z = !ready;
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678910l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * All three conditions must hold. Because && short-circuits, isFreeUser and its log line are
     * only reached when auto-open is on and the login state is 2.
     */
    private boolean isStrategyActive() {
        long __entry = System.currentTimeMillis();
        boolean z = SupportManager.getInstance().isAutoOpen() && SupportManager.getInstance().getLoginState() == 2 && isFreeUser();
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678910l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Uses the device's current hour, 0 to 23 in the default time zone. Example: when
     * isStrategyActive is true and isEveningHour reports false for that hour, this returns true.
     * It is always false when isStrategyActive is false.
     */
    public boolean isQuietTime() {
        long __entry = System.currentTimeMillis();
        boolean z = isStrategyActive() && !NightStrategy.isEveningHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678910l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Does nothing before the first setCallback, since no scheduler exists yet.
     */
    public void pause() {
        long __entry = System.currentTimeMillis();
        Scheduler scheduler = strategy;
        if (scheduler != null) {
            scheduler.pause();
        }
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678910l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resume() {
        long __entry = System.currentTimeMillis();
        Scheduler scheduler = strategy;
        if (scheduler != null) {
            scheduler.resume();
        }
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678910l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
