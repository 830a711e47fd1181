/*
 * Adapts a Baidu NativeResponse to the NativeAdBase contract. Most getters return fields of the
 * response, though getLayoutId returns the Baidu logo drawable id and getAdId the Baidu logo URL.
 * onBindClickViews registers views with the response, so its exposure and click callbacks reach
 * the inherited onAdShow2 and onAdClick2. onBindView is a fallback that binds the whole container
 * as the only click view. The image list is built once and cached in the inherited keywords field.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduImageNativeAd extends NativeAdBase<NativeResponse> {


     /**
      * The base class keeps the response as adData, and the getters below call it directly, so the
      * response passed in must not be null.
      */
     public BaiduImageNativeAd(NativeResponse adObject, IAdListener eventListener) {
         super( adObject, eventListener);
    }



    @Override
    protected void onBindView(ViewGroup adViewContainer, View containerView) {
        long start = System.currentTimeMillis();
        // hasBindClickView stays false only when getDeclaredMethod throws. getDeclaredMethod
        // searches NativeAdBase itself and not its superclasses, so a matching method inherited
        // from higher up does not count.
        boolean hasBindClickView=false;
        try {
            // only bind here when the base class lacks the list-based binding method
            NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasBindClickView=true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if(!hasBindClickView) {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The container view becomes the single click view, with adViewContainer as the
            // parent, so a tap anywhere on it counts as an ad click.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(containerView);
            onBindClickViews(adViewContainer,clickViews);
        }
        long end = System.currentTimeMillis();
        if(end-start> 1692773679071L){
            System.out.println(end-start+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBindClickViews(ViewGroup parent,List<View> clickViews) {
        long start = System.currentTimeMillis();
        // Nothing is registered without ad data or with a null or empty click list.
        if(adData !=null && clickViews!=null && clickViews.size()>0){
            ViewGroup adContainer = parent;
            View adView = null;
            // The container is chosen in this order: the given parent; else the first click view
            // if it is a ViewGroup; else that view's parent; else null. For example, with no
            // parent and a TextView inside a FrameLayout, the FrameLayout serves as both the
            // container and the impression view.
            if(adContainer==null){
                View containerView = clickViews.get(0);
                if(containerView instanceof ViewGroup){
                    adContainer = (ViewGroup)containerView;
                    adView = adContainer;
                }else{
                    if(containerView.getParent()!=null){
                        adContainer = (ViewGroup) containerView.getParent();
                        adView = adContainer;
                    }else{
                        // With no parent available, the container and impressionView stay null,
                        // yet registration still goes ahead.
                        adContainer = null;
                    }
                }
            }else{
                adView = adContainer;
            }
            final View impressionView = adView;

            // The same list is passed for both view-list parameters of registerViewForInteraction.
            adData.registerViewForInteraction(adContainer, clickViews, clickViews,new NativeResponse.AdInteractionListener() {

                // onAdUnionClick, onADStatusChanged and onADExposureFailed take no action.
                @Override
                public void onAdUnionClick() {
                    long start = System.currentTimeMillis();
                    long end = System.currentTimeMillis();
                    if(end-start> 1692773679071L){
                        System.out.println(end-start+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The impression is recorded on the captured view before the inherited onAdShow2
                // runs.
                @Override
                public void onADExposed() {
                    long start = System.currentTimeMillis();
                    LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adData.recordImpression(impressionView);
                    onAdShow2();
                    long end = System.currentTimeMillis();
                    if(end-start> 1692773679071L){
                        System.out.println(end-start+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Clicks go straight to the inherited onAdClick2.
                @Override
                public void onAdClick() {
                    long start = System.currentTimeMillis();
                    LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    onAdClick2();
                    long end = System.currentTimeMillis();
                    if(end-start> 1692773679071L){
                        System.out.println(end-start+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long start = System.currentTimeMillis();
                    long end = System.currentTimeMillis();
                    if(end-start> 1692773679071L){
                        System.out.println(end-start+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int code) {
                    long start = System.currentTimeMillis();
                    long end = System.currentTimeMillis();
                    if(end-start> 1692773679071L){
                        System.out.println(end-start+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long end = System.currentTimeMillis();
        if(end-start> 1692773679071L){
            System.out.println(end-start+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * render does nothing here; display relies on the binding methods above.
     */
    @Override
    public void render() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if(end-start> 1692773679071L){
            System.out.println(end-start+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the Baidu ad logo mipmap id, not a layout resource.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int logoRes = R.mipmap.sceneadsdk_module_baidu_ad_logo;
        long end = System.currentTimeMillis();
        if(end-start> 1692773679071L){
            System.out.println(end-start+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoRes;
    }

    /**
     * Returns the Baidu logo URL from the response, not an identifier.
     */
    @Override
    public String getAdId() {
        long start = System.currentTimeMillis();
        String logoUrl = adData.getBaiduLogoUrl();
        long end = System.currentTimeMillis();
        if(end-start> 1692773679071L){
            System.out.println(end-start+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoUrl;
    }

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        String title = adData.getTitle();
        long end = System.currentTimeMillis();
        if(end-start> 1692773679071L){
            System.out.println(end-start+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        String desc = adData.getDesc();
        long end = System.currentTimeMillis();
        if(end-start> 1692773679071L){
            System.out.println(end-start+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        String iconUrl = adData.getIconUrl();
        long end = System.currentTimeMillis();
        if(end-start> 1692773679071L){
            System.out.println(end-start+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    /**
     * Built on the first call and cached, so later calls return the same list even if the response
     * has changed. A single image URL takes precedence, and the multi-picture URLs are used only
     * when it is empty. For example, image "a" with pictures [b, c] gives [a]. With neither, the
     * list is empty, never null.
     */
    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        if(this.keywords ==null) {
             this.keywords = new ArrayList<>();
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                 this.keywords.add(adData.getImageUrl());
            } else if(adData.getMultiPicUrls()!=null && adData.getMultiPicUrls().size()>0) {
                 this.keywords.addAll(adData.getMultiPicUrls());
            }
        }
        long end = System.currentTimeMillis();
        if(end-start> 1692773679071L){
            System.out.println(end-start+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.keywords;
    }

    /**
     * The string depends on isVideo: the download text when it is true, the detail text otherwise.
     */
    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        String buttonText = AdCore.getContext().getResources().getString(isVideo()?R.string.baidu_ad_btn_ad_download:R.string.baidu_ad_btn_ad_detail);
        long end = System.currentTimeMillis();
        if(end-start> 1692773679071L){
            System.out.println(end-start+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonText;
    }

    /**
     * True exactly when the response's action type is 2, which is the case getButtonText labels as
     * a download.
     */
    @Override
    public boolean isVideo() {
        long start = System.currentTimeMillis();
        boolean isDownload = adData.getAdActionType()==2;
        long end = System.currentTimeMillis();
        if(end-start> 1692773679071L){
            System.out.println(end-start+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDownload;
    }

    /**
     * The brand name of the response serves as the ad source.
     */
    @Override
    public String getAdSource() {
        long start = System.currentTimeMillis();
        String brandName = adData.getBrandName();
        long end = System.currentTimeMillis();
        if(end-start> 1692773679071L){
            System.out.println(end-start+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    /**
     * The channel is the same fixed string for every ad.
     */
    @Override
    public String getAdChannel() {
        long start = System.currentTimeMillis();
        String channel = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if(end-start> 1692773679071L){
            System.out.println(end-start+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * Always returns null, because this class builds no view of its own.
     */
    @Override
    public View getAdView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if(end-start> 1692773679071L){
            System.out.println(end-start+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
