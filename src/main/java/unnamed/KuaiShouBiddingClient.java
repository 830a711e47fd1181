/*
 * Sends a server-to-server bid request and hands the decoded protobuf response, or the error, back
 * through a RequestCallback. One shared instance, bound to the application from AdCore, is reached
 * through getInstance. requestBid builds a request carrying the encoded SDK token and one
 * impression entry, posts it, and routes the Volley success and error listeners to two private
 * static handlers. On success the response is logged as JSON before the callback sees it; on
 * failure only the error message reaches the callback.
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
import com.telmeno.core.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

public class KuaiShouBiddingClient extends BaseNetController {

    /**
     * Holder idiom: INSTANCE is created when SingletonHolder is first touched, which is the first
     * getInstance call, and JVM class initialization ensures it is created once even when callers
     * race.
     */
    private static class SingletonHolder {
        private static final KuaiShouBiddingClient INSTANCE = new KuaiShouBiddingClient();
    }

    public static KuaiShouBiddingClient getInstance() {
        long startTime = System.currentTimeMillis();;
        KuaiShouBiddingClient kuaiShouBiddingClient = KuaiShouBiddingClient.SingletonHolder.INSTANCE;
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1692773679098L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return kuaiShouBiddingClient;
    }

    /**
     * This runs inside the holder's class initialization, so the application from AdCore is read
     * once, at the first getInstance call, and kept by the base class for the life of the process.
     */
    protected KuaiShouBiddingClient() {
        super(AdCore.getApplication());
    }

    /**
     * posId must parse as a long: Long.parseLong throws NumberFormatException for null, empty or
     * non-numeric input such as "12a" before any request is built. Each request carries exactly
     * one AdImpInfo. The method returns once the request is sent off, and callBack is invoked
     * later from a listener.
     */
    public final void requestBid(String sdkToken, String posId, RequestCallback<KuaiShouS2SBiddingBean.Resp> callBack) {
        long startTime = System.currentTimeMillis();;
        ((ProtobufRequest) ProtobufRequest.newBuilder(context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(
                        KuaiShouS2SBiddingBean.Req.newBuilder()
                                .setSdkToken(EncodeUtils.encode(sdkToken))
                                .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(posId))
                                        .build())
                                .build())
                .url(AppIdentity.buildUrl(AppIdentity.getHost(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                // Volley's Request.Method.POST
                .method(1)
                .success((Response.Listener<KuaiShouS2SBiddingBean.Resp>) resp -> onBidSuccess(callBack, resp))
                .fail((Response.ErrorListener) error -> onBidError(callBack, error))
                .build()).request();
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1692773679098L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logging comes first, so callBack.onSuccess runs only after JsonFormat has rendered the whole
     * response, and it is skipped if that rendering throws.
     */
    private static void onBidSuccess(RequestCallback callBack, KuaiShouS2SBiddingBean.Resp resp) {
        long startTime = System.currentTimeMillis();;
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
        callBack.onSuccess(resp);
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1692773679098L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The callback receives only the message text, which is null when the VolleyError was built
     * without one; the status and cause are dropped.
     */
    private static void onBidError(RequestCallback callBack, VolleyError error) {
        long startTime = System.currentTimeMillis();;
        callBack.onFailure(error.getMessage());
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1692773679098L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getServiceName() {
        long startTime = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1692773679098L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * The host is read from AppIdentity on every call, the same source requestBid uses to build
     * its URL, so both follow any change to the host.
     */
    protected String getBaseUrl() {
        long startTime = System.currentTimeMillis();;
        String host = AppIdentity.getHost();
        long takeTime = System.currentTimeMillis() - startTime;
        if (takeTime > 1692773679098L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }
}
