/*
 * Runs an Alipay authorization round trip. login asks the account backend for a signed payload
 * through Volley, then hands the response to handleAuthResponse on a background thread. That
 * handler decodes and decrypts the payload, passes it to the Alipay AuthTask, parses the returned
 * map into an AlipayAuthResult and picks one outcome. Each outcome goes through a notify method,
 * which drops the report when the callback is null and otherwise posts it to the main thread, so
 * callers get onSuccess, onCancel or onFailure on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthCallback;
import com.syvetor.basis.utils.CipherUtils;
import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String SUCCESS_STATUS = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * resultStatus value that routes to notifyCancel rather than a failure; it is checked after
     * the success test and before ERROR_STATUS and the sign checks.
     */
    private static final String CANCEL_STATUS = "6001";
    private static final String ERROR_STATUS = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String AUTH_RESULT_CODE = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String EXPECTED_SIGN = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String OTHER_SIGN = StringDecoder.decode(new byte[]{},new byte[]{});
    private static final String AUTH_FAILED_CODE = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * 调起支付宝授权
     *
     * @param activity 界面对象
     * @param callback 支付宝授权回调
     */
    public static void login(final Activity activity, final AlipayAuthCallback callback) {

        // Only exceptions raised while issuing the request reach this catch; anything thrown in
        // the response handler happens later on another thread and is not caught here.
        try {

            AccountRequest.getInstance().requestSignedJson(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // authV2 waits for the user's answer, so it must not run on the main thread
                    ThreadDispatcher.postToBackground(() -> handleAuthResponse(callback, activity, response));
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    notifyVolleyError(callback, error);
                }
            });

        } catch (Exception e) {

            e.printStackTrace();

            notifyFailure(callback, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private static void handleAuthResponse(AlipayAuthCallback callback, Activity activity, JSONObject response) {

        // optJSONObject returns null when data is missing or is not an object, so either case ends
        // with a failure before anything reaches the SDK.
        JSONObject data = response.optJSONObject("data");

        if (data == null) {

            notifyFailure(callback, StringDecoder.decode(new byte[]{},new byte[]{}));

            return;
        }

        // optString returns an empty string when authInfo is absent, so the isEmpty check below
        // covers both a missing and a blank value.
        String orderString = data.optString("authInfo");

        data.optString(StringDecoder.decode(new byte[]{},new byte[]{}));

        if (TextUtils.isEmpty(orderString)) {

            notifyFailure(callback, StringDecoder.decode(new byte[]{},new byte[]{}));

            return;
        }

        // authInfo arrives Base64-encoded and encrypted: it is decoded with Base64.DEFAULT,
        // decrypted by CipherUtils and read as UTF-8 to form the string passed to authV2.
        String orderString0 = new String(CipherUtils.decrypt(Base64.decode(orderString, Base64.DEFAULT)), StandardCharsets.UTF_8);

        // authV2 blocks until the Alipay flow returns, then yields its raw result map.
        Map<String, String> result = new AuthTask(activity).authV2(orderString0, true);

        // Passing true makes the parser strip the surrounding markers from each parsed value
        // before sign, userId and authCode are compared below.
        AlipayAuthResult authResult = new AlipayAuthResult(result, true);

        String resultStatus = authResult.getResultStatus();

        // Success needs both the status and the sign to match. A matching status with a different
        // sign falls through to the later branches.
        if (TextUtils.equals(resultStatus, SUCCESS_STATUS) && TextUtils.equals(authResult.getSign(), EXPECTED_SIGN)) {

            // Even on success, an empty user id or auth code is logged and reported as a failure,
            // so AlipayAuthBean is built only when both values are present.
            if (TextUtils.isEmpty(authResult.getUserId()) || TextUtils.isEmpty(authResult.getAuthCode())) {

                LogUtils2.log(LOG_TAG, StringDecoder.decode(new byte[]{},new byte[]{}));

                notifyFailure(callback, StringDecoder.decode(new byte[]{},new byte[]{}));

            } else {

                notifySuccess(callback, new AlipayAuthBean(authResult.getUserId(), authResult.getAuthCode()));
            }

        } else if (TextUtils.equals(resultStatus, CANCEL_STATUS)) {

            notifyCancel(callback);

        } else if (TextUtils.equals(resultStatus, ERROR_STATUS)) {

            notifyFailure(callback, StringDecoder.decode(new byte[]{},new byte[]{}));

        } else if (TextUtils.equals(authResult.getSign(), OTHER_SIGN)) {

            // Reached when no earlier branch applied and the sign equals OTHER_SIGN; every
            // remaining case uses the generic failure below.
            notifyFailure(callback, StringDecoder.decode(new byte[]{},new byte[]{}));

        } else {

            notifyFailure(callback, StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private static void notifyVolleyError(AlipayAuthCallback callback, VolleyError error) {

        // The message passed on can be null, because VolleyError.getMessage may return null.
        notifyFailure(callback, error.getMessage());
    }

    private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean bean) {

        if (callback != null) {

			ThreadDispatcher.postToMainThread(() -> callback.onSuccess(bean));
		}
    }
	
    private static void notifyCancel(AlipayAuthCallback callback) {

        if (callback != null) {

            ThreadDispatcher.postToMainThread(callback::onCancel);
		}
    }

    /**
     * Shared by every failure path. The message is posted as given, so a null message reaches
     * onFailure unchanged.
     */
    private static void notifyFailure(AlipayAuthCallback callback, String message) {

		if (callback != null) {

            ThreadDispatcher.postToMainThread(() -> callback.onFailure(message));
		}
    }
}
