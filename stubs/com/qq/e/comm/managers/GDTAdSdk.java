/* Stand-in for the Tencent GDT ad SDK (proprietary, not served): the SDK's entry. Plain, no network: init() keeps
   the app id; the buyer id for server-side bidding is that of this app and device, none before init. */
package com.qq.e.comm.managers;

import android.content.Context;
import android.provider.Settings;
import java.util.Map;

public class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();

    public static void init(Context context, String appId) {
        MANAGER.buyerId = appId + "-" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    public static class GDTAdManager {
        private String buyerId = "";

        public String getBuyerId(Map<String, Object> extra) {
            return buyerId;
        }
    }
}
