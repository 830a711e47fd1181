/*
 * Adapts a KsNativeAd to the NativeAdBase contract: the text, icon, image, button and video
 * getters read straight from the wrapped adData, and click binding registers the given views with
 * the ad so its click and show callbacks come back as onAdClick2 and onAdShow2. onBindView passes
 * a single target view to onBindClickViews only when reflection finds no bindClickViews(ViewGroup,
 * List) method declared on the base class. The image URL list is built once into the inherited
 * keywords field and reused after that. Most getters use adData without a null check, so it must
 * be non-null when they run.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.kuaishoucore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The type argument makes the inherited adData field a KsNativeAd, so every SDK call below goes to
 * the wrapped ad instance without casts.
 */
public class KsNativeAdAdapter extends NativeAdBase<KsNativeAd> {
    /**
     * Both arguments go straight to the base class and nothing is read from the ad here; all ad
     * data is fetched only when a getter is called.
     */
    public KsNativeAdAdapter(KsNativeAd ksNativeAd, IAdListener adListener) {
        super(ksNativeAd, adListener);
    }

    /**
     * Binds one target view as the only clickable view, and the reflection check decides how. When
     * the base class declares bindClickViews(ViewGroup, List), hasNew becomes true and this method
     * binds nothing itself. Otherwise the view is wrapped in a one-element list and passed to
     * onBindClickViews with the same container.
     */
    @Override
    protected void onBindView(ViewGroup container, View targetView) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasNew = false;
        // Look the list-based binder up on the base class; bind the single view through it only when missing
        try {
            // getDeclaredMethod searches only NativeAdBase itself, not its superclasses, and needs
            // the exact parameter types ViewGroup and List; a miss throws NoSuchMethodException
            // and leaves hasNew false.
            NativeAdBase.class.getDeclaredMethod("bindClickViews",
                    ViewGroup.class, List.class);
            hasNew = true;
        } catch (NoSuchMethodException e) {
            // The exception is only printed; control goes on to the fallback binding below.
            e.printStackTrace();
        }

        if (!hasNew) {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A fresh list holding just targetView, so the list-based binder sees
            // clickViews.get(0) == targetView and derives a container from it when container is
            // null.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(targetView);
            onBindClickViews(container, clickViews);
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679088L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Registers clickViews with the ad and routes SDK callbacks back into this adapter. Nothing is
     * registered when adData is null or when clickViews is null or empty, and the size check is
     * what makes clickViews.get(0) below valid.
     */
    @Override
    protected void onBindClickViews(ViewGroup container, List<View> clickViews) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adData != null && clickViews != null && clickViews.size() > 0) {
            // A null container is derived from the first click view: the view itself if it is a
            // ViewGroup, else its parent cast to ViewGroup. For example, a Button inside a
            // LinearLayout makes that LinearLayout the container.
            if (container == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    container = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    container = (ViewGroup) view.getParent();
                } else {
                    // The container stays null when the first view is neither a ViewGroup nor
                    // attached to a parent, and that null is passed to registerViewForInteraction
                    // as is.
                    container = null;
                }
            }

            // A new anonymous listener is built on each call, and its callbacks reach this adapter
            // through KsNativeAdAdapter.this.
            adData.registerViewForInteraction(container, clickViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Every click is forwarded to the inherited onAdClick2, whichever registered
                    // view was clicked; the view and ad arguments are not used.
                    KsNativeAdAdapter.this.onAdClick2();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692773679088L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Show events are forwarded the same way to the inherited onAdShow2, and the
                    // ksNativeAd argument is ignored.
                    KsNativeAdAdapter.this.onAdShow2();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692773679088L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                // Always returns false and never calls onClickListener, so this adapter does
                // nothing with the download dialog.
                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692773679088L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return false;
                }

                // The download tips dialog show and dismiss events are accepted but not forwarded
                // to the adapter.
                @Override
                public void onDownloadTipsDialogShow() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692773679088L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692773679088L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679088L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Has no rendering work of its own: it changes no state and touches neither adData nor any
     * view.
     */
    @Override
    public void render() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679088L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns a drawable resource id, the ad tag image from this module's R class, not a layout
     * resource.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int adTag = R.drawable.sceneadsdk_kuaishow_ks_ad_tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679088L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adTag;
    }

    /**
     * The title is the advertised app's name from getAppName, not a separate headline. Whatever
     * the SDK returns, null included, is passed through unchanged.
     */
    @Override
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String appName = adData.getAppName();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679088L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appName;
    }

    /**
     * Passes getAdDescription through unchanged; adData must be non-null here, unlike in
     * onBindClickViews, which checks it.
     */
    @Override
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String adDescription = adData.getAdDescription();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679088L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adDescription;
    }

    /**
     * The icon is the advertised app's icon URL, passed through as the SDK returns it.
     */
    @Override
    public String getIconUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String appIconUrl = adData.getAppIconUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679088L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appIconUrl;
    }

    /**
     * Image URLs are built once and cached in the inherited keywords field. Later calls return
     * that same list even if adData changes.
     */
    @Override
    public List<String> getImageUrls() {
        long currentTimeMillis = System.currentTimeMillis();
        if (keywords == null) {
            keywords = new ArrayList<>();
            // A null image list still leaves an empty list cached, so the SDK is not asked again.
            // With three KsImage entries the result holds their three URLs in SDK order, null URLs
            // included.
            List<KsImage> imageList = adData.getImageList();
            if (imageList != null) {
                for (KsImage image : imageList) {
                    keywords.add(image.getImageUrl());
                }
            }
        }

        List<String> imageUrls = keywords;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679088L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return imageUrls;
    }

    /**
     * Falls back to a fixed string from StringDecoder when getActionDescription is null or empty,
     * since TextUtils.isEmpty covers both cases.
     */
    @Override
    public String getButtonText() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = adData.getActionDescription();
        if (TextUtils.isEmpty(description)) {
            description = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679088L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return description;
    }

    /**
     * Only material type 1 counts as video; any other value from getMaterialType, zero included,
     * gives false.
     */
    @Override
    public boolean isVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        int type = adData.getMaterialType();
        boolean isVideo = false;
        if (type == 1) {
            isVideo = true;
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679088L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isVideo;
    }

    /**
     * The source label comes from the SDK for each ad and is passed through unchanged.
     */
    @Override
    public String getAdSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String adSource = adData.getAdSource();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679088L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSource;
    }

    /**
     * The channel is a fixed value from StringDecoder, not read from adData, so it is the same for
     * every ad served through this adapter.
     */
    @Override
    public String getAdChannel() {
        long currentTimeMillis = System.currentTimeMillis();
        String channel = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679088L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return channel;
    }

    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call builds a fresh play config with sound disabled, then asks the SDK for a video
        // view using AdCore.getContext() rather than the context of any view passed in.
        KSAdVideoPlayConfigImpl configImpl = new KSAdVideoPlayConfigImpl();
        configImpl.setVideoSoundEnable(false);
        View adView = adData.getVideoView(AdCore.getContext(), configImpl);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679088L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adView;
    }

    /**
     * Despite its name it only returns the wrapped KsNativeAd; it notifies no listener and changes
     * no state.
     */
    public KsNativeAd dispatchAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd adData = this.adData;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773679088L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adData;
    }
}
