/* Stand-in for the Tencent GDT ad SDK (proprietary, not served): what every full-screen ad object shares. Plain, no
   network: the price of a served ad, its request id, and the win and loss notices, which go nowhere. */
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAD {
    /** The price of every ad the stand-in serves, in cents. */
    public static final int PRICE = 100;
    protected final String posId;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    protected AbstractAD(String posId) {
        this.posId = posId;
    }

    /** True when the slot can be served: an empty position id cannot. */
    protected boolean canServe() {
        return !TextUtils.isEmpty(posId);
    }

    public int getECPM() {
        return PRICE;
    }

    public String getECPMLevel() {
        return String.valueOf(PRICE);
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", posId + "-" + System.identityHashCode(this));
        return info;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
