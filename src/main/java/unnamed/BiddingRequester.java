/*
 * Sends a server-to-server bidding request for one ad slot and hands back either the parsed
 * protobuf response or the error message through the caller's RequestCallback. One shared instance
 * is created lazily through a holder class and is built on the core application. Each call goes
 * through a ProtobufRequest whose success and failure lambdas route to static helpers; the success
 * helper logs the response before forwarding it.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.encode.EncodeUtils;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingBean;

/**
 * 请求竞价服务器
 */
public final class BiddingRequester extends BaseNetController {

    /**
     * Holder idiom: the JVM initializes INSTANCE only when getInstance first touches this class,
     * so creation is lazy and needs no locking.
     */
    private static class InstanceHolder {

        private static final BiddingRequester INSTANCE = new BiddingRequester();
    }

    public static BiddingRequester getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        BiddingRequester instance = InstanceHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Private, so getInstance is the only way to get an instance; the application is read from
     * AdCore once, when the holder class is first loaded, and kept for the singleton's life.
     */
    private BiddingRequester() {
        super(AdCore.getApplication());
    }

    /**
     * The body carries the encoded token and a single ad-slot entry made by joining decoded
     * separators with the app id, adType and adSlotId. The URL is built from the configured host
     * and two decoded path parts, and the request is sent with Volley method 1, which is POST.
     */
    public final void requestBidding(String token, String adType, String adSlotId, final RequestCallback<CSJS2SBiddingBean.Resp> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        ((ProtobufRequest) ProtobufRequest.newBuilder(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(CSJS2SBiddingBean.Req.newBuilder().setToken(EncodeUtils.encode(token))
                        .addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdCore.getAppId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId).build())
                .url(AppIdentity.buildUrl(AppIdentity.getHost(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .method(1)
                .success((Response.Listener<CSJS2SBiddingBean.Resp>) resp -> onBiddingSuccess(callback, resp))
                .fail((Response.ErrorListener) error -> onBiddingFailure(callback, error))
                .build()).request();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns null, while requestBidding sets its URL directly.
     */
    @Override
    protected String getServiceName() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Logs the whole response rendered as JSON text, then passes the same object to onSuccess; the
     * raw-typed parameter accepts any RequestCallback.
     */
    private static void onBiddingSuccess(RequestCallback callback, CSJS2SBiddingBean.Resp respBean4Msg) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(respBean4Msg));
        callback.onSuccess(respBean4Msg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Forwards only the error's message, which can be null when the VolleyError carries none; the
     * status and cause are not passed on.
     */
    private static void onBiddingFailure(RequestCallback callback, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        callback.onFailure(error.getMessage());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678991L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
