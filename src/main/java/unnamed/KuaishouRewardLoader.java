/*
 * Loads a Kuaishou reward ad, optionally through a server-to-server bid first. In bidding mode,
 * loadAfterInit gets a bid token from the Kuaishou SDK, sends it to KuaiShouBiddingClient and, on
 * a usable answer, takes the first bid, rewrites its price and win notice URL, and stores the
 * serialized response in bidResponse. buildScene then attaches bidResponse to every scene it
 * builds; outside bidding mode doLoad runs at once. Every failure is posted to the main thread,
 * where handleLoadFail moves to the next loader, records a stat and sends a loss notice. reportWin
 * and reportLoss fill placeholders in the notice URLs and fire one HTTP request each.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Abstract base whose protected helpers (buildScene, checkSdkAndRun, setStatisticsExtra and the
 * bidResponse field) are open to subclasses.
 */
public abstract class KuaishouRewardLoader extends AdLoader {

    /**
     * Values put into ${WIN_SOURCE_TYPE} by reportLoss: 1 when the winner's source type equals one
     * fixed value, 2 otherwise.
     */
    private static final int SOURCE_TYPE_MATCH = 1;
    private static final int SOURCE_TYPE_OTHER = 2;

    /**
     * JSON form of the rewritten bid response; stays null until a bid succeeds, and buildScene
     * only attaches it when it is non-empty.
     */
    protected String bidResponse;

