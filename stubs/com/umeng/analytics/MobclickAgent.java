package com.umeng.analytics;

import android.content.Context;

/** Stand-in for Umeng's analytics (see UMConfigure): keeps the page mode; nothing is sent. */
public class MobclickAgent {
    private static PageMode pageMode = PageMode.AUTO;

    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static PageMode getPageCollectionMode() {
        return pageMode;
    }

    public static void onKillProcess(Context context) {
    }
}
