package com.syvetor.basis.utils;

/** The app's run-time switches for its main page: whether the channel check is on, whether the primary mode runs. */
public final class AppStateManager {
    private static final AppStateManager INSTANCE = new AppStateManager();

    private final Boolean channelCheckEnabled = false;
    private final boolean primaryMode = true;

    private AppStateManager() {
    }

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public Boolean isChannelCheckEnabled() {
        return channelCheckEnabled;
    }

    public boolean isPrimaryMode() {
        return primaryMode;
    }
}