    public KuaishouRewardLoader(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                IAdListener adListener, AdWorkerParams adWorkerParams, String sspAdUnitId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, sspAdUnitId);
    }

    @Override
    protected void loadAfterInit() {
        // 开始加载快手广告
        if (isBiddingMode()) {
            // A null or empty token, for example when the SDK's load manager is not ready, ends
            // the load with code 504 and no bid request.
            String token = fetchBidToken();
            if (TextUtils.isEmpty(token)) {
                reportFailAsync(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // The callback keeps the first bid and hands failures to reportFailAsync, which moves
            // the work to the main thread.
            KuaiShouBiddingClient.getInstance().requestBid(token,
                    positionId, new RequestCallback<KuaiShouS2SBiddingBean.Resp>() {
                        @Override
                        public void onSuccess(KuaiShouS2SBiddingBean.Resp resp) {
                            handleBidResponse(resp); }
                        @Override
                        public void onFailure(String code) {
                            reportFailAsync(String.valueOf(504), code);
                        }
                        private void handleBidResponse(KuaiShouS2SBiddingBean.Resp r) {
                            KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = r.getKsOriginResponse();
                            List<KuaiShouS2SBiddingBean.AdBids> adBids = ksOriginResponse.getAdBidsList();
                            // An empty bid list counts as a failed bid and stops before
                            // adBids.get(0) is read.
                            if (adBids.isEmpty() || TextUtils.isEmpty(String.valueOf(adBids.get(0).getBidEcpm()))) {
                                String errorCode = String.valueOf(504);
                                // Result 1 is reported as 504, and any other result is reported as
                                // its own value, e.g. result 40003 gives code "40003"; the SDK's
                                // error text is appended to the fixed message when present.
                                String code = ksOriginResponse.getResult() == 1L
                                        ? errorCode : String.valueOf(ksOriginResponse.getResult());
                                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (!TextUtils.isEmpty(ksOriginResponse.getErrorMsg())) {
                                    msg += StringDecoder.decode(new byte[]{}, new byte[]{}) + ksOriginResponse.getErrorMsg();
                                }
                                reportFailAsync(code, msg);
                                return;
                            }
                            KuaiShouS2SBiddingBean.AdBids adBid = adBids.get(0);
                            String winNoticeUrl = adBid.getWinNoticeUrl();
                            // 竞胜价格，替换到竞胜通知链接中
                            long currentEcpm = adBid.getEcpm();

                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                // Any ${PRICE} in the URL becomes the raw ecpm, e.g. ecpm 1500
                                // puts "1500" in its place; an empty URL is left as it is.
                                winNoticeUrl = winNoticeUrl.replace("${PRICE}", String.valueOf(currentEcpm));
                            }

                            try {
                                // Protobuf messages cannot be changed in place, so the first bid
                                // and then the whole response are rebuilt through toBuilder with
                                // the new bidEcpm and win notice URL.
                                ksOriginResponse = ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(currentEcpm).setWinNoticeUrl(winNoticeUrl).build()).build();
                                bidResponse = JsonFormat.printToString(ksOriginResponse);
                                // The ecpm is divided by 100 before it is passed on, e.g. 1500
                                // becomes 15.0.
                                Double bidPrice = (adBid.getEcpm() / 100.00d);
                                setBidResponseExtras(bidResponse, bidPrice, winNoticeUrl, adBid.getLossNoticeUrl());
                            }catch (Exception e){
                                String errorCode = String.valueOf(504);
                                String code = ksOriginResponse.getResult() == 1L ? errorCode : String.valueOf(ksOriginResponse.getResult());
                                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (!TextUtils.isEmpty(ksOriginResponse.getErrorMsg())) {
                                    msg += StringDecoder.decode(new byte[]{}, new byte[]{}) + ksOriginResponse.getErrorMsg();
                                }
                                reportFailAsync(code, msg);
                            }
                        }
                    });
        } else {
            // Without bidding, no token or bid request is made and bidResponse is not touched
            // here.
            doLoad();
        }
    }

    /**
     * Runs the action only when the SDK's load manager exists; otherwise control passes to the
     * next loader and a fail stat is recorded without running the action.
     */
    protected void checkSdkAndRun(Runnable action){
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }else{
            action.run();
        }
    }

    @Override
    protected void reportWin() {
        // With no win notice URL, nothing is sent and nothing is logged.
        if (winNoticeUrl != null) {
            LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpmByProperty());
          // ${ECPM} takes getEcpmByProperty() and ${SECOND_PRICE} takes winNoticeParam; the stored
          // winNoticeUrl is not modified.
          String finalWinNoticeUrl = winNoticeUrl.replace("${ECPM}", String.valueOf(getEcpmByProperty())).replace("${SECOND_PRICE}", String.valueOf(winNoticeParam));
            LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + finalWinNoticeUrl);
            ((NetRequest) NetRequest.builder(AdCore.getContext()).url(finalWinNoticeUrl).success(this::onWinNoticeSuccess).fail(this::onWinNoticeError).build()).request();
        }
    }

    /**
     * Both notice callbacks only log; a failed notice is not retried.
     */
    private void onWinNoticeSuccess(JSONObject response) {
        LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onWinNoticeError(VolleyError error) {
        LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void reportLoss() {
        if (lossNoticeUrl != null) {
            int lossSourceType;
            // The winner's source type picks both the numeric type (1 or 2) and, for type 2, the
            // name put into ${WIN_SOURCE}.
            String sourceType = winnerAdLoader.getSource().getSourceType();
            if(sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                lossSourceType=SOURCE_TYPE_MATCH;
            }else{
                lossSourceType=SOURCE_TYPE_OTHER;
            }
            // For source type 1 this default value is what ${WIN_SOURCE} receives; for type 2 one
            // of three fixed matches replaces it, with a fixed fallback for any other type.
            String otherType = StringDecoder.decode(new byte[]{}, new byte[]{});
            if(lossSourceType == SOURCE_TYPE_OTHER){
                if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    otherType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    otherType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    otherType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    otherType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }


            // Three placeholders are filled, e.g. winPrice 12.5 and a non-matching winner give
            // ${WIN_PRICE}=12.5 and ${WIN_SOURCE_TYPE}=2.
            String finalLossUrl = lossNoticeUrl.replace("${WIN_PRICE}", String.valueOf(winPrice)).
                    replace("${WIN_SOURCE_TYPE}", String.valueOf(lossSourceType)).
                    replace("${WIN_SOURCE}",otherType);
            LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lossNoticeUrl);
            LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLossUrl);
            ((NetRequest) NetRequest.builder(AdCore.getContext()).url(finalLossUrl).success(this::onLossNoticeSuccess).fail(this::onLossNoticeError).build()).request();
        }
    }

    private void onLossNoticeSuccess(JSONObject response) {
        LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onLossNoticeError(VolleyError error) {
        LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 是否支持计算 ECPM
     */
    @Override
    public boolean isSupportCalculateECPM() {
        // ECPM is only computed for loads in bidding mode.
        return isBiddingMode();
    }

    private void reportFailAsync(String errorCode, String errorMsg) {
        // Failure handling runs on the main thread no matter which thread the caller is on.
        ThreadDispatcher.postToMainThread(() -> handleLoadFail(errorCode, errorMsg));
    }

    private void handleLoadFail(String errorCode, String errorMsg) {
        // After a timeout, the failure is dropped: no loadNext, stat or loss notice.
        if (isTimeOut) {
            return;
        }
        loadNext();
        loadFailStat(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
        // reportLoss only sends a request when a loss notice URL has been set.
        reportLoss();
    }

    protected KsScene.Builder buildScene() {
        // positionId must parse as a long; a non-numeric id throws NumberFormatException here.
        KsScene.Builder sceneBuilder = new KsScene.Builder(Long.parseLong(positionId));
        Map<String, String> callbackExtrasMap = new HashMap<>();
        // The reward callback extras carry the user id and extra data under two fixed keys.
        callbackExtrasMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), makeRewardCallbackUserid());
        callbackExtrasMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), makeRewardCallbackExtraData());
        sceneBuilder.rewardCallbackExtraData(callbackExtrasMap);
        // Only a scene built after a successful bid carries the bid response, so non-bidding loads
        // use a plain scene.
        if (!TextUtils.isEmpty(bidResponse)) {
            sceneBuilder.setBidResponse(bidResponse);
        }
        return sceneBuilder;
    }

    private String fetchBidToken() {
        if (KsAdSDK.getLoadManager() == null) {
            return null;
        }
        // The token request builds a scene through buildScene, so it includes the same reward
        // callback extras as the load itself.
        return KsAdSDK.getLoadManager().getBidRequestToken(buildScene().build());
    }

    @Override
    protected void setAdvertisersEvent() {
        AdInfo info;
        // Any Throwable from reading or casting the advertiser info is logged, and the statistics
        // are left unchanged.
        try {
            info = (AdInfo) getAdvertisersInformation();
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (info != null && info.adBaseInfo != null) {
            // When an app name exists, the developer and package name are copied with it;
            // otherwise the product name stands in as the app name and those two fields are not
            // set.
            if(!TextUtils.isEmpty(info.adBaseInfo.appName)){
                mStatisticsAdBean.setAdAppName(info.adBaseInfo.appName);
                mStatisticsAdBean.setAdAppDeveloperName(info.adBaseInfo.corporationName);
                mStatisticsAdBean.setAdAppPackageName(info.adBaseInfo.appPackageName);
            }else{
                mStatisticsAdBean.setAdAppName(info.adBaseInfo.productName);
            }
            // The description is copied whenever adBaseInfo exists, whichever name branch was
            // taken.
            mStatisticsAdBean.setAdDesc(info.adBaseInfo.adDescription);
        }
    }

    protected void setStatisticsExtra(Map<String,Object> extra){
        if(extra != null){
            // A null map or a missing request-id key leaves the placement request id unchanged;
            // any other value is stored through toString().
            Object reqId = extra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(reqId != null){
                mStatisticsAdBean.setPlacementRequestId(reqId.toString());
            }
        }
    }
}
