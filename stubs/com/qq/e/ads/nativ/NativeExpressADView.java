/* Stand-in for the Tencent GDT ad SDK (proprietary, not served): a template ad's view. Plain, no network: render()
   answers with onRenderSuccess; the view is exposed when attached, a tap is a click. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.AdData;
import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private final String posId;
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
        setMinimumWidth((int) (size.width * context.getResources().getDisplayMetrics().density));
        setOnClickListener(v -> listener.onADClicked(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return AbstractAD.PRICE;
            }

            @Override
            public String getECPMLevel() {
                return String.valueOf(AbstractAD.PRICE);
            }
        };
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put("request_id", posId + "-" + System.identityHashCode(this));
        return info;
    }

    /**
     * Reports nothing in this stub; GDT sends the bidding result to its server.
     */
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    /**
     * Always succeeds in this stub; GDT renders asynchronously and can answer with onRenderFail
     * instead.
     */
    public void render() {
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText("GDT ad " + posId);
        addView(text);
        new Handler(Looper.getMainLooper()).post(() -> listener.onRenderSuccess(this));
    }

    public void destroy() {
        removeAllViews();
    }
}
