// Stand-in of the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not the real SDK: plain, no network.
// Makes the ad loader and the S2S bid token of a slot (empty when the slot has no code id or the SDK no init).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        if (!TTAdSdk.isInitSuccess() || slot == null || TextUtils.isEmpty(slot.getCodeId())) {
            return "";
        }
        String token = slot.getCodeId() + ":" + adType + ":" + express + ":" + System.nanoTime();
        return Base64.encodeToString(token.getBytes(), Base64.NO_WRAP);
    }
}
