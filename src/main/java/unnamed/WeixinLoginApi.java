/*
 * WeChat sign-in and sign-out, each reporting through a LoadResultCallback.
 */
package unnamed;

import android.content.Context;

public interface WeixinLoginApi {
    void loginWeixin(Context context, LoadResultCallback callback);

    void logoutWeixin(Context context, LoadResultCallback callback);
}
