/* Stand-in for the Baidu Mobads SDK (proprietary, not served): loads self-rendered and template (express) ads for a
   code id. Plain, no network: a load answers on the main thread with one ad, an empty code id with onNoAd. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import java.util.Collections;
import java.util.List;

public class BaiduNativeManager {
    private final Context context;
    private final String codeId;
    private final boolean video;

    public BaiduNativeManager(Context context, String codeId) {
        this(context, codeId, false);
    }

    public BaiduNativeManager(Context context, String codeId, boolean video) {
        this.context = context;
        this.codeId = codeId;
        this.video = video;
    }

    public void setAppSid(String appSid) {
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                listener.onNoAd(-1, "no ad for an empty code id");
                return;
            }
            listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse(codeId, video)));
            if (video) {
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(codeId)) {
                listener.onNoAd(-1, "no ad for an empty code id");
                return;
            }
            listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context, codeId)));
        });
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
