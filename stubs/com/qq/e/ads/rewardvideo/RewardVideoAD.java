/* Stand-in for the Tencent GDT ad SDK (proprietary, not served): a reward video. Plain, no network: a load answers on
   the main thread (an empty position id with onError); a show, once, plays the video to its end, rewards the user of
   the verification options and closes. */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.util.AdError;
import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD extends AbstractAD {
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        super(posId);
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        handler.post(() -> {
            if (!canServe()) {
                listener.onError(new AdError(5004, "no ad for an empty position id"));
                return;
            }
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        if (shown) {
            return;
        }
        shown = true;
        handler.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            Map<String, Object> info = new HashMap<>();
            if (options != null) {
                info.put("userId", options.userId);
                info.put("customData", options.customData);
            }
            listener.onReward(info);
            listener.onADClose();
        });
    }
}
