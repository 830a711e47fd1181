/*
 * Loads a splash ad through the ad SDK's TTAdNative, shows it in the banner container from the
 * worker params, and relays its load, show, click and close events to the IAdListener. buildAdSlot
 * feeds both getBidToken and loadAd, so a bid token and a load use the same slot settings. The
 * rendered ad is kept in splashAd, which doShow, getAdInstance and getAdInfoJson all read, so
 * those calls only work after onSplashRenderSuccess has run. When the position config turns on
 * useIcon, doShow also wires up the click-eye view through ClickEyeHelper and the shared
 * SplashClickEyeManager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.utils.SplashClickEyeManager;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.json.JSONObject;

/**
 * Supplies the splash-specific hooks of BaseAdWorker; loading is asynchronous, and a load or
 * render failure hands off to the next source through loadNext.
 */
public class CsjSplashAdapter extends BaseAdWorker {

    /**
     * Set only in setupClickEye. It keeps a reference to the listener that was registered on the
     * shown ad.
     */
    private ClickEyeHelper clickEyeHelper;
    /**
     * Stays null until setupClickEye runs, so checkClickEyeState treats null as "click-eye never
     * attached" and logs nothing in that case.
     */
    private SplashClickEyeManager clickEyeManager;
    /**
     * Fixed at construction from the position config. It picks the custom slot in buildAdSlot, the
     * click-eye setup in doShow, and the manager cleanup on close.
     */
    private final boolean useIcon;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Delegates to getAdInfoJson and passes any reflection failure up as a Throwable. Call it
        // only after render success, because splashAd is null before that.
        long stime = System.currentTimeMillis();
        JSONObject result = getAdInfoJson();
        long etime = System.currentTimeMillis();
        // Timing guard used throughout the class: it prints the elapsed milliseconds plus a
        // decoded suffix only when they exceed the fixed threshold, and it never changes the
        // returned value.
        if ((etime - stime) > 1692773678989L) {
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public CsjSplashAdapter(Context context, AdSource adSourceSetting, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String adId) {
        super(context, adSourceSetting, positionConfigItem, adListener, adWorkerParams, adId);
        // positionConfigItem must be non-null here, since the constructor reads isUseIcon from it
        // directly.
        useIcon = positionConfigItem.isUseIcon();
    }

    @Override
    protected String getBidToken() {
        long stime = System.currentTimeMillis();
        // Builds the token from the same slot that loadAd uses. When useIcon is set, the token
        // therefore reflects the container size and any adMarkup.
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 3);
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1692773678989L) {
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    protected void loadAd() {
        long stime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        // The native loader comes from the base worker. Its callbacks arrive later, after loadAd
        // has returned.
        TTAdNative mTTAdNative = createAdNative2();
        // The trailing 5000 is the load timeout in milliseconds passed to the SDK.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
                long stime = System.currentTimeMillis();
                long etime = System.currentTimeMillis();
                if ((etime - stime) > 1692773678988L) {
                    System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                long stime = System.currentTimeMillis();
                // Moves on to the next source first, then records the failure as the error code
                // and message joined by a decoded separator.
                loadNext();
                loadFailStat(error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long etime = System.currentTimeMillis();
                if ((etime - stime) > 1692773678988L) {
                    System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                long stime = System.currentTimeMillis();
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Storing the ad before onAdLoaded fires means a show triggered from inside that
                // callback already finds splashAd set.
                splashAd = ad;
                applyRequestIds(splashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // Only ads with interaction type 4 get an AppDownloadTracker bound to this
                // adapter. Other types get no download listener.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AppDownloadTracker(CsjSplashAdapter.this));
                }
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        long stime = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        long etime = System.currentTimeMillis();
                        if ((etime - stime) > 1692773678988L) {
                            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        long stime = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long etime = System.currentTimeMillis();
                        if ((etime - stime) > 1692773678988L) {
                            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        long stime = System.currentTimeMillis();
                        LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);
                        // Runs the click-eye state check before the close type is mapped to
                        // listener events.
                        checkClickEyeState();
                        // Types 1, 3 and any unknown value end in onAdClosed. Types 2 and 4 call
                        // only onVideoFinish and do not call onAdClosed. For example, closeType 4
                        // produces a single onVideoFinish.
                        if (closeType == 1) {
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }

                        } else if (closeType == 2 || closeType == 4) {
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onVideoFinish();
                            }
                        } else if (closeType == 3) {
                            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else {
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        // If the click-eye view is showing, the manager's state is left alone
                        // here; ClickEyeHelper clears it on click-eye close or when the animation
                        // ends.
                        boolean isShowing = SplashClickEyeManager.getInstance().isClickEyeShowing();
                        if (useIcon && !isShowing) {
                            SplashClickEyeManager.getInstance().clear();
                        }
                        long etime = System.currentTimeMillis();
                        if ((etime - stime) > 1692773678988L) {
                            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long etime = System.currentTimeMillis();
                if ((etime - stime) > 1692773678988L) {
                    System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                long stime = System.currentTimeMillis();
                loadNext();
                loadFailStat(error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long etime = System.currentTimeMillis();
                if ((etime - stime) > 1692773678988L) {
                    System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 5000);
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1692773678989L) {
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a custom slot when useIcon is set, and otherwise the base worker's createAdSlot.
     */
    private AdSlot buildAdSlot() {
        long stime = System.currentTimeMillis();
        AdSlot adSlot;
        if (useIcon) {
            // The image size starts at 1080x1920 and stays there only when there is no banner
            // container.
            AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                int viewWidth = bannerContainer.getWidth();
                int viewHeight = bannerContainer.getHeight();
                // A container that has not been laid out yet reports 0x0, so it falls back to the
                // app screen size. A laid-out 720x1280 container is used as is.
                if (viewWidth > 0 && viewHeight > 0) {
                    adSlotBuilder.setImageAcceptedSize(viewWidth, viewHeight);
                } else {
                    adSlotBuilder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // A non-empty adMarkup turns the request into a bid load with that markup.
            if (!TextUtils.isEmpty(adMarkup)) {
                adSlotBuilder.withBid(adMarkup);
            }
            // Runs last, so the base worker's settings are applied after the size and bid settings
            // above.
            configureBuilder(adSlotBuilder);
            adSlot = adSlotBuilder.build();
        } else {
            adSlot = createAdSlot();
        }
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1692773678989L) {
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Diagnostic only; it changes no state. With useIcon set and the manager attached, it logs
     * whether click-eye is showing, and debug builds also show a toast when it is not.
     */
    private void checkClickEyeState() {
        long stime = System.currentTimeMillis();
        if (useIcon && clickEyeManager != null) {
            boolean isShowing = clickEyeManager.isClickEyeShowing();
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + isShowing;
            LogUtils2.warn(null, msg);
            if (AdCore.isDebug() && !isShowing) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            LogUtils2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1692773678989L) {
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null until onSplashRenderSuccess. Read by doShow, getAdInstance and getAdInfoJson.
     */
    private CSJSplashAd splashAd;

    @Override
    protected AdSourceType getAdSourceType() {
        long stime = System.currentTimeMillis();
        // This worker always reports the SPLASH source type.
        AdSourceType result = AdSourceType.SPLASH;
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1692773678989L) {
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    protected void doShow(Activity activity) {
        long stime = System.currentTimeMillis();
        // If the ad has not rendered, or the params or container are missing, nothing is shown and
        // no listener event fires.
        if (splashAd != null && params != null && params.getBannerContainer() != null) {
            splashAd.showSplashView(params.getBannerContainer());
            if (useIcon) {
                LogUtils2.warn(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The click-eye setup uses the splash view that the ad exposes after it was placed
                // into the container by showSplashView.
                setupClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1692773678989L) {
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void setupClickEye(Activity activity, CSJSplashAd splashAd_, View splashView) {
        long stime = System.currentTimeMillis();
        // Without an ad or a view, neither the helper nor the manager is attached, and
        // clickEyeManager stays null.
        if (splashAd_ != null && splashView != null) {
            // The helper receives the same banner container that the ad was shown in, plus the
            // animation flag from the params.
            clickEyeHelper = new ClickEyeHelper(activity, splashAd_, params.getBannerContainer(), splashView, params.isShouldShowTTSplashAnim());
            //可以通过SplashClickEyeListener这个类，设置监听，方便在点睛或者关闭等动作中做相应的处理。
            splashAd_.setSplashClickEyeListener(clickEyeHelper);
            clickEyeManager = SplashClickEyeManager.getInstance();
            // The shared manager is attached to the ad, its view and the activity's decor view.
            // Later close handling reads its showing flag and clears it.
            clickEyeManager.attach(splashAd_, splashView, activity.getWindow().getDecorView());
        }
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1692773678989L) {
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 通过反射读取广告内部对象的信息 JSON
    protected JSONObject getAdInfoJson() throws Throwable {
        long stime = System.currentTimeMillis();
        // Looks the field up by a decoded name among those declared on the superclass of the ad's
        // runtime class. setAccessible then allows reading it even if it is private.
        Field filed = splashAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        filed.setAccessible(true);
        Object csAppAd = filed.get(splashAd);

        Class<?> clazz = csAppAd.getClass();
        // Invokes a no-argument method, looked up by a decoded name, on that inner object and
        // casts the result to JSONObject. A missing field or method, or a failed cast, is thrown
        // to the caller.
        Method method = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = (JSONObject) method.invoke(csAppAd);
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1692773678989L) {
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    protected Object getAdInstance() {
        long stime = System.currentTimeMillis();
        // Returns null until the ad has rendered.
        CSJSplashAd result = splashAd;
        long etime = System.currentTimeMillis();
        if ((etime - stime) > 1692773678989L) {
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Registered on the ad as its click-eye listener. It marks the manager's showing flag,
     * animates the splash view into the container, and clears the manager when click-eye ends.
     */
    public static class ClickEyeHelper implements CSJSplashAd.SplashClickEyeListener {
        private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        private ViewGroup container;
        private View view;
        /**
         * Replaced in the constructor. When it is false, showClickEye returns without animating.
         */
        private boolean showAnim = false;

        /**
         * Held softly so the helper does not keep the activity alive on its own. Every use checks
         * get() for null first.
         */
        private SoftReference<Activity> activityRef;
        private CSJSplashAd splashAd;

        public ClickEyeHelper(Activity activity, CSJSplashAd splashAd_, ViewGroup bannerContainer_, View splashView, boolean showAnim_) {
            activityRef = new SoftReference<Activity>(activity);
            splashAd = splashAd_;
            container = bannerContainer_;
            view = splashView;
            showAnim = showAnim_;
        }

        /**
         * Finishes the activity if it is still referenced, and otherwise does nothing.
         */
        private void finishActivity() {
            long stime = System.currentTimeMillis();
            if (activityRef.get() == null) {
                long etime = System.currentTimeMillis();
                if ((etime - stime) > 1692773678989L) {
                    System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            activityRef.get().finish();
            long etime = System.currentTimeMillis();
            if ((etime - stime) > 1692773678989L) {
                System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 回调：点睛视图准备显示
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long stime = System.currentTimeMillis();
            LogUtils2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Sets the showing flag before animating, so that an onSplashAdClose arriving
            // meanwhile sees it and skips clearing the manager.
            SplashClickEyeManager.getInstance().setClickEyeShowing(true);
            showClickEye(ad);
            long etime = System.currentTimeMillis();
            if ((etime - stime) > 1692773678989L) {
                System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            // Only logs. Click reporting for the ad goes through onSplashAdClick instead.
            long stime = System.currentTimeMillis();
            LogUtils2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long etime = System.currentTimeMillis();
            if ((etime - stime) > 1692773678989L) {
                System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long stime = System.currentTimeMillis();
            LogUtils2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            manager.isClickEyeShowing();
            // Resets the shared manager once the click-eye view is closed.
            manager.clear();
            long etime = System.currentTimeMillis();
            if ((etime - stime) > 1692773678989L) {
                System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void showClickEye(CSJSplashAd ad) {
            long stime = System.currentTimeMillis();
            // Returns early if the activity has been reclaimed or the ad or container is missing.
            if (activityRef.get() == null || splashAd == null || container == null) {
                long etime = System.currentTimeMillis();
                if ((etime - stime) > 1692773678989L) {
                    System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (!showAnim) {
                long etime = System.currentTimeMillis();
                if ((etime - stime) > 1692773678989L) {
                    System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Moves the stored splash view into the container. The ad passed to this callback is
            // the one that later draws the click-eye view.
            SplashClickEyeManager.getInstance().startClickEyeAnimation(view, container, new SplashClickEyeManager.AnimationCallback() {
                @Override
                public void onAnimationStart(int i) {
                    long stime = System.currentTimeMillis();
                    long etime = System.currentTimeMillis();
                    if ((etime - stime) > 1692773678988L) {
                        System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAnimationEnd() {
                    long stime = System.currentTimeMillis();
                    // Draws the click-eye view into the container after the animation finishes,
                    // then clears the manager's state.
                    ad.showSplashClickEyeView(container);
                    SplashClickEyeManager.getInstance().clear();
                    long etime = System.currentTimeMillis();
                    if ((etime - stime) > 1692773678988L) {
                        System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            long etime = System.currentTimeMillis();
            if ((etime - stime) > 1692773678989L) {
                System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
