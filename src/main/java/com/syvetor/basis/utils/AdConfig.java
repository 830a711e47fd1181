package com.syvetor.basis.utils;

import unnamed.ConfigProvider;

/** The app's ad settings: the type of its account at the ad backend. */
public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public int getAccountType() {
        return ConfigProvider.getInstance().getConfig().number("ad.account.type");
    }
}
