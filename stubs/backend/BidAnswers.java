package backend;

import com.google.protobuf.InvalidProtocolBufferException;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingBean;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean;
import com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the backend stand-in: the server-side bidding of the CSJ, Kuaishou, GDT and Sigmob ad units. An ad unit bids the price
 * set for it with bid(); the answer's win and loss notice URLs point back at the backend, with the macros the loaders
 * fill in. An ad unit without a price gets no bid.
 */
public final class BidAnswers {
    public static final String PRICE_MACRO = "${PRICE}";
    public static final String SECOND_PRICE_MACRO = "${SECOND_PRICE}";
    public static final String WIN_PRICE_MACRO = "${WIN_PRICE}";
    private static final Map<String, Long> PRICES = new ConcurrentHashMap<>();

    private BidAnswers() {
    }

    /** the ad unit bids priceInCents from now on */
    public static void bid(String adUnitId, long priceInCents) {
        PRICES.put(adUnitId, priceInCents);
    }

    public static void clear() {
        PRICES.clear();
    }

    /** the bid answer to a bid request body, or null when the body is no bid request */
    static byte[] answer(byte[] body) {
        try {
            GDTS2SBiddingBean.Req gdt = GDTS2SBiddingBean.Req.parseFrom(body);
            if (gdt.hasDevice() && !gdt.getExt().getBuyerId().isEmpty() && gdt.getImpCount() > 0
                    && gdt.getUnknownFields().asMap().isEmpty()) {
                return gdt(gdt.getImp(0).getTagid());
            }
        } catch (InvalidProtocolBufferException ignored) {
        }
        try {
            KuaiShouS2SBiddingBean.Req ks = KuaiShouS2SBiddingBean.Req.parseFrom(body);
            if (!ks.getSdkToken().isEmpty() && ks.getAdImpInfoCount() > 0 && ks.getUnknownFields().asMap().isEmpty()) {
                return kuaishou(String.valueOf(ks.getAdImpInfo(0).getPosId()));
            }
        } catch (InvalidProtocolBufferException ignored) {
        }
        try {
            CSJS2SBiddingBean.Req csj = CSJS2SBiddingBean.Req.parseFrom(body);
            if (!csj.getToken().isEmpty() && csj.getAdsLotsCount() > 0 && csj.getUnknownFields().asMap().isEmpty()) {
                return csj(csj.getAdsLots(0));
            }
        } catch (InvalidProtocolBufferException ignored) {
        }
        return null;
    }

    private static String notice(String kind, String adUnitId, String macro) {
        return AppIdentity.getHost() + "?" + kind + "=" + adUnitId + "&price=" + macro;
    }

    private static byte[] kuaishou(String posId) {
        KuaiShouS2SBiddingBean.KsOriginResponse.Builder response = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                .setResult(1);
        Long price = PRICES.get(posId);
        if (price != null) {
            response.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().setEcpm(price)
                    .setWinNoticeUrl(notice("ks_win", posId, PRICE_MACRO) + "&second=" + SECOND_PRICE_MACRO)
                    .setLossNoticeUrl(notice("ks_loss", posId, WIN_PRICE_MACRO)));
        } else {
            response.setErrorMsg("no bid");
        }
        return KuaiShouS2SBiddingBean.Resp.newBuilder().setKsOriginResponse(response).build().toByteArray();
    }

    /** the JSON bid answer to a Sigmob bid request (one with an SDK token), or null for any other body */
    static String answerJson(String body) {
        try {
            org.json.JSONObject request = new org.json.JSONObject(body);
            org.json.JSONArray imp = request.optJSONArray("imp");
            if (request.optString("sdktoken").isEmpty() || imp == null || imp.length() == 0) {
                return null;
            }
            String placementId = imp.getJSONObject(0).optString("placementid");
            org.json.JSONObject answer = new org.json.JSONObject().put("code", 0).put("bidid", "bid-" + placementId);
            Long price = PRICES.get(placementId);
            if (price == null) {
                return answer.put("nbr", "no bid").toString();
            }
            org.json.JSONObject bid = new org.json.JSONObject().put("price", String.valueOf(price))
                    .put("nurl", notice("sigmob_win", placementId, "__PRICE__"))
                    .put("lurl", notice("sigmob_loss", placementId, "__PRICE__") + "&reason=__REASON__&winner=__ADN__");
            return answer.put("seatbid", new org.json.JSONArray().put(new org.json.JSONObject()
                    .put("bid", new org.json.JSONArray().put(bid)))).toString();
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /** GDT's notice urls carry the macros GdtRewardVideoLoader fills in: the rank, the winner and the result */
    private static byte[] gdt(String tagId) {
        GDTS2SBiddingBean.Resp.Builder response = GDTS2SBiddingBean.Resp.newBuilder().setToken("token-" + tagId);
        Long price = PRICES.get(tagId);
        if (price != null) {
            response.addSeatbid(GDTS2SBiddingBean.SeatBid.newBuilder().addBid(GDTS2SBiddingBean.Bid.newBuilder()
                    .setPrice(price)
                    .setNurl(notice("gdt_win", tagId, "__INDEX__"))
                    .setLurl(notice("gdt_loss", tagId, "__INDEX__") + "&winner=__VALUE__&code=__CODE__")));
        } else {
            response.setNbr("no bid");
        }
        return response.build().toByteArray();
    }

    /** the slot names the app, the request and the code id, in one string: the code id is its end. BaseAdWorker sends
     *  the win URL as it comes, so it carries the price itself */
    private static byte[] csj(String slot) {
        for (Map.Entry<String, Long> entry : PRICES.entrySet()) {
            if (slot.endsWith(entry.getKey())) {
                String codeId = entry.getKey();
                return CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(0).setAdm("adm-" + codeId)
                        .setPrice(entry.getValue() / 100.0)
                        .addWinNoticeUrl(notice("csj_win", codeId, String.valueOf(entry.getValue())))
                        .addLossNoticeUrl(notice("csj_loss", codeId, WIN_PRICE_MACRO)).build().toByteArray();
            }
        }
        return CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(20001).setDesc("no bid").build().toByteArray();
    }
}
