/* Stand-in for the Tencent GDT ad SDK (proprietary, not served): a banner view. Plain, no network: a load answers on
   the main thread (an empty position id with onNoAD); the banner is exposed when attached, a tap is a click. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.util.AdError;
import java.util.HashMap;
import java.util.Map;

/**
 * The token is ignored in this stub; GDT uses it to load the ad won by server-side bidding.
 */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener, Map<String, String> extra, String token) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure();
    }

    /**
     * The interval is ignored in this stub, unlike GDT, where it sets how often the banner reloads
     * a new ad.
     */
    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(5004, "no ad for an empty position id"));
                return;
            }
            TextView text = new TextView(getContext());
            text.setText("GDT ad " + posId);
            addView(text);
            listener.onADReceive();
        });
    }

    public void destroy() {
        removeAllViews();
    }

    public int getECPM() {
        return AbstractAD.PRICE;
    }

    public String getECPMLevel() {
        return String.valueOf(AbstractAD.PRICE);
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", posId + "-" + System.identityHashCode(this));
        return info;
    }

    /**
     * Reports nothing in this stub; GDT sends the winning price to its server.
     */
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
