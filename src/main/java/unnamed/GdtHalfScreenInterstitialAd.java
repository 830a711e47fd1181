/*
 * Loads and shows a GDT unified interstitial on top of GdtRewardVideoLoader. loadAd needs an
 * activity. It builds an UnifiedInterstitialAD, with or without a bid token, whose listener turns
 * SDK callbacks into price, request-id and IAdListener updates, or into a fallback through
 * loadNext. doShow later shows that same instance. The interstitialAd field is shared by the
 * bidding notices, video options, destroy and the reflective advertiser lookup; all of them except
 * the lookup check it for null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import org.json.JSONObject;

//广点通2.0插屏
public class GdtHalfScreenInterstitialAd extends GdtRewardVideoLoader {

    /**
     * Created by each loadAd that has an activity; it is null before the first load and replaced
     * by every later load.
     */
    private UnifiedInterstitialAD interstitialAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable{
        long startTime = System.currentTimeMillis();
        try{
            // Delegates to the reflective walk below, so any reflection error reaches the caller
            // as the declared Throwable.
            return reflectAdvertisersInfo();
        } finally {
            // The finally block runs on return and on throw alike, timing the call and printing
            // only when the elapsed time passes a fixed threshold; every method and callback in
            // this class uses the same wrapper.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678818L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public GdtHalfScreenInterstitialAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                              IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }

    @Override
    protected void onBiddingResult(String lossAdnId, int winnerPrice) {
        long startTime = System.currentTimeMillis();
        try {
            // A loss report needs a loaded ad; without one, the bidding result is dropped
            // silently.
            if (interstitialAd != null) {
                LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{}) + lossAdnId + StringDecoder.decode(new byte[]{}, new byte[]{})+winnerPrice);
                // Passes lossAdnId and winnerPrice to the SDK, with the constant 1 as the loss
                // reason.
                interstitialAd.sendLossNotification(winnerPrice, 1, lossAdnId);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678818L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void loadAd() {
        long startTime = System.currentTimeMillis();
        try {
            // Without an activity the SDK object cannot be built, so this path fails fast. It
            // logs, hands over to the next loader with loadNext, records the load failure, and in
            // debug mode shows a toast with the scene id and the message.
            if (activity == null) {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils2.info(AD_LOG_TAG, msg);
                loadNext();
                loadFailStat(msg);
                if (AdCore.getInstance().isDebug()) {
                    Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId + " " + msg,Toast.LENGTH_SHORT).show();
                }
                return;
            }
            UnifiedInterstitialADListener innerListener = new UnifiedInterstitialADListener() {

                @Override
                public void onADReceive() {
                    long startTime = System.currentTimeMillis();
                    try {
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) );
                        // Price and request id are copied from the SDK object before loadSucceed
                        // is set and listeners get onAdLoaded, so both are already applied when
                        // listeners are told.
                        applyBiddingPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                        applyPlacementRequestId(interstitialAd.getExtraInfo());
                        loadSucceed = true;
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678817L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                }

                // onVideoCached, onADLeftApplication, onADOpened, onRenderSuccess and onRenderFail
                // have empty bodies and run only the timing wrapper.
                @Override
                public void onVideoCached() {
                    long startTime = System.currentTimeMillis();
                    try{

                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678817L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onADExposure() {
                    long startTime = System.currentTimeMillis();
                    try {
                        // Exposure, not open, is what is forwarded to listeners as onAdShowed.
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678817L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                }

                @Override
                public void onADClicked() {
                    long startTime = System.currentTimeMillis();
                    try {
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678817L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                }

                @Override
                public void onADLeftApplication() {
                    long startTime = System.currentTimeMillis();
                    try{

                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678817L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onNoAD(AdError error) {
                    long startTime = System.currentTimeMillis();
                    try {
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                        // Sends a tracking request with an empty id, 0 and type 3, then moves on
                        // with loadNext and records the failure as the error code and message.
                        sendTrackingRequest("", 0, 3);
                        // 失败报告
                        loadNext();
                        loadFailStat(error.getErrorCode()+StringDecoder.decode(new byte[]{}, new byte[]{})+error.getErrorMsg());
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678817L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onADOpened() {
                    long startTime = System.currentTimeMillis();
                    try{

                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678817L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onADClosed() {
                    long startTime = System.currentTimeMillis();
                    try {
                        // Logged with a null tag, unlike the other callbacks here.
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678817L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                }

                @Override
                public void onRenderSuccess() {
                    long startTime = System.currentTimeMillis();
                    try{

                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678817L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }

                @Override
                public void onRenderFail() {
                    long startTime = System.currentTimeMillis();
                    try {

                    } finally {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678817L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                }
            };
            // A null or empty bid token uses the plain constructor; otherwise the token is passed
            // for a bidding load, with null as the fourth argument.
            if (TextUtils.isEmpty(bidToken)) {
                interstitialAd = new UnifiedInterstitialAD(activity, positionId, innerListener);
            } else {
                interstitialAd = new UnifiedInterstitialAD(activity, positionId, innerListener, null, bidToken);
            }
            // Video options are applied before loadAD and again in doShow, so the muted setting is
            // on the object both when it loads and when it is shown.
            applyVideoOption();
            interstitialAd.loadAD();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678818L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        try {
            // Always true, so this loader reports that it can supply an ECPM, the value
            // onADReceive reads from the SDK.
            return true;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678818L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void notifyBiddingWin() {
        long startTime = System.currentTimeMillis();
        try {
            if (interstitialAd != null) {
                // Reports the win with the base class's biddingPrice field; nothing is sent if no
                // ad was created.
                interstitialAd.sendWinNotification(biddingPrice);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678818L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            if (interstitialAd != null) {
                // Does nothing when no ad was loaded. The activity given here, not the one used
                // for loading, hosts the show.
                applyVideoOption();
                interstitialAd.show(activity);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678818L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        try {
            // mutedConfig 0 leaves the SDK defaults alone. A value of 1 mutes both autoplay and
            // the detail page, and any other non-zero value sets both to unmuted.
            if (interstitialAd != null && mutedConfig != 0) {
                VideoOption vo = new VideoOption.Builder()
                        .setAutoPlayMuted(mutedConfig == 1)
                        .setDetailPageMuted(mutedConfig == 1)
                        .build();
                interstitialAd.setVideoOption(vo);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678818L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        try {
            // Base cleanup runs first and the SDK object is destroyed after it; the field still
            // holds the reference afterwards.
            super.destroy();
            if (interstitialAd != null) {

                interstitialAd.destroy();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678818L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Walks the SDK's internal objects by reflection down to the advertiser info JSON.
     */
    protected JSONObject reflectAdvertisersInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        try {
            // Starts two superclasses above the SDK object's class to read the first field, then
            // follows five more fields and reads the last from its holder's superclass. A null at
            // any step, or a field that is not found, throws to the caller.
            Object interstitialInner = ReflectUtil.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object secondLevel = ReflectUtil.getFieldValue(interstitialInner, interstitialInner.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object thirdLevel = ReflectUtil.getFieldValue(secondLevel, secondLevel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object fourthLevel = ReflectUtil.getFieldValue(thirdLevel, thirdLevel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object fifthLevel = ReflectUtil.getFieldValue(fourthLevel, fourthLevel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object sixthLevel = ReflectUtil.getFieldValue(fifthLevel, fifthLevel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The cast throws if the final field holds anything other than a JSONObject.
            JSONObject jsonObject = (JSONObject)ReflectUtil.getFieldValue(sixthLevel, sixthLevel.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

            return jsonObject;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678818L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
