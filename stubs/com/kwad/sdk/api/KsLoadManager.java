// Stand-in of the Kuaishou ad SDK (com.kwad.sdk), not the real SDK: plain, no network.
// The ad loader: each load answers on the main thread through the listener it is given, with ad objects made from
// the scene, or with the error callback when the scene has no position id.
package com.kwad.sdk.api;

import android.content.Context;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the real SDK, which requests ads from its server and can answer a load for a valid
 * position with an error, this stub fails only when the scene is null or its position id is not
 * positive. Otherwise it builds the ads locally, so every such load succeeds.
 */
public class KsLoadManager {
    public static final int ERROR_NO_POS_ID = 40003;
    private final Context context;

    KsLoadManager(Context context) {
        this.context = context;
    }

    public interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface DrawAdListener extends ErrorListener {
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        default void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads) {
        }

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface InterstitialAdListener extends ErrorListener {
        default void onRequestResult(int adNumber) {
        }

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        default void onRewardVideoResult(List<KsRewardVideoAd> ads) {
        }

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        default void onRequestResult(int adNumber) {
        }

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    private static boolean failed(KsScene scene, ErrorListener listener) {
        if (scene == null || scene.getPosId() <= 0) {
            StandIn.post(() -> listener.onError(ERROR_NO_POS_ID, "posId is empty"));
            return true;
        }
        return false;
    }

    private static int count(KsScene scene) {
        return Math.max(1, scene.getAdNum());
    }

    /** The token for server-side bidding: names the position; empty for a scene without one. */
    public String getBidRequestToken(KsScene scene) {
        if (scene == null || scene.getPosId() <= 0) {
            return "";
        }
        String token = scene.getPosId() + ":" + System.nanoTime();
        return Base64.encodeToString(token.getBytes(), Base64.NO_WRAP);
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        if (!failed(scene, listener)) {
            List<KsDrawAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsDrawAd(scene));
            }
            StandIn.post(() -> listener.onDrawAdLoad(ads));
        }
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        if (!failed(scene, listener)) {
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsFeedAd(scene));
            }
            StandIn.post(() -> listener.onFeedAdLoad(ads));
        }
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        if (!failed(scene, listener)) {
            List<KsFullScreenVideoAd> ads = new ArrayList<>();
            ads.add(new KsFullScreenVideoAd(scene));
            StandIn.post(() -> {
                listener.onFullScreenVideoResult(ads);
                listener.onFullScreenVideoAdLoad(ads);
            });
        }
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        if (!failed(scene, listener)) {
            List<KsInterstitialAd> ads = new ArrayList<>();
            ads.add(new KsInterstitialAd(scene));
            StandIn.post(() -> {
                listener.onRequestResult(ads.size());
                listener.onInterstitialAdLoad(ads);
            });
        }
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        if (!failed(scene, listener)) {
            List<KsNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < count(scene); i++) {
                ads.add(new KsNativeAd(scene));
            }
            StandIn.post(() -> listener.onNativeAdLoad(ads));
        }
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        if (!failed(scene, listener)) {
            List<KsRewardVideoAd> ads = new ArrayList<>();
            ads.add(new KsRewardVideoAd(scene));
            StandIn.post(() -> {
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            });
        }
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        if (!failed(scene, listener)) {
            KsSplashScreenAd ad = new KsSplashScreenAd(scene);
            StandIn.post(() -> {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(ad);
            });
        }
    }
}
