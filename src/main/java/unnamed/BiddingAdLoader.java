/*
 * Gets a price for this ad slot, either by sending a server bid request with the Sigmob SDK token
 * or by loading straight away when bidding mode is off. A bid result is handled on the main
 * thread. The first bid of the first seat, if it has a price, stores its notice URLs, sets the
 * eCPM and starts the ad load. Any other outcome moves on to the next loader and records the
 * failure. The win and loss notices fill macros in the stored URLs, with the price AES-encrypted
 * under the Sigmob app key, and send them. They only fire once a successful bid has set those URLs
 * and bidding mode is still on.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.AdLoaderStratifyGroup;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.sigmobcore.SigmobSource;
import com.sigmob.windad.WindAds;

import java.math.BigDecimal;
import java.util.List;

/**
 * Subclasses supply loadAd() and the other AdLoader hooks. This class only decides whether a bid
 * comes first and sends the notices that follow it.
 */
public abstract class BiddingAdLoader extends AdLoader {

    /**
     * Placeholders in the bid's notice URLs. String.replace swaps every literal occurrence, with
     * no regex meaning.
     */
    private static final String priceMacro = "__PRICE__";
    private static final String lossReasonMacro = "__REASON__";
    private static final String sourceTypeMacro = "__ADN__";

    /**
     * Passes every argument to AdLoader unchanged. The bid fields used below are set later, by
     * onBiddingSuccess.
     */
    public BiddingAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener, AdWorkerParams params, String extraParam) {
        super(context, source, item, listener, params, extraParam);
    }

    /** the ad unit loads without bidding */
    protected void loadDirectly() {
        loadAd();
    }

    /** the bid won a price, in cents: the ad is loaded with the bid's token */
    protected void onBiddingSuccess(String bidToken, double price, String winNoticeUrl, String lossNoticeUrl) {
        // The response's bidId is stored as the bid token. The two URLs kept here are the only
        // inputs to reportWin and reportLoss, which do nothing while these are null.
        this.bidToken = bidToken;
        this.winNoticeUrl = winNoticeUrl;
        this.lossNoticeUrl = lossNoticeUrl;
        // The bid price is divided by 100 before it is stored, so a bid price of "250" becomes an
        // eCPM of 2.5. reportWin multiplies by 100 again.
        setCurADSourceEcpmPrice(price / 100.0);
        loadAd();
    }

    /**
     * Reads the token from the shared WindAds instance at the moment of the request. It goes into
     * the bid request body beside the app id and position id.
     */
    private String fetchSdkToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String sdkToken = WindAds.sharedAds().getSDKToken();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773679004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkToken;
    }

    /**
     * Runs after the SDK has initialised. Bidding mode picks an asynchronous bid request;
     * otherwise the ad loads at once through loadDirectly.
     */
    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isBiddingMode()) {
            // The source must be a SigmobSource, or the cast throws before any request is sent.
            // The callback may arrive after the loader has timed out, so each stage checks
            // isTimeOut.
            AdBidClient.getInstance().requestBid(((SigmobSource) getSource()).getAppId(), positionId, fetchSdkToken(), new RequestCallback<BidResponse>() {
                @Override
                public void onSuccess(BidResponse obj) {
                    long currentTimeMillis = System.currentTimeMillis();
                    handleBidResponse(obj);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1692773679003L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Hands the parsed response to the main thread, so every isTimeOut check and
                // loader call below runs there.
                public void handleBidResponse(BidResponse bidResponse) {
                    long currentTimeMillis = System.currentTimeMillis();
                    ThreadDispatcher.postToMainThread(() -> processBidResult(bidResponse));
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1692773679003L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Drops the result entirely if the loader timed out while the request was in
                // flight. No load, failure stat or loss notice follows in that case.
                private void processBidResult(BidResponse bidResponse) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (isTimeOut) {
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1692773679003L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    String bidId = bidResponse.bidId;
                    List<BidResponse.SeatBid> seatBids = bidResponse.seatBids;
                    // Only the first seat and its first bid are looked at. A null or empty seat
                    // list, bid list or price string falls through to the failure call below.
                    if (!(seatBids == null || seatBids.isEmpty())) {
                        List<BidResponse.SeatBid.Bid> list = seatBids.get(0).bids;
                        if (!(list == null || list.isEmpty())) {
                            BidResponse.SeatBid.Bid bid = list.get(0);
                            String price = bid.price;
                            if (!TextUtils.isEmpty(price)) {
                                // The try covers both the number parse and onBiddingSuccess,
                                // including its loadAd(). A non-numeric price or an exception from
                                // the load turns into a bid failure with the response's no-bid
                                // reason.
                                try {
                                    onBiddingSuccess(bidId, Double.parseDouble(price), bid.winNoticeUrl, bid.lossNoticeUrl);
                                } catch (Exception e) {
                                    dispatchFailure(bidResponse.nbr, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                                    if (currentTimeMillis3 > 1692773679003L) {
                                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return;
                                }
                                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                                if (currentTimeMillis3 > 1692773679003L) {
                                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            }
                        }
                    }
                    // Reached when no usable bid exists. The response's nbr field becomes the
                    // failure code.
                    dispatchFailure(bidResponse.nbr, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis5 > 1692773679003L) {
                        System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Always posts, even when the caller is already on the main thread. onBidFailed
                // therefore runs in a later message and checks the timeout again.
                private void dispatchFailure(String code, String message) {
                    long currentTimeMillis = System.currentTimeMillis();
                    ThreadDispatcher.postToMainThread(() -> onBidFailed(code, message));
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1692773679003L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Failure order: move on to the next loader first, then record the code and
                // message as a load-failure stat, then try the loss notice.
                private void onBidFailed(String code, String message) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A timeout that happens between posting and running still stops the failure
                    // handling here.
                    if (isTimeOut) {
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1692773679003L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    loadNext();
                    loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    // The loss notice only goes out if an earlier successful bid left a loss URL;
                    // a bid that simply failed usually has none.
                    reportLoss();
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis4 > 1692773679003L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A failed network request takes the same failure path as an empty bid. It uses
                // the fixed code String.valueOf(504) in place of a response nbr, and the
                // transport's message.
                @Override
                public void onFailure(String message) {
                    long currentTimeMillis = System.currentTimeMillis();
                    dispatchFailure(String.valueOf(504), message);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1692773679003L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // With bidding off, no token is fetched and no notice URLs are set, so the notice
            // methods stay inactive for this loader.
            loadDirectly();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773679004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the win notice once, as a plain request. Its result is only logged and does not change
     * loader state.
     */
    @Override
    protected void reportWin() {
        long currentTimeMillis = System.currentTimeMillis();
        if (winNoticeUrl != null && isBiddingMode()) {
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The current eCPM times 100, printed through BigDecimal.valueOf, which uses the
            // double's shortest decimal form. An eCPM of 2.5 gives "250.0", and this text is what
            // gets encrypted.
            String bigDecimal = BigDecimal.valueOf(getEcpmByProperty() * 100.0d).toString();
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal);
            // The price is AES-encrypted with the Sigmob app key, and the ciphertext takes the
            // place of every __PRICE__ in the URL.
            String encrypt = AesUtils.encrypt(((SigmobSource) getSource()).getSigmobAppKey(), bigDecimal);
            // The field is overwritten, so a second call finds no macro left and sends the already
            // filled URL again.
            winNoticeUrl = winNoticeUrl.replace(priceMacro, encrypt);
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + winNoticeUrl);
            ((NetRequest) NetRequest.builder(AdCore.getApplication()).url(winNoticeUrl)
                    .success(response -> handleWinResponse(response.toString())).fail(error -> handleWinError(error)).build())
                    .request();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773679004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only logs the outcome. Neither a reply nor an error from a win notice feeds back into
     * loading.
     */
    private void handleWinResponse(String bidResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773679004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleWinError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773679004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds and sends the loss notice, filling the price, loss reason and winner-source macros.
     * It uses the same null-URL and bidding-mode guard as reportWin.
     */
    @Override
    protected void reportLoss() {
        long currentTimeMillis = System.currentTimeMillis();
        int winnerSourceCode;
        if (lossNoticeUrl != null && isBiddingMode()) {
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sceneAdId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoaderStratifyGroup parentGroup = getParentAdLoaderStratifyGroup();
            // The reason code is 2 by default. It becomes 2000 when this loader timed out or its
            // parent stratify group exists and reports a timeout.
            int i = 2;
            if (!((parentGroup == null || !parentGroup.isTimeout()) && !isTimeOut)) {
                i = 2000;
            }
            // Map the winning loader's source type to the code sent in the loss notice
            if (winnerAdLoader != null) {
                String sourceType = winnerAdLoader.getSource().getSourceType();
                int sourceIndex = -1;
                // The switch on hashCode picks a case, and equals confirms the exact,
                // case-sensitive name. A string that shares a hash but differs leaves the index at
                // -1.
                switch (sourceType.hashCode()) {
                    case -1818601297:
                        if (sourceType.equals("Sigmob")) {
                            sourceIndex = 5;
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals("mobvista")) {
                            sourceIndex = 4;
                        }
                        break;
                    case 67034:
                        if (sourceType.equals("CSJ")) {
                            sourceIndex = 0;
                        }
                        break;
                    case 70423:
                        if (sourceType.equals("GDT")) {
                            sourceIndex = 1;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals("baidu")) {
                            sourceIndex = 2;
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals("KuaiShou")) {
                            sourceIndex = 3;
                        }
                        break;
                    default:
                        break;
                }
                // Index to notice code: 0→2, 1→3, 2→5, 3→4, 4→6, 5→1, and -1 for an unknown name →
                // 10001. For example, "Sigmob" gives index 5 and then code 1.
                if (sourceIndex != 0) {
                    winnerSourceCode = sourceIndex != 1 ? sourceIndex != 2 ? sourceIndex != 3 ? sourceIndex != 4 ? sourceIndex != 5 ? 10001 : 1 : 6 : 4 : 5 : 3;
                } else {
                    winnerSourceCode = 2;
                }
            } else {
                // With no winning loader recorded, the same fallback code 10001 is sent as for an
                // unknown source type.
                winnerSourceCode = 10001;
            }
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sceneAdId, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTypeMacro + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerSourceCode);
            // The loss notice reports the stored integer winPrice as is, not this loader's own
            // eCPM. It is encrypted as a whole-number string such as "300".
            int winPrice = this.winPrice;
            LogUtils2.debug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            String encrypt = AesUtils.encrypt(((SigmobSource) getSource()).getSigmobAppKey(), String.valueOf(winPrice));
            // All three macros are filled in one chain and the result replaces the stored URL. A
            // macro absent from the URL is simply left out.
            lossNoticeUrl = lossNoticeUrl.replace(priceMacro, encrypt).replace(lossReasonMacro, String.valueOf(i)).replace(sourceTypeMacro, String.valueOf(winnerSourceCode));
            LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lossNoticeUrl);
            ((NetRequest) NetRequest.builder(AdCore.getApplication()).url(lossNoticeUrl)
                    .success(response -> handleLossResponse(response.toString())).fail(error -> handleLossError(error)).build())
                    .request();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773679004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log-only handlers for the loss notice's reply and error; the loader takes no further action
     * on either.
     */
    private void handleLossResponse(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773679004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleLossError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils2.debug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773679004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * eCPM is reported as computable exactly when bidding mode is on, because only then does
     * onBiddingSuccess set a price from the bid.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isBiddingMode = isBiddingMode();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773679004L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isBiddingMode;
    }

}
