/*
 * Sends a server-to-server bidding request as a protobuf message and hands the decoded response to
 * a callback. requestBidding turns the current network type into a numeric connection code and
 * builds ext, app, imp and device sub-messages. These draw on the arguments, app info, screen
 * size, build properties and device identifiers. It then wraps them in one Req and posts it. On
 * success the response is logged as JSON and passed to onSuccess; on a Volley error only the
 * message reaches onFailure. All callers share one lazily created instance through a holder class.
 */
package unnamed;

import android.os.Build;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.net.BaseNetClient;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.base.utils.StringUtil;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean;

public final class BiddingRequest extends BaseNetClient {

    /**
     * Private, so the only instance comes from the holder. It binds the client to the AdCore
     * context, which must be available when getInstance is first called.
     */
    private BiddingRequest() {
        super(AdCore.getContext());
    }

    public static BiddingRequest getInstance() {
        return BiddingRequest.InstanceHolder.instance;
    }

    /**
     * The string arguments, like the device strings, pass through StringUtil.nonNull before
     * reaching protobuf builder setters, which reject null.
     */
    public final void requestBidding(String appId, String placementId, String ssp, RequestCallback<GDTS2SBiddingBean.Resp> listener) {
        int connectionType;

        // Ethernet maps to 1, Wi-Fi to 2, 2G to 4, 3G to 5 and 4G to 6. Any other type falls to 0,
        // and code 3 is never produced.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        } else {
            connectionType = 0;
        }

        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringUtil.nonNull(ssp))
                .build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringUtil.nonNull(appId))
                .setBundle(StringUtil.nonNull(AppUtils.getAppPackageName()))
                .setName(StringUtil.nonNull(AppUtils.getAppName()))
                .build();
        // The video size uses the app screen's height and width.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(StringUtil.nonNull(placementId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build()
                )
                .build();
        // Device height uses the full screen height while width uses the app screen width, so the
        // two values come from different measurements.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringUtil.nonNull(DeviceInfo.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(StringUtil.nonNull(DeviceInfo.getImei(AdCore.getContext())))
                .setMake(StringUtil.nonNull(Build.MANUFACTURER))
                .setModel(StringUtil.nonNull(Build.MODEL))
                .setOsv(StringUtil.nonNull(Build.VERSION.RELEASE))
                .setOs(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .build()
                )
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringUtil.nonNull(AdCore.getParams().getOaid()))
                        .setAndroidId(StringUtil.nonNull(DeviceInfo.getAndroidId(AdCore.getContext())))
                        .build()
                )
                .build();

        // The default Resp instance tells the builder which message type to parse the reply into.
        // The cast narrows the builder's result to ProtobufRequest.
        ProtobufRequest request = (ProtobufRequest) ProtobufRequest
                .newBuilder(context,
                            GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(GDTS2SBiddingBean.Req.newBuilder()
                        .setExt(ext)
                        .setApp(app)
                        .addImp(imp)
                        .setDevice(device)
                        .build()
                )
                .url(AppIdentity.buildUrl(AppIdentity.getHost(), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})))
                .method(1)
                .success((com.android.volley.Response.Listener<GDTS2SBiddingBean.Resp>) resp -> onBidSuccess(listener, resp))
                .fail((com.android.volley.Response.ErrorListener) err -> onBidError(listener, err))
                .build();
        // Nothing is returned; the outcome arrives only through the success and fail callbacks
        // wired above.
        request.request();
    }

    /**
     * Logs the whole response, printed as JSON by protobuf-java-format, then forwards the same
     * object to the caller.
     */
    private static void onBidSuccess(RequestCallback listener, GDTS2SBiddingBean.Resp resp) {
        LogUtils2.info(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
                , com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})+ JsonFormat.printToString(resp));
        listener.onSuccess(resp);
    }

    /**
     * Only the message is forwarded, and Throwable.getMessage can be null. The error object itself
     * is dropped.
     */
    private static void onBidError(RequestCallback listener, VolleyError err) {
        listener.onFailure(err.getMessage());
    }

    /**
     * This client sets its full URL inside requestBidding rather than using this value.
     */
    @Override
    protected String getEndpoint() {
        return null;
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches InstanceHolder. Class
     * initialization runs once, so concurrent callers get the same object.
     */
    private static class InstanceHolder{
        private static final BiddingRequest instance = new BiddingRequest();
    }

}
