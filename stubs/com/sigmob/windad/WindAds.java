/* Stand-in for the Sigmob WindAd SDK (proprietary, not served): the SDK's entry. Plain, no network: start() keeps
   the app id; the SDK token for server-side bidding is that of this app and device, none before the start. */
package com.sigmob.windad;

import android.content.Context;
import android.provider.Settings;

public class WindAds {
    private static final WindAds SHARED = new WindAds();
    private String sdkToken = "";

    public static WindAds sharedAds() {
        return SHARED;
    }

    public void start(Context context, String appId) {
        sdkToken = appId + "-" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getSDKToken() {
        return sdkToken;
    }
}
