/*
 * Builds a bid request for one ad placement from app, device, screen, network and identifier data.
 * It serializes the request with fastjson and posts it through the base network client's request
 * builder. The reply is parsed into BidResponse and handed to the caller's RequestCallback, while
 * a Volley failure passes on only its message. One shared instance is created lazily through a
 * holder class, using the core's context.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.net.BaseNetClient;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.base.net.AppIdentity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聚合广告竞价请求
 *
 */
public final class AdBidClient extends BaseNetClient {
    /**
     * Returns the one instance kept in SingletonHolder; the JVM initializes that holder class on
     * the first call, so the constructor runs once, lazily, with class loading making it
     * thread-safe.
     */
    public static AdBidClient getInstance() {
        long start = System.currentTimeMillis();
        AdBidClient retval = SingletonHolder.INSTANCE;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1692773679008L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retval;
    }

    /**
     * Reads AdCore.getContext() during the first getInstance call, so the core context has to be
     * available before any code asks for the client.
     */
    private AdBidClient() {
        super(AdCore.getContext());
    }

    /**
     * codeID的竞价请求
     *
     * @param appId       当前APP id
     * @param codeId      广告codeId
     * @param sdktoken    广告sdktoken
     * @param postFeature 请求表单回调
     */
    public final void requestBid(final String appId, final String codeId, final String sdktoken, final RequestCallback<BidResponse> postFeature) {
        // Builds a fresh request on every call and sends it asynchronously; postFeature is called
        // later from the network callbacks, not before this method returns.
        long start = System.currentTimeMillis();
        BidRequest bidRequest = new BidRequest();
        // The request carries exactly one impression, and codeId becomes its placementid.
        BidRequest.Impression impression = new BidRequest.Impression();
        impression.placementId = codeId;
        impression.displayManager = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        impression.displayManagerVer = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        impression.bidFloorCur = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        List<BidRequest.Impression> impressions = new ArrayList<>();
        impressions.add(impression);
        bidRequest.impressions = impressions;

        //app
        BidRequest.App app = new BidRequest.App();
        app.id = appId;
        app.ver = AppUtils.getAppVersionName();
        app.bundle = AppUtils.getAppPackageName();
        // Orientation here and deviceType below are fixed at 1 for every request.
        app.orientation = 1;
        app.name = AppUtils.getAppName();
        bidRequest.app = app;
        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo.getUserAgent();
        device.deviceType = 1;
        device.brand = Build.BRAND;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        // The w field takes the app-area width from getAppScreenWidth, while screenwidth further
        // down takes the full screen width, so the two can differ; both heights use the full
        // screen height.
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        device.language = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only three operator results set mccmnc; any other value leaves it null, and fastjson
        // leaves null fields out of the JSON by default.
        String simOperator = PhoneUtils.getSimOperatorByMnc();
        if (simOperator.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            device.mccmnc = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (simOperator.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            device.mccmnc = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (simOperator.equals(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            device.mccmnc = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        //network
        final NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Ethernet maps to 101 and Wi-Fi to 100, 2G, 3G and 4G map to their generation number, and
        // every other network type, including no connection, is sent as 0; for example NETWORK_3G
        // yields 3.
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 101;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 100;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 3;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 4;
        } else {
            device.connectionType = 0;
        }

        //device_id
        device.imei = DeviceInfo.getImei(AdCore.getContext());
        // Each raw identifier is sent next to its value passed through FileHashUtils.hash, giving
        // three raw/hash pairs: IMEI, the OAID from the user identity, and the device id.
        device.imeiMd5 = FileHashUtils.hash(device.imei);
        device.oaid = AdCore.getUserIdentity().getOaid();
        device.oaidMd5 = FileHashUtils.hash(device.oaid);
        device.dpid = DeviceInfo.getDeviceId(AdCore.getContext());
        device.dpidMd5 = FileHashUtils.hash(device.dpid);
        device.screenHeight = ScreenUtils.getScreenHeight();
        device.screenWidth = ScreenUtils.getScreenWidth();


        bidRequest.device = device;

        // The token is forwarded unchanged from the caller.
        bidRequest.sdktoken = sdktoken;


        String url = AppIdentity.buildUrl(AppIdentity.getHost(),
            com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        try {
            // Serializes with fastjson first so the @JSONField wire names apply, then wraps the
            // text in an org.json object because the request builder takes that type; a
            // JSONException here is swallowed, no request goes out and the callback never fires.
            JSONObject bidRequestJson = new JSONObject(JSON.toJSONString(bidRequest));
            ((NetRequest) NetRequest.builder(context)
                .url(url)
                .json(bidRequestJson)
                .method(1)
                .success(response -> handleResponse(postFeature, response))
                .fail(error -> handleError(postFeature, error))
                .build())
                .request();
        } catch (JSONException e) {
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1692773679008L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void handleResponse(RequestCallback<BidResponse> postFeature, JSONObject response) {
        long start = System.currentTimeMillis();
        BidResponse bidResponse = JSON.parseObject(response.toString(), BidResponse.class);
        postFeature.onSuccess(bidResponse);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1692773679008L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the VolleyError's message reaches the caller, so the status code and response body are
     * dropped; the message may be null, as Throwable allows.
     */
    private static void handleError(RequestCallback<BidResponse> postFeature, VolleyError error) {
        long start = System.currentTimeMillis();
        postFeature.onFailure(error.getMessage());
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1692773679008L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected String getEndpoint() {
        long start = System.currentTimeMillis();
        String str = null;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1692773679008L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
    private static class SingletonHolder {
        private static final AdBidClient INSTANCE = new AdBidClient();
    }
}
