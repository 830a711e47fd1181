/*
 * Loads GDT reward-video ads inside the ad core's loader framework and adds GDT-specific bidding
 * on top of BaseAdLoader. When property is 5 and biddingMode is 1 (the value isBiddingModeS2s
 * reports as S2S), loadAfterInit first gets a buyer id from the GDT SDK and asks BiddingRequest
 * for a server-to-server bid. Its callback defers the answer and then either applies the bid
 * result or falls back to loadNext with a failure stat and a tracking request. In every other case
 * loadAfterInit clears winUrl and biddingPrice and calls startLoad directly. Subclasses build the
 * ad through createRewardVideoAd, set prices through applyBiddingPrice, and implement
 * notifyBiddingWin and onBiddingResult, which biddingECPMWin and biddingECPMLoss call only in
 * non-S2S bidding. requestUrl and reportUrl hold placeholder tokens that are filled in just before
 * each request is sent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.AdSourceTypeResolver;
import com.telmeno.core.adcore.ad.loader.BaseAdLoader;
import com.telmeno.core.adcore.ad.loader.config.BiddingConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.gdtcore.GDTSource;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class GdtRewardVideoLoader extends BaseAdLoader {
    /**
     * Read once from BiddingConfig when the loader is constructed. Value 1 selects the S2S path in
     * loadAfterInit, requestBiddingInfo and sendTrackingRequest, and it is the only value
     * isBiddingModeS2s treats as S2S.
     */
    protected final int biddingMode = BiddingConfig.getInstance().getGdtBiddingMode(); // 竞价方式
    /**
     * Resolved in the constructor and possibly still null if neither the context nor the top
     * activity yields one; isSupportCache depends on it being non-null.
     */
    protected Activity activity;
    /**
     * Tokens inside the URL templates; String.replace swaps every occurrence of each one, not just
     * the first.
     */
    private final static String indexPlaceholder = "__INDEX__";
    private final static String valuePlaceholder = "__VALUE__";
    private final static String codePlaceholder = "__CODE__";

    public GdtRewardVideoLoader(Context context, AdSource configBean, PositionConfigBean.PositionConfigItem mPositionConfigItem,
            IAdListener adListener, AdWorkerParams adWorkerParams, String extra) {
        super(context, configBean, mPositionConfigItem, adListener, adWorkerParams, extra);
        // When the context cannot be mapped to an activity, the current top activity is used
        // instead.
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
    }

    /**
     * 是S2s
     */
    @Override
    protected boolean isBiddingModeS2s() {
        long startTime = System.currentTimeMillis();
        // Any mode other than 1, including 0, counts as non-S2S, which enables the win and loss
        // notifications in biddingECPMWin and biddingECPMLoss.
        boolean retval = biddingMode == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        // The S2S bid request is made only when both conditions hold; otherwise the else branch
        // loads the ad directly.
        if (property == 5 && biddingMode == 1) {
            Map<String, Object> extra = new HashMap<>();
            // The map passed in is empty. An empty or null buyer id means no S2S request can be
            // made.
            String encryptedBuyerId = GDTAdSdk.getGDTAdManger().getBuyerId(extra);
            if (TextUtils.isEmpty(encryptedBuyerId)) {
                // With no buyer id, the loader records the failure and moves to the next source at
                // once, with no bid request and no tracking request.
                loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692773678809L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Both onSuccess and onFailure defer their work through
            // ThreadDispatcher.postToMainThread. Each deferred handler checks isTimeOut first, so
            // an answer that comes back after the loader timed out is dropped.
            RequestCallback<GDTS2SBiddingBean.Resp> bidding = new RequestCallback<GDTS2SBiddingBean.Resp>() {
                @Override
                public void onSuccess(GDTS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();
                    onBidResponse(response);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692773678809L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void onBidResponse(GDTS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();
                    ThreadDispatcher.postToMainThread(() -> handleBidResponse(response));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692773678809L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void handleBidResponse(GDTS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();
                    // A late response is ignored, so it cannot apply a price or call loadNext
                    // after the timeout path has already run.
                    if (isTimeOut) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678809L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    String token = response.getToken();
                    List<GDTS2SBiddingBean.SeatBid> seatbidList = response.getSeatbidList();
                    // Only the first bid of the first seat is used. An empty seat list or bid list
                    // falls through to the failure branch with code 504.
                    if (!seatbidList.isEmpty()) {
                        List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                        if (!bidList.isEmpty()) {
                            GDTS2SBiddingBean.Bid bid = bidList.get(0);
                            String sPrice = String.valueOf(bid.getPrice());
                            if (sPrice != null) {
                                try {
                                    // The bid price is divided by 100.0, so a price of 1250
                                    // becomes 12.5. Any exception thrown while applying the result
                                    // is caught, and control falls through to the failure branch.
                                    Double price = bid.getPrice() / 100.0;
                                    applyBidResult(token, price, bid.getNurl(), bid.getLurl());
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1692773678809L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return;
                                } catch (Exception e) {
                                    // 出价无效时按竞价失败处理
                                }
                            }
                        }
                    }
                    // The failure code defaults to 504. A non-empty nbr in the response replaces
                    // it, and an nbr that matches one of the listed values also appends a fixed
                    // text to the message.
                    String errCode = String.valueOf(504);
                    String errMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (!TextUtils.isEmpty(response.getNbr())) {
                        errCode = response.getNbr();
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                            errMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                            errMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                            errMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                            errMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                            errMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                            errMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                            errMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                            errMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                            errMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(errCode)) {
                            errMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    }
                    // The failure is deferred in the same way as the success, so handleFailure
                    // also checks isTimeOut before acting.
                    postFailure(errCode, errMessage);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692773678809L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errMessage) {
                    long startTime = System.currentTimeMillis();
                    // Transport-level failures always use code 504, together with the message
                    // supplied by the request layer.
                    postFailure(String.valueOf(504), errMessage);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692773678809L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void postFailure(final String errCode, final String errMessage) {
                    long startTime = System.currentTimeMillis();
                    ThreadDispatcher.postToMainThread(() -> handleFailure(errCode, errMessage));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692773678809L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void handleFailure(final String errCode, final String errMessage) {
                    long startTime = System.currentTimeMillis();
                    if (isTimeOut) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678809L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // loadNext runs first. The failure stat then joins the code and the message,
                    // and the tracking request is sent with an empty value, loss code 0 and
                    // BiddingCode.CODE_4; loss code 0 turns the index placeholder into an empty
                    // string.
                    loadNext();
                    loadFailStat(errCode +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + errMessage);
                    sendTrackingRequest("", 0, BiddingCode.CODE_4);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692773678809L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // The request carries this source's GDT app id, the position id and the buyer id, and
            // the callback above handles the answer.
            BiddingRequest.getInstance().requestBidding(getAppId2(), positionId, encryptedBuyerId, bidding);
        } else {
            // Both values are cleared before a direct load, so values left over from an earlier
            // load are not reused by applyBiddingPrice or the win logic.
            winUrl = null;
            biddingPrice = null;
            startLoad();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param price     竞价价格
     * @param eCpmPrice eCpm价格
     */
    protected void applyBiddingPrice(int price, String eCpmPrice) {
        long startTime = System.currentTimeMillis();
        // There are three cases. With property 5 and mode 1, the stored biddingPrice is used. With
        // property 5 and any other mode, price is used unless it is -1. With any other property,
        // eCpmPrice is parsed. The first two cases divide by 100.0 (880 becomes 8.8); eCpmPrice is
        // used unscaled.
        if (property == 5) {
            if (biddingMode == 1) {
                if (biddingPrice != null) {
                    setCurADSourceEcpmPrice(biddingPrice / 100.0); // 设置价格
                }
            } else {
                if (price != -1) {
                    setCurADSourceEcpmPrice(price / 100.0);
                }
            }
        } else {
            // A null or non-numeric eCpmPrice throws and the exception is swallowed, so this call
            // sets no eCPM.
            try {
                setCurADSourceEcpmPrice(Double.valueOf(eCpmPrice));
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The source type is resolved from this loader instance rather than fixed per class.
        AdSourceType retval = AdSourceTypeResolver.resolve(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    public String getAppId2() {
        long startTime = System.currentTimeMillis();
        // Casts the source to GDTSource. This throws ClassCastException if the loader was built
        // with any other source type, and loadAfterInit depends on it for the bid request.
        String retval = ((GDTSource) getSource()).getAppId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    public boolean isSupportCache() {
        long startTime = System.currentTimeMillis();
        // Caching is offered only when the constructor managed to resolve an activity.
        boolean retval = activity != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    protected INativeAdRender wrapperRender(final INativeAdRender nativeAdRender) {
        long startTime = System.currentTimeMillis();
        // The renderer the base class receives is wrapped rather than passed through unchanged.
        NativeAdRenderWrapper retval = new NativeAdRenderWrapper(nativeAdRender);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    @Override
    protected IInteractionAdRender wrapperRender(IInteractionAdRender interactionAdRender) {
        long startTime = System.currentTimeMillis();
        // The interaction renderer is wrapped in the same way before the base class uses it.
        AdRendererDecorator retval = new AdRendererDecorator(interactionAdRender);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    protected RewardVideoAD createRewardVideoAd(Context context, String appId, RewardVideoADListener rewardVideoADListener,
            String extraInfo) {
        long startTime = System.currentTimeMillis();
        Boolean volumeOn = null;
        // mutedConfig 0 leaves volumeOn null so the SDK default applies. A value of 1 gives
        // volumeOn false, and any other non-zero value gives true.
        if (mutedConfig != 0) {
            volumeOn = !(mutedConfig == 1);//是否开启声音播放广告：0代表使用默认，1代表静音
        }
        RewardVideoAD rewardVideoAd = null;
        // Without extraInfo, the constructor with or without the volume flag is chosen. With
        // extraInfo, the volume flag must be passed, so a null volumeOn becomes true there.
        if (TextUtils.isEmpty(extraInfo)) {
            if (volumeOn == null) {
                rewardVideoAd = new RewardVideoAD(context, appId, rewardVideoADListener);
            } else {
                rewardVideoAd = new RewardVideoAD(context, appId, rewardVideoADListener, volumeOn);
            }
        } else {
            if (volumeOn != null) {
                rewardVideoAd = new RewardVideoAD(context, appId, rewardVideoADListener, volumeOn, extraInfo);
            } else {
                rewardVideoAd = new RewardVideoAD(context, appId, rewardVideoADListener, true, extraInfo);
            }
        }
        // The options for server-side reward verification take the user id and custom data from
        // makeRewardCallbackUserid and makeRewardCallbackExtraData. They are attached before the
        // ad is returned, so each ad built here carries them.
        ServerSideVerificationOptions options = new ServerSideVerificationOptions
                .Builder()
                .setUserId(makeRewardCallbackUserid())
                .setCustomData(makeRewardCallbackExtraData())
                .build();
        rewardVideoAd.setServerSideVerificationOptions(options);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    //特定情况下，上层需要获取广告平台在请求时返回的requestId。本方法用来干这事。
    protected void applyPlacementRequestId(Map<String, Object> placementInfo) {
        long startTime = System.currentTimeMillis();
        // Only a String found under the key is copied into mStatisticsAdBean. A null map, a
        // missing key or any other value type leaves the placement request id unchanged.
        if (placementInfo != null) {
            Object object = placementInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (object instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String) object);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void setAdvertisersEvent() {
        long startTime = System.currentTimeMillis();
        // temp stays null unless advertiser information exists, so the finally block writes
        // nothing in that case. If parsing fails partway, the keys already put into temp are still
        // written, and the missing ones read as null.
        JSONObject temp = null;
        try {
            // The cast throws ClassCastException if the information is not a JSONObject; the catch
            // below prints and logs the error.
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null) {
                temp = new JSONObject();
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));

                // A nested JSON object is parsed from the text of one field, with a fallback
                // string when that field is absent. Malformed text throws JSONException, which
                // goes to the catch.
                JSONObject extendDesc = new JSONObject(
                        advertisersInformation.optString(
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        ));
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        extendDesc.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                temp.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        extendDesc.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Copies five values from temp into the statistics bean; a key that was never put, or
            // that was put as null, comes out as null.
            if (temp != null) {
                mStatisticsAdBean.setAdAppName(temp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppDeveloperName(temp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppPackageName(temp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdDesc(temp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdTitle(temp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 非S2S的竞价模式下通知竞胜
    @Override
    protected void biddingECPMWin(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMWin(adLoader);
        // Runs only in non-S2S bidding. The winning eCPM is scaled by 100 and rounded to an int,
        // so 8.8 becomes 880. The subclass is then told it won, after the base class has handled
        // the win.
        if (isBiddingMode() && !isBiddingModeS2s()) {
            biddingPrice = (int) Math.round(getEcpm() * 100);
            notifyBiddingWin();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 非S2S的竞价模式下回传竞败结果
    @Override
    protected void biddingECPMLoss(AdLoader loser) {
        long startTime = System.currentTimeMillis();
        super.biddingECPMLoss(loser);
        // The loser's source type is compared with a fixed value to choose one of two names, which
        // is passed with winPrice to onBiddingResult. This happens only in non-S2S bidding and
        // only after the base class has handled the loss.
        if (isBiddingMode() && !isBiddingModeS2s()) {
            String adSourceName = loser.getSource().getSourceType()
                    .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            onBiddingResult(adSourceName, winPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竞价最高时，调用这个方法，通知竞价成功
     */
    protected abstract void notifyBiddingWin();

    /**
     * 广点通SDK竞价结果通知
     *
     * @param code 取值见 {@link BiddingCode}
     */
    protected abstract void onBiddingResult(String winnerAdnId, int code);

    /**
     * Values passed as winCode to sendTrackingRequest. Within this class, reportBiddingResult
     * sends CODE_1 and a failed S2S bid sends CODE_4.
     */
    public interface BiddingCode {
        int CODE_NEGATIVE_1 = -1;

        int CODE_1 = 1;

        int CODE_2 = 2;

        int CODE_3 = 3;

        int CODE_4 = 4;

        int CODE_5 = 5;
    }

    @Override
    protected void requestBiddingInfo() {
        long startTime = System.currentTimeMillis();
        // Runs only in S2S mode with a request URL. The index placeholder becomes empty for index
        // 0 and the number otherwise, so index 2 gives 2. requestUrl is overwritten with the
        // result, so later calls find no placeholder to replace.
        if (requestUrl != null && property == 5 && biddingMode == 1) {
            requestUrl = requestUrl.replace(indexPlaceholder, index == 0 ? "" : String.valueOf(index));
            // The response and any error are only logged; this request changes no loader state.
            NetRequest requestBuidler = (NetRequest) NetRequest.builder(AdCore.getContext())
                    .url(requestUrl)
                    .success(s -> {
                        logResponse(s.toString());
                    })
                    .fail((i) -> {
                        logResponseError(i);
                    }).build();
            requestBuidler.request();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logResponse(final String response) {
        long startTime = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logResponseError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void reportBiddingResult() {
        long startTime = System.currentTimeMillis();
        // Sends a tracking request with the hash of the adLoader field's source type, the stored
        // lossCode and BiddingCode.CODE_1.
        sendTrackingRequest(FileHashUtils.hash(adLoader.getSource().getSourceType()), lossCode, BiddingCode.CODE_1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void sendTrackingRequest(String md5, int lossCode, final int winCode) {
        long startTime = System.currentTimeMillis();
        // Uses the same guard as requestBiddingInfo. lossCode fills the index placeholder (empty
        // when 0), md5 fills the value placeholder and winCode fills the code placeholder. For
        // example, lossCode 0, an empty md5 and winCode 4 leave both the index and the value empty
        // and set the code to 4.
        if (reportUrl != null && property == 5 && biddingMode == 1) {
            // reportUrl is overwritten with the filled string, so a second call finds no
            // placeholders and sends the values from the first call again.
            reportUrl = reportUrl.replace(indexPlaceholder, lossCode == 0 ? ""
                    : String.valueOf(lossCode))
                    .replace(valuePlaceholder, md5)
                    .replace(codePlaceholder, String.valueOf(winCode));
            LogUtils2.debug(AD_LOG_TAG +
                    StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl);
            // The outcome is only logged through logRequestSent and logRequestError; a failed
            // report does not affect the load.
            NetRequest requestBuidler = (NetRequest) NetRequest.builder(AdCore.getContext())
                    .url(reportUrl)
                    .success(s -> {
                        logRequestSent(s.toString());
                    })
                    .fail((i) -> {
                        logRequestError(i);
                    }).build();
            requestBuidler.request();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logRequestSent(final String response) {
        long startTime = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG +
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logRequestError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG +
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void notifyShowFailed(int code, String message) {
        long startTime = System.currentTimeMillis();
        // With a null listener, nothing is reported.
        if (adListener != null) {
            // An IAdListener2 receives the code and message wrapped in an ErrorInfo, while a plain
            // IAdListener gets only the no-argument callback.
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, message));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678809L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
