/*
 * Adapts a Sigmob WindNativeAdData to the app's NativeAdBase. prepareMediaView builds the
 * MediaViewLayout and records, from the ad's pattern type, whether the ad shows an image or a
 * video. onBindClickViews then hands the views to the Sigmob SDK and forwards its exposure and
 * click events to onAdShow2 and onAdClick2, and its display errors to the listener. The two
 * methods share imageViews, mediaView and isVideo, so prepareMediaView has to run first; otherwise
 * no image or media container is bound and getAdView returns null.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.media.MediaViewLayout;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.sigmobcore.R;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;

import java.util.ArrayList;
import java.util.List;

public class SigmobNativeAdData extends NativeAdBase<WindNativeAdData> {

    /**
     * Holds the one ImageView made for pattern types 2 and 3; it stays null otherwise, which makes
     * onBindClickViews skip image binding.
     */
    private List<ImageView> imageViews;
    private MediaViewLayout mediaView;
    /**
     * True only after prepareMediaView saw pattern type 1; it picks the media-view branch in
     * onBindClickViews.
     */
    private boolean isVideo;

    public SigmobNativeAdData(WindNativeAdData adData, IAdListener listener) {
        super(adData, listener);
    }

    @Override
    protected void onBindClickViews(ViewGroup container, List<View> clickViews) {
        // The same clickViews list is passed for both view lists the SDK takes; the listener turns
        // SDK callbacks into the base class's show and click reports.
        adData.bindViewForInteraction(container, clickViews, clickViews, null, new NativeADEventListener() {
            @Override
            public void onAdExposed() {
                onAdShow2();
            }

            @Override
            public void onAdClicked() {
                onAdClick2();
            }

            @Override
            public void onAdDetailShow() {
            }

            @Override
            public void onAdDetailDismiss() {
            }

            @Override
            public void onAdError(WindAdError adError) {
                if (listener != null) {
                    // A listener that implements IAdListener2 gets the Sigmob error code and
                    // message in an ErrorInfo; a plain IAdListener only hears that showing failed.
                    if (listener instanceof IAdListener2) {
                        ((IAdListener2)listener).onAdShowFailed(new ErrorInfo(adError.getErrorCode(), adError.getMessage()));
                    } else {
                        listener.onAdShowFailed();
                    }
                }
            }
        });
        if (imageViews != null) {
            adData.bindImageViews(imageViews, 0);
        }

        if (isVideo) {
            // Video events are not forwarded: every NativeADMediaListener method here is empty.
            adData.bindMediaView(mediaView.getMediaContainer(), new WindNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoLoad() {
                }

                @Override
                public void onVideoError(WindAdError adError) {
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoCompleted() {
                }
            });
        }
    }

    void prepareMediaView(Activity activity) {
        mediaView = new MediaViewLayout(activity);
        // Full width, height following the content, centred in a FrameLayout parent.
        FrameLayout.LayoutParams mediaParams  = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mediaParams.gravity = Gravity.CENTER;
        mediaView.setLayoutParams(mediaParams);
        // For example, type 2 adds one ImageView filling the container's width and leaves isVideo
        // false; type 1 adds nothing, leaving the container for the SDK's video; any other type
        // matches neither branch and leaves both fields as they were.
        int type = adData.getAdPatternType();
        // pattern types 3 and 2 are image layouts, 1 is a video layout
        if (type == 3 || type == 2) {
            ImageView imageView = new ImageView(activity);
            imageViews = new ArrayList<>();
            imageViews.add(imageView);
            mediaView.getMediaContainer().addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            isVideo = false;
            LogUtils2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (type == 1) {
            isVideo = true;
            LogUtils2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void render() {
        if (adData != null) {
            try {
                adData.destroy();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.drawable.sceneadsdk_module_sigmob_ad_tag;
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getDescription() {
        return adData.getDesc();
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        return null;
    }

    @Override
    public String getButtonText() {
        return adData.getCTAText();
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public String getAdSource() {
        return adData.getTitle();
    }

    @Override
    public String getAdChannel() {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    @Override
    public View getAdView() {
        // Null until prepareMediaView has run.
        return mediaView;
    }
}
