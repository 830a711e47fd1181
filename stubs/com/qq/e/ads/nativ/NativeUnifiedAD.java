/* Stand-in for the Tencent GDT ad SDK (proprietary, not served): loads self-rendered ads. Plain, no network: a load
   answers on the main thread with the ads asked for (an empty position id with onNoAD); a bound ad is exposed when
   its container is attached, a tap on a click view is a click. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.qq.e.ads.AbstractAD;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAD extends AbstractAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    /**
     * The token is ignored in this stub; GDT uses it for server-side bidding loads.
     */
    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        super(posId);
        this.listener = listener;
    }

    public void loadData(int count) {
        handler.post(() -> {
            if (!canServe()) {
                listener.onNoAD(new AdError(5004, "no ad for an empty position id"));
                return;
            }
            List<NativeUnifiedADData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new Data(posId));
            }
            listener.onADLoaded(ads);
        });
    }

    private static class Data extends AbstractAD implements NativeUnifiedADData {
        private NativeADEventListener eventListener;

        Data(String posId) {
            super(posId);
        }

        @Override
        public String getTitle() {
            return "GDT ad " + posId;
        }

        @Override
        public String getDesc() {
            return "A self-rendered ad of slot " + posId;
        }

        /**
         * This stub returns empty icon and image URLs; GDT returns the URLs of the ad's images.
         */
        @Override
        public String getIconUrl() {
            return "";
        }

        @Override
        public String getImgUrl() {
            return "";
        }

        @Override
        public String getButtonText() {
            return "Open";
        }

        @Override
        public boolean isVideoAd() {
            return false;
        }

        @Override
        public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
            return new NativeUnifiedADAppMiitInfo(getTitle());
        }

        /**
         * logoParams is ignored in this stub; GDT places its ad logo in the container with these
         * layout params.
         */
        @Override
        public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
            if (clickViews != null) {
                for (View view : clickViews) {
                    view.setOnClickListener(v -> eventListener.onADClicked());
                }
            }
            if (container.isAttachedToWindow()) {
                handler.post(() -> eventListener.onADExposed());
            } else {
                container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        container.removeOnAttachStateChangeListener(this);
                        eventListener.onADExposed();
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
        }

        @Override
        public void setNativeAdEventListener(NativeADEventListener listener) {
            eventListener = listener;
        }

        @Override
        public void resume() {
        }

        /**
         * Releases nothing in this stub; GDT frees the ad's resources here.
         */
        @Override
        public void destroy() {
        }
    }
}
