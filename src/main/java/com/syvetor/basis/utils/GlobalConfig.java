package com.syvetor.basis.utils;

/** App-wide switches of the start-up and lifecycle code. */
public final class GlobalConfig {
    private static final GlobalConfig INSTANCE = new GlobalConfig();
    private boolean hotLaunchSplashEnabled;
    private boolean relaunchDisabled;
    private int backgroundThresholdSeconds = -1;

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    /** The app has been set up past the privacy consent. */
    public boolean isInitialized() {
        return SessionState.getInstance().isAgreed();
    }

    public boolean isHotLaunchSplashEnabled() {
        return hotLaunchSplashEnabled;
    }

    public boolean isRelaunchDisabled() {
        return relaunchDisabled;
    }

    /** Seconds in the background after which a return counts as a new launch; below 0: the app's setting. */
    public int getBackgroundThresholdSeconds() {
        return backgroundThresholdSeconds;
    }
}
