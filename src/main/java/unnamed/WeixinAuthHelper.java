/*
 * Wraps two UMShareAPI calls for WeChat: fetching the user's platform info and deleting the stored
 * authorization. Both pass an anonymous UMAuthListener that forwards the SDK outcome to a
 * LoadResultCallback and skips the report when the callback is null. Completion maps to onResult,
 * an error maps to onError with a message, and a cancel maps to onFinish with no result, so
 * callers must treat onFinish as the end of a flow that produced no data.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuthHelper {

    /**
     * 获取微信用户信息
     */
    public static void fetchWeixinUserInfo(Activity activity, final LoadResultCallback callback) {

        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, final Map<String, String> data) {

                if (callback != null) {

                    // Copies eleven entries from the SDK map into LoadResult fields in order; a
                    // key that is absent from the map leaves its field null.
                    LoadResult result = new LoadResult();

                    result.firstInfo = data.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.secondInfo = data.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.thirdInfo = data.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.fourthInfo = data.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.fifthInfo = data.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.sixthInfo = data.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.seventhInfo = data.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.eighthInfo = data.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.ninthInfo = data.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.tenthInfo = data.get(StringDecoder.decode(new byte[]{},new byte[]{}));
                    result.eleventhInfo = data.get(StringDecoder.decode(new byte[]{},new byte[]{}));

                    callback.onResult(result);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                if (callback != null) {

                    // The message joins a fixed label, the SDK error code i and the throwable's
                    // message, using an empty string when no throwable is given.
                    callback.onError(new StringBuilder().append(StringDecoder.decode(new byte[]{},new byte[]{})).append(i).append(StringDecoder.decode(new byte[]{},new byte[]{})).append(throwable != null ? throwable.getMessage() : "").toString());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

                if (callback != null) {

                    // Cancellation reports onFinish instead of onError, so a cancelled fetch
                    // produces no result object.
                    callback.onFinish();
                }
            }
        });
    }

    /**
     * 解除微信授权
     */
    public static void revokeWeixinAuth(Activity activity, final LoadResultCallback callback) {

        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, final Map<String, String> data) {

                if (callback != null) {

                    // Revocation has no data to return, so onResult receives null; a handler
                    // shared with the fetch must accept a null result.
                    callback.onResult(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                if (callback != null) {

                    // Unlike the fetch error, this message carries neither the error code nor the
                    // throwable's text.
                    callback.onError(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

                if (callback != null) {

                    callback.onFinish();
                }
            }
        });
    }
}
