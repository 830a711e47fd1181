/*
 * Adapts an SDK NativeResponse, held in adData, to the NativeAdBase contract. The getters read the
 * title, description, icon, images, brand and action type straight from that response. onBindView
 * and onBindClickViews register the caller's views with the response, so its click and exposure
 * callbacks reach onAdClick2 and onAdShow2. onBindView falls through to onBindClickViews only when
 * a reflective lookup on NativeAdBase throws. The image list and the video view are built on first
 * use and cached on the instance, so later calls return the same objects.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAdBase<NativeResponse> {

	/**
	 * Used only to build the video view in getAdView; the button text reads its resources through
	 * AdCore's context instead.
	 */
	private final Context context;

	public BaiduNativeAd(Context context, NativeResponse object, IAdListener adListener) {
		super(object, adListener);
		this.context = context;
	}

	@Override
	protected void onBindView(ViewGroup container, View closeView) {
		long currentTimeMillis = System.currentTimeMillis();
		boolean declaredMethod = false;
		// Without the (ViewGroup, List) method on the base class, bind the view as a one-element list.
        try {
        	// getDeclaredMethod sees only methods declared directly on NativeAdBase, not inherited
        	// ones. When the lookup succeeds nothing is bound here; when it throws, the trace is
        	// printed and the fallback below runs.
        	NativeAdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        	declaredMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!declaredMethod) {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            // The close view becomes the only click view, so with a null container
            // onBindClickViews derives the container from the close view itself.
            clickViews.add(closeView);
            onBindClickViews(container, clickViews);
        }
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1692773679070L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    }

	@Override
	protected void onBindClickViews(ViewGroup adContainer, List<View> clickViews) {
		long currentTimeMillis = System.currentTimeMillis();
		// Nothing is registered when adData is null or the click list is null or empty, so no
		// click or exposure callback can fire for this ad.
		if (adData != null && clickViews != null && clickViews.size() > 0) {
			ViewGroup container = adContainer;
			View adView = container;
			// Without a container, the first click view stands in: the view itself if it is a
			// ViewGroup, otherwise its parent, otherwise null. Example: a Button inside a
			// LinearLayout yields that LinearLayout as both container and exposure view.
			if (container == null) {
				View firstView = clickViews.get(0);
				if (firstView instanceof ViewGroup) {
					container = (ViewGroup) firstView;
					adView = container;
				} else if (firstView.getParent() != null) {
					container = (ViewGroup) firstView.getParent();
					adView = container;
				} else {
					container = null;
					adView = container;
				}
			}
			// Copied into an effectively final local so the anonymous listener can capture it for
			// recordImpression.
			View exposedView = adView;
			// The same list is passed as both the click views and the creative views, so every
			// view in it triggers the same click callback.
			adData.registerViewForInteraction(container, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
				@Override
				public void onAdClick() {
					long currentTimeMillis = System.currentTimeMillis();
					LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
					// Forwards the click to the base class so its listener sees it.
					BaiduNativeAd.this.onAdClick2();
					long l = System.currentTimeMillis() - currentTimeMillis;
					if (l > 1692773679070L) {
						System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onADExposed() {
					long currentTimeMillis2 = System.currentTimeMillis();
					LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
					// The impression is recorded on the resolved container before the base show
					// callback runs.
					adData.recordImpression(exposedView);
					BaiduNativeAd.this.onAdShow2();
					long l2 = System.currentTimeMillis() - currentTimeMillis2;
					if (l2 > 1692773679070L) {
						System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onADExposureFailed(int i) {
					// The error code is ignored here and no base callback is made, so a failed
					// exposure is never reported to the ad listener.
					long currentTimeMillis = System.currentTimeMillis();
					long l = System.currentTimeMillis() - currentTimeMillis;
					if (l > 1692773679070L) {
						System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onADStatusChanged() {
					long currentTimeMillis = System.currentTimeMillis();
					// Status changes and union clicks are only logged; neither reaches the base
					// class.
					LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
					long l = System.currentTimeMillis() - currentTimeMillis;
					if (l > 1692773679070L) {
						System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
				}

				@Override
				public void onAdUnionClick() {
					long currentTimeMillis = System.currentTimeMillis();
					LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
					long l = System.currentTimeMillis() - currentTimeMillis;
					if (l > 1692773679070L) {
						System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
					
				}
			});
		}
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1692773679070L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}


	@Override
	public void render() {
		long currentTimeMillis = System.currentTimeMillis();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1692773679070L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public int getLayoutId() {
		long currentTimeMillis = System.currentTimeMillis();
		// The value returned is the logo image from the mipmap resources.
		int sceneadsdk_module_baidu_ad_logo = R.mipmap.sceneadsdk_module_baidu_ad_logo;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1692773679070L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return sceneadsdk_module_baidu_ad_logo;
	}

	@Override
	public String getAdId() {
		long currentTimeMillis = System.currentTimeMillis();
		// Returns the response's logo URL after logging it. Here and in every getter below, adData
		// must be non-null or the call throws.
		LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.getBaiduLogoUrl());
		String pictureUrl = adData.getBaiduLogoUrl();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1692773679070L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return pictureUrl;
	}

	@Override
	public String getTitle() {
		long currentTimeMillis = System.currentTimeMillis();
		String title = adData.getTitle();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1692773679070L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return title;
	}

	@Override
	public String getDescription() {
		long currentTimeMillis = System.currentTimeMillis();
		String description = adData.getDesc();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1692773679070L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return description;
	}

	@Override
	public String getIconUrl() {
		long currentTimeMillis = System.currentTimeMillis();
		String iconUrl = adData.getIconUrl();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1692773679070L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return iconUrl;
	}

	@Override
	public List<String> getImageUrls() {
		long currentTimeMillis = System.currentTimeMillis();
		// Built once and cached in keywords: a non-empty single image URL takes precedence,
		// otherwise all multi-picture URLs are added. Example: an empty image URL with two
		// multi-picture URLs gives a two-element list. With neither, the result is an empty list,
		// which is still cached, so later calls don't read the response again.
		if (keywords == null) {
			keywords = new ArrayList<>();
			if (!TextUtils.isEmpty(adData.getImageUrl())) {
				keywords.add(adData.getImageUrl());
			} else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
				keywords.addAll(adData.getMultiPicUrls());
			}
		}
		List<String> list = keywords;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1692773679070L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return list;
	}

	@Override
	public String getButtonText() {
		long currentTimeMillis = System.currentTimeMillis();
		// Picks the download label when isVideo() is true and the detail label otherwise.
		String buttonText = AdCore.getContext().getResources().getString(isVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1692773679070L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return buttonText;
	}

	@Override
	public boolean isVideo() {
		long currentTimeMillis = System.currentTimeMillis();
		// True only when the action type equals 2.
		boolean b = adData.getAdActionType() == 2;
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1692773679070L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return b;
	}

	@Override
	public String getAdSource() {
		long currentTimeMillis = System.currentTimeMillis();
		String brandName = adData.getBrandName();
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1692773679070L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return brandName;
	}

	@Override
	public String getAdChannel() {
		long currentTimeMillis = System.currentTimeMillis();
		String adChannel = StringDecoder.decode(new byte[]{}, new byte[]{});
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1692773679070L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return adChannel;
	}

	/**
	 * Created on the first getAdView call for a video response and reused by every later call.
	 */
	protected XNativeView videoView;

	@Override
	public View getAdView() {
		long currentTimeMillis = System.currentTimeMillis();
		// A video needs both a non-empty URL and a positive duration; a response with a URL but
		// zero duration falls through to null.
		if (!TextUtils.isEmpty(adData.getVideoUrl()) && adData.getDuration() > 0) {
			if (videoView == null) {
				// Configured, bound to adData and rendered once; later calls return the same view
				// without rebinding it.
				videoView = new XNativeView(context);
				videoView.setShowProgress(true);
				videoView.setProgressBarColor(Color.GRAY);
				videoView.setProgressBackgroundColor(Color.BLACK);
				videoView.setProgressHeightInDp(1);
				videoView.setNativeItem(adData);
				videoView.render();
			}
			long l = System.currentTimeMillis() - currentTimeMillis;
			if (l > 1692773679070L) {
				System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return videoView;
		}
		LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
		long l = System.currentTimeMillis() - currentTimeMillis;
		if (l > 1692773679070L) {
			System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		// Callers must handle null, which is returned for every response without a playable video.
		return null;
	}
}
