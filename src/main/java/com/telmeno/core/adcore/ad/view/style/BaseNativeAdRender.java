/*
 * Fills a native ad view from a NativeAdBase. The constructor inflates the subclass layout and
 * picks a banner renderer. setNativeDate then copies the title, description, tag, button text,
 * icon and banner into the views that the subclass getters return, optionally adds a shake layer,
 * and finally registers the container and click views with the ad. The style, shake, extra-info
 * and flag setters must be called before setNativeDate to affect it. When a getter returns null,
 * the matching step skips that part.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.BannerRender;
import com.telmeno.core.adcore.ad.view.banner_render.ImageBannerRender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ImageLoaderHelper;
import unnamed.LogUtils2;
import unnamed.NativeAdBase;
import unnamed.ViewVisibilityUtils;

public abstract class BaseNativeAdRender implements INativeAdRender {

    protected static final boolean SHOW_BUTTON = true;//是否显示按钮区域
    protected static final boolean SHOW_AD_MARQUEE_VIEW = false;//是否显示banner顶部的跑马灯
    protected ViewGroup mAdContainer;
    private Context mContext;
    protected BannerRender mBannerRender;
    private boolean enableShakeView;
    private String appName;
    private String developerName;
    private int adStyle;
    protected boolean wrapHeight;
    boolean needDisplayMarquee;//是否展示跑马灯
    boolean mEnableDownloadGuide;//是否允许引导下载


    /**
     * Keeps only the application context, so the render does not hold an Activity. The layout is
     * inflated against the container for layout params but not attached, so the caller adds
     * mAdContainer itself. initBannerRender runs from here, before any subclass fields are set, so
     * its overrides may rely only on mAdContainer and getters.
     */
    public BaseNativeAdRender(Context context, ViewGroup container) {
        mContext = context.getApplicationContext();
        mAdContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), container, false);
        initBannerRender();
    }


    /**
     * With no banner ImageView, mBannerRender stays null and setNativeDate skips banner rendering.
     */
    protected void initBannerRender() {
        ImageView bannerIV = getBannerIV();
        if (bannerIV != null) {
            setBannerRender(new ImageBannerRender(bannerIV));
        }
    }

    public void setShakeEnable(boolean enable) {
        enableShakeView = enable;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    @Override
    public void setWrapHeight(boolean isWrap) {
        wrapHeight = isWrap;
    }

    @Override
    public <T extends ViewGroup> T getAdContainer() {
        // Unchecked cast: the caller's T must match the inflated root type, or a
        // ClassCastException follows at the assignment.
        return (T) mAdContainer;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }

    public ViewGroup getShakeContainer() {
        return null;
    }

    protected void setBannerRender(BannerRender bannerRender) {
        this.mBannerRender = bannerRender;
    }

    /**
     * A null or empty map leaves earlier names untouched, while a missing key sets that name to
     * null. These names serve only as fallback text for the title and description.
     */
    public void setExtraInfos(Map<String, String> infos) {
        if (infos != null && infos.size() > 0) {
            appName = infos.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            developerName = infos.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + appName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + developerName);
        }
    }

    public BannerRender getBannerRender() {
        return mBannerRender;
    }

    /**
     * 设置是否允许引导下载
     */
    @Override
    public void setEnableDownloadGuide(boolean enable) {
        mEnableDownloadGuide = enable;
    }

    protected TextView getAdDiscountTV() {
        return null;
    }

    @Override
    public void setNativeDate(NativeAdBase<?> nativeAd) {
        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null ad is only logged; no view is touched or registered.
        if (nativeAd == null) {
            return;
        }
        TextView adTitleTV = getAdTitleTV();
        if (adTitleTV != null) {
            adTitleTV.setText(getTitle(nativeAd));
        }
        TextView adDiscountTV = getAdDiscountTV();
        if (adDiscountTV != null) {
            String adType = nativeAd.getAdType();
            // The ad type text shows in the discount view, which collapses with GONE when the text
            // is empty.
            if (TextUtils.isEmpty(adType)) {
                adDiscountTV.setVisibility(View.GONE);
            } else {
                adDiscountTV.setVisibility(View.VISIBLE);
                adDiscountTV.setText(adType);
            }
        }
        // Tag priority: a non-zero layout id is used as a drawable resource, otherwise getAdId is
        // loaded as an image URL, otherwise the tag is hidden.
        if (nativeAd.getLayoutId() != 0) {
            ImageView adTagIV = getAdTagIV();
            if (adTagIV != null) {
                adTagIV.setImageResource(nativeAd.getLayoutId());
            }
            ViewVisibilityUtils.show(adTagIV);
        } else if (!TextUtils.isEmpty(nativeAd.getAdId())) {
            ImageView adTagIV = getAdTagIV();
            if (adTagIV != null) {
                ImageLoader.getInstance().displayImage(nativeAd.getAdId(), adTagIV, ImageLoaderHelper.getDefaultDisplayOptions());
            }
            ViewVisibilityUtils.show(adTagIV);
        } else {//隐藏广告标签
            ViewVisibilityUtils.hide(getAdTagIV());
        }
        TextView btnTV = getBtnTV();
        if (btnTV != null) {

            btnTV.setText(nativeAd.getButtonText());
        }
        TextView desTV = getDesTV();
        if (desTV != null) {
            desTV.setText(getDesc(nativeAd));
        }
        if (mBannerRender != null) {
            mBannerRender.render(nativeAd);
        }
        // The shake layer goes inside getShakeContainer when a subclass provides one; with none,
        // only adStyle 51 gets a layer laid over the banner after layout.
        if (enableShakeView) {
            ViewGroup shakeContainer = getShakeContainer();
            if (shakeContainer != null) {
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.ssdk_layout_shake_layer, shakeContainer, true);
            } else {
                if (adStyle == 51) {
                    addShakeViewWhenCustomRender();
                }
            }
        }
        ImageView iconIV = getIconIV();
        if (iconIV != null) {
            // Falls back to the first image URL; for example, no icon URL and images [a, b] gives
            // a. INVISIBLE rather than GONE keeps the icon's space when nothing is found.
            String iconUrl = nativeAd.getIconUrl();
            if (TextUtils.isEmpty(iconUrl)) {
                List<String> imageUrls = nativeAd.getImageUrls();
                if (imageUrls != null && imageUrls.size() > 0) {
                    iconUrl = imageUrls.get(0);
                }
            }
            if (iconUrl != null) {
                iconIV.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(iconUrl, iconIV, ImageLoaderHelper.getDefaultDisplayOptions());
            } else {
                iconIV.setVisibility(View.INVISIBLE);
            }
        }
        // getBannerContainer must not return null here. The tags let code holding the banner view
        // read back its layout id and this render.
        ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.setTag(R.id.tag_layout_id, getAdContainerLayout());
        bannerContainer.setTag(R.id.tag_native_render, this);
        List<View> clickViews = getClickViews();
        ViewGroup clickContainer = getAdContainer();
        // The ad gets its render before the views are registered, and click views are bound after
        // the container is registered.
        nativeAd.setRender(this);
        nativeAd.registerView(bannerContainer, clickContainer);
        nativeAd.bindClickViews(bannerContainer, clickViews);
    }

    private String getTitle(NativeAdBase<?> nativeAd) {
        String title = nativeAd.getTitle();
        if(TextUtils.isEmpty(title)){
            title = getExtraInfoText();
        }
        return title;
    }

    private String getDesc(NativeAdBase<?> nativeAd) {
        String desc = nativeAd.getDescription();
        if(TextUtils.isEmpty(desc)){
            desc = getExtraInfoText();
        }
        return desc;
    }

    private String getExtraInfoText() {
        // appName wins unless it is empty; for example, an empty appName and developerName X gives
        // X, and both unset gives null.
        return !TextUtils.isEmpty(appName) ? appName : developerName;
    }

    /**
     * Collects click targets in a fixed order and skips nulls; duplicates are not removed, so a
     * view returned by two getters is added twice.
     */
    protected List<View> getClickViews() {
        List<View> clickViews = new ArrayList<>();
        //按钮区域
        checkAndSetView(clickViews, getBtnTV());
        //banner区域
        checkAndSetView(clickViews, getBannerContainer());
        //icon区域
        checkAndSetView(clickViews, getIconIV());
        //标题区域
        checkAndSetView(clickViews, getAdTitleTV());
        //描述区域
        checkAndSetView(clickViews, getDesTV());
        //自定义点击区域
        checkAndSetView(clickViews, getClickView());
        return clickViews;
    }

    protected void checkAndSetView(List<View> clickViews, View button) {
        if (button != null) {
            clickViews.add(button);
        }
    }

    @Override
    public void setDisplayMarquee(boolean display) {
        needDisplayMarquee = display;
    }


    /**
     * 布局完成后在bannerContainer的父布局上叠加摇一摇控件
     */
    private void addShakeViewWhenCustomRender() {
        LogUtils2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ViewGroup bannerContainer = getBannerContainer();
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself first so the overlay is added once, not on every later layout
                // pass.
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Measured size and position are valid only once layout is done, which is why this
                // waits for it. The overlay is sized to the banner and moved to its X and Y inside
                // the same parent, so that parent must be a ViewGroup.
                ViewGroup gw = (ViewGroup) bannerContainer.getParent();
                View shakeContainer = LayoutInflater.from(bannerContainer.getContext()).inflate(R.layout.ssdk_layout_shake_layer,
                        gw, false);
                gw.addView(shakeContainer, new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(),
                        bannerContainer.getMeasuredHeight()));
                shakeContainer.setX(bannerContainer.getX());
                shakeContainer.setY(bannerContainer.getY());
            }
        });
    }
}
