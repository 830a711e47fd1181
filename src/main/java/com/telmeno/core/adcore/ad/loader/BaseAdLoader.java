package com.telmeno.core.adcore.ad.loader;

import android.content.Context;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * A loader whose network can bid server to server: the bid's token, price and notice urls are kept, the ad is then
 * loaded with the token; a win sends the win notice, a loss the loss report.
 */
public abstract class BaseAdLoader extends AdLoader {
    /** the win notice url of the server-side bid */
    protected String requestUrl;
    /** the loss report url of the server-side bid */
    protected String reportUrl;
    protected String winUrl;
    /** this ad's price, in cents: the server-side bid's, or the network's at a win */
    protected Integer biddingPrice;
    /** the rank of this ad in the bidding, 0 for the first */
    protected int index;
    /** why this ad lost, 0 while it has not */
    protected int lossCode;
    /** the loader that won against this one */
    protected AdLoader adLoader;

    public BaseAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                        IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, listener, params, sceneAdId);
    }

    /** whether the network bids server to server */
    protected boolean isBiddingModeS2s() {
        return false;
    }

    protected void startLoad() {
        loadAd();
    }

    /** the server-side bid: its token, its price in yuan and its notice urls; then the ad is loaded with the token */
    protected void applyBidResult(String token, Double price, String nurl, String lurl) {
        bidToken = token;
        biddingPrice = (int) Math.round(price * 100);
        requestUrl = nurl;
        reportUrl = lurl;
        startLoad();
    }

    /** sends the win notice of the server-side bid */
    protected void requestBiddingInfo() {
    }

    /** sends the loss report of the server-side bid */
    protected void reportBiddingResult() {
    }

    @Override
    protected void biddingECPMWin(AdLoader next) {
        super.biddingECPMWin(next);
        if (isBiddingModeS2s()) {
            requestBiddingInfo();
        }
    }

    @Override
    protected void biddingECPMLoss(AdLoader winner) {
        super.biddingECPMLoss(winner);
        adLoader = winner;
        lossCode = 1;
        if (isBiddingModeS2s()) {
            reportBiddingResult();
        }
    }
}
