package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.global.AdSourceType;

/** The kind of ad a GDT loader loads, by the ad type its factory made it for. */
public class AdSourceTypeResolver {

    public static AdSourceType resolve(AdLoader loader) {
        switch (loader.getPositionType()) {
            case 8:
            case 22:
                return AdSourceType.SPLASH;
            case 6:
            case 13:
                return AdSourceType.REWARD_VIDEO;
            case 12:
            case 23:
                return AdSourceType.FULL_VIDEO;
            case 9:
            case 11:
                return AdSourceType.INTERACTION;
            default:
                return AdSourceType.FEED;
        }
    }
}
