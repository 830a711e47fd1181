/*
 * Builds the ad request for one ad position on the TTAdSdk (Pangle) SDK. When the position runs in
 * server-to-server bidding mode, it first fetches a bid and later reports how the auction ended.
 * loadAfterInit is the entry point: in bidding mode it asks BiddingRequester for a bid using the
 * subclass's bid token, then moves the result to the main thread, where a good response is stored
 * through setBidResponseExtras and a bad one becomes a load failure; otherwise it calls doLoad at
 * once. createAdSlot reads the shared adMarkup and renderControl fields to build the slot, and
 * onAdLoaded puts the price into adMarkup before the base class carries on. reportWin, reportLoss
 * and biddingS2sHadLoadGetNoAD each parse a stored JSON array of URLs and send one request per
 * URL. setAdvertisersEvent and applyRequestIds copy advertiser details and request ids into
 * mStatisticsAdBean.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses must supply getBidToken. They may override configureBuilder and getAdInstance to add
 * slot settings or expose the SDK ad object used in error statistics.
 */
public abstract class BaseAdWorker extends AdLoader {

    protected BaseAdWorker(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adConfig,
                        IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, adSource, adConfig, adListener, params, sceneAdId);
    }

    /**
     * Bid markup taken from the bidding response in processBidResult. A non-empty value makes
     * createAdSlot attach it with withBid, and onAdLoaded rewrites a price macro inside it.
     */
    protected String adMarkup;
    /**
     * Defaults to false, so createAdSlot asks for render control only once something sets this to
     * true.
     */
    protected boolean renderControl;


    @Override
    protected void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        // Scales the inherited priceRatio down by 1000 and then by 100, so a ratio of 150000
        // becomes 150000 / 1000 = 150, then 150 / 100 = 1.5.
        double price = ((double) priceRatio) / 1000D / 100D;
        // The substitution is skipped when the loader config disables price macros or no markup
        // was received. String.replace swaps every occurrence of the macro, not just the first.
        if(!AdLoaderConfig.getInstance().isPriceMacroDisabled() && adMarkup != null){
            adMarkup = adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(price));
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSceneAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSceneAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }




        // The price is already in adMarkup when the base class's loaded handling runs.
        super.onAdLoaded();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Starts from the full app screen size: pixels for image ads and the same size converted to dp
     * for template (express) views. It also requests one vertical ad with deep-link support, and
     * fills the user id and media extra from the inherited reward-callback helpers. Later steps
     * may overwrite these defaults, so the order below matters.
     */
    protected AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        int imageWidth = ScreenUtils.getAppScreenWidth();
        int imageHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                //图片
                .setImageAcceptedSize(imageWidth, imageHeight)
                //模版
                .setExpressViewAcceptedSize(SizeUtils.px2dp((float) imageWidth), SizeUtils.px2dp((float) imageHeight))
                .setUserID(makeRewardCallbackUserid())//用户id,必传参数
                .setMediaExtra(makeRewardCallbackExtraData())//附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL);//必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL


        // The hook runs after the defaults, so an override can replace any of them. The splash
        // sizing further down still runs after it and can overwrite the sizes again.
        configureBuilder(adSlotBuilder);

        if (renderControl) {
            adSlotBuilder.supportRenderControl();
        }

        // TextUtils.isEmpty treats both null and "" as empty, so the slot carries a bid only after
        // a bid response supplied non-empty markup.
        if (!TextUtils.isEmpty(adMarkup)) {
            adSlotBuilder.withBid(adMarkup);
        }

        //更优化的尺寸计算
        if (getAdSourceType() == AdSourceType.SPLASH) {
            // Splash slots are sized to the banner container when one is given. A width or height
            // of 0, as before layout has measured the view, falls back to the screen size. A null
            // params or container leaves the screen-size defaults from above. For example, a
            // 1080x1920 px container on a density-3 screen gives an image size of 1080x1920 and an
            // express size of 360x640 dp.
            if (params != null) {
                ViewGroup bannerContainer = params.getBannerContainer();
                if (bannerContainer != null) {
                    int containerWidth = bannerContainer.getWidth();
                    int containerHeight = bannerContainer.getHeight();

                    if (containerWidth > 0 && containerHeight > 0) {
                        adSlotBuilder.setImageAcceptedSize(containerWidth, containerHeight);
                        adSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp((float) containerWidth), SizeUtils.px2dp((float) containerHeight));
                    } else {
                        adSlotBuilder.setImageAcceptedSize(imageWidth, imageHeight);
                        adSlotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp((float) imageWidth), SizeUtils.px2dp((float) imageHeight));
                    }
                }
            }
        }

        AdSlot adSlot = adSlotBuilder.build();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSlot;
    }

    /**
     * When prime-rit is enabled in the loader config, it tags the slot with the inherited
     * targetCSJPrimeId and randomCsjSeqId and logs both with the position id. Otherwise it only
     * logs the position id. Subclasses that override this hook should call it through super to
     * keep that tagging.
     */
    protected void configureBuilder(AdSlot.Builder adSlotBuilder) {
        long startTime = System.currentTimeMillis();
        if(AdLoaderConfig.getInstance().isPrimeRitEnabled()){
            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetCSJPrimeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + randomCsjSeqId);
            adSlotBuilder.setPrimeRit(targetCSJPrimeId).setAdloadSeq(randomCsjSeqId);
        }else {
            LogUtils2.info(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gets the SDK's global ad manager and creates a TTAdNative for this loader's context, which
     * subclasses can use to issue the slot from createAdSlot.
     */
    protected TTAdNative createAdNative2() {
        long startTime = System.currentTimeMillis();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(context);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ttAdNative;
    }

    /**
     * Always reports that eCPM can be calculated for this source.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Sends win notices only when a winNoticeUrl string exists and the loader is in bidding mode.
     * The string is read as a JSON array of URLs, the same format processBidResult produces with
     * JSON.toJSONString. Each URL is requested exactly as stored, with no macro substitution, and
     * the callbacks below only log the outcome.
     */
    @Override
    protected void reportWin() {

        long startTime = System.currentTimeMillis();
        if (winNoticeUrl != null) {
            if (isBiddingMode()) {
                List<String> bidUrls = JSON.parseArray(winNoticeUrl, String.class);
                // A null parse result sends nothing. Each URL otherwise gets its own independent
                // request, so one failing notice does not stop the rest.
                if (bidUrls != null) {
                    for (String url : bidUrls) {
                        //路径参数未处理
                        NetRequest req = (NetRequest) NetRequest.builder(AdCore.getApplication())
                                .url(url)
                                .success(response -> onBidSuccess(response))
                                .fail(error -> onBidError(error))
                                .build();

                        req.request();
                    }

                }
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onBidSuccess(JSONObject response) {
        long startTime = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onBidError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends loss notices only in bidding mode with a non-null lossNoticeUrl. Each URL first has
     * one fixed macro replaced, then ${WIN_PRICE} replaced with the string form of winPrice, then
     * a third macro replaced with s2, which is derived from the winning loader's source type.
     */
    @Override
    protected void reportLoss() {
        long startTime = System.currentTimeMillis();
        if (lossNoticeUrl != null) {
            if (isBiddingMode()) {
                // Stays empty when no winner loader is known or its source type matches none of
                // the six compared values. The winner macro is then replaced with nothing.
                String s2 = "";
                if (winnerAdLoader != null) {
                    // The comparisons run in order and stop at the first match, so at most one
                    // value is assigned to s2.
                    String sourceType = winnerAdLoader.getSource().getSourceType();
                    if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        s2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        s2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        s2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        s2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        s2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        s2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }

                List<String> noticeUrls = JSON.parseArray(lossNoticeUrl, String.class);
                if (noticeUrls != null) {
                    for (String urls : noticeUrls) {
                        // Replacements are applied one after another to the same string, so a
                        // value inserted by an earlier step is also searched by the later ones.
                        String realUrl = urls.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        realUrl =  realUrl.replace("${WIN_PRICE}", String.valueOf(winPrice));

                        realUrl = realUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), s2);
                        LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(winPrice) + StringDecoder.decode(new byte[]{}, new byte[]{}) + s2);

                        // Fires the request for each rewritten URL. Its callbacks only log, so the
                        // outcome never changes loader state.
                        NetRequest req = (NetRequest) NetRequest.builder(AdCore.getApplication())
                                .url(realUrl)
                                .success(response -> onNoticeResponse(response))
                                .fail(error -> onNoticeError(error))
                                .build();

                        req.request();
                    }

                }
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onNoticeResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onNoticeError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs when a server-to-server bid was won but the load then returned no ad. After the base
     * class handles it, every loss-notice URL is sent with only the first fixed macro replaced.
     * Unlike reportLoss, no price or winner value is filled in, and there is no bidding-mode or
     * null check on lossNoticeUrl here.
     */
    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        long startTime = System.currentTimeMillis();
        super.biddingS2sHadLoadGetNoAD();
        List<String> noticeUrls = JSON.parseArray(lossNoticeUrl, String.class);
        if (noticeUrls != null) {
            for (String urls : noticeUrls) {
                String realUrl = urls.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + realUrl);


                NetRequest req = (NetRequest) NetRequest.builder(AdCore.getApplication())
                        .url(realUrl)
                        .success(response -> onS2sResponse(response))
                        .fail(error -> onS2sError(error))
                        .build();

                req.request();
            }

        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onS2sResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onS2sError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses between the bidding path and a direct doLoad. In bidding mode the actual load is not
     * started here; only the bid request is sent, and its outcome arrives later through the
     * callback.
     */
    @Override
    protected void loadAfterInit() {
        long startTime = System.currentTimeMillis();
        //当前广告是否是S2S模式
        if (this.isBiddingMode()) {

            // An empty or null token fails the load at once with code 504, without any network
            // call.
            if (TextUtils.isEmpty(getBidToken())) {
                postLoadFailure(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                if (cost > 1692773678975L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Both outcomes of the bid request end on the main thread: success goes through
            // handleBidResponse, and failure goes through postLoadFailure.
            BiddingRequester.getInstance().requestBidding(getBidToken(), sceneAdId, positionId, new RequestCallback<CSJS2SBiddingBean.Resp>() {
                @Override
                public void onSuccess(CSJS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();
                    handleBidResponse(response);
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1692773678975L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleBidResponse(CSJS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();

                    // Moves the work to the main thread, so the isTimeOut check and the writes to
                    // adMarkup happen on the same thread as the failure handling.
                    ThreadDispatcher.postToMainThread(() -> processBidResult(response));
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1692773678975L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }

                private void processBidResult(CSJS2SBiddingBean.Resp response) {
                    long startTime = System.currentTimeMillis();
                    // A response that arrives after the loader has timed out is dropped. No
                    // failure is posted and no fields are changed.
                    if (isTimeOut) {
                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        if (cost > 1692773678975L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    //返回广告数据
                    adMarkup = response.getAdm();
                    try {
                        if (!TextUtils.isEmpty(adMarkup)) {
                            // The price is turned into text and parsed, so 1200 becomes "1200" and
                            // then 1200.0. A value that cannot be parsed throws here; the
                            // exception is caught and leads to the failure path below.
                            Double inPrice = Double.parseDouble(String.valueOf(response.getPrice()));
                            List<String> listWin = response.getWinNoticeUrlList();
                            List<String> listLose = response.getLossNoticeUrlList();
                            // The win and loss URL lists are stored as JSON-array strings, the
                            // same format reportWin and reportLoss parse back.
                            setBidResponseExtras(adMarkup, inPrice, JSON.toJSONString(listWin), JSON.toJSONString(listLose));

                            long endTime = System.currentTimeMillis();
                            long cost = endTime - startTime;
                            if (cost > 1692773678975L) {
                                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    } catch (Exception exception) {
                    }
                    //接口回来了，但是发生其他异常了，属于加载异常
                    String errorCode = String.valueOf(response.getStatusCode());
                    String errorMessage = response.getDesc();
                    postLoadFailure(errorCode, TextUtils.isEmpty(errorMessage) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : errorMessage);
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1692773678975L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A failed bid request is treated like a missing token: code 504, with the
                // callback's message passed through.
                @Override
                public void onFailure(String message) {
                    long startTime = System.currentTimeMillis();
                    postLoadFailure(String.valueOf(504), message);
                    long endTime = System.currentTimeMillis();
                    long cost = endTime - startTime;
                    if (cost > 1692773678975L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Positions that are not in bidding mode skip the bid request and load immediately.
            doLoad();
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always posts to the main thread, so failure handling is serialized with processBidResult and
     * sees the same isTimeOut value.
     */
    private void postLoadFailure(String errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.postToMainThread(() -> handleLoadFailure(errorCode, errorMessage));
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignored once the loader has timed out. Otherwise it hands over to the next loader first,
     * then records the failure statistic as the code and message joined by a separator, then sends
     * loss notices through reportLoss. If no winner loader is known, the winner macro in those
     * notices is left empty.
     */
    private void handleLoadFailure(String errorCode, String errorMessage) {
        long startTime = System.currentTimeMillis();
        if (isTimeOut) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1692773678975L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //当前广告失败逻辑处理
        loadNext();

        loadFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
        reportLoss();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads two request ids from the auction info map and logs both. Only values that are actually
     * Strings are copied into the statistics bean; a missing key or a non-String value leaves that
     * field unchanged. A null map does nothing.
     */
    protected void applyRequestIds(Map<String, Object> auctionInfo) {
        long startTime = System.currentTimeMillis();
        if (auctionInfo != null) {
            Object placementRequestId = auctionInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object csjRequestId = auctionInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + placementRequestId);
            LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + csjRequestId);
            if (placementRequestId instanceof String) {
                mStatisticsAdBean.setPlacementRequestId(((String) placementRequestId));
            }
            if (csjRequestId instanceof String) {
                mStatisticsAdBean.setCsjRequestId(((String) csjRequestId));
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the advertiser information as a JSONObject and parses a nested JSON string under one
     * key into o, then copies two top-level fields into o. A failed cast or invalid nested JSON is
     * caught as a Throwable. In that case the ad instance's class name is recorded when
     * getAdInstance returns one.
     */
    @Override
    protected void setAdvertisersEvent() {
        long startTime = System.currentTimeMillis();
        JSONObject o = null;
        try {
            JSONObject obj = (JSONObject) (this.getAdvertisersInformation());
            if (obj != null && obj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // If the text here is not valid JSON, the constructor throws before o is assigned,
                // so the finally block then writes nothing.
                o = new JSONObject(obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                o.put(StringDecoder.decode(new byte[]{}, new byte[]{}), obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable e) {
            LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdInstance() != null) {
                mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdInstance().getClass().getName());
            }
        } finally {
            // 无论解析是否出错，已取得的广告主信息都写入统计
            if (o != null) {
                // If o was built but a later put threw, the finally block still writes the five
                // fields from the partly filled object.
                mStatisticsAdBean.setAdAppName(o.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppDeveloperName(o.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdAppPackageName(o.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdDesc(o.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                mStatisticsAdBean.setAdTitle(o.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the token sent to BiddingRequester. A null or empty value makes every bidding-mode
     * load fail with code 504.
     */
    abstract protected String getBidToken();

    /**
     * The base version returns null, so the error path in setAdvertisersEvent records a class name
     * only when a subclass overrides this.
     */
    protected Object getAdInstance() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1692773678975L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
