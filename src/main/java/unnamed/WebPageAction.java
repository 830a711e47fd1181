/*
 * Opens an in-app web page when the JSON action string has "action" equal to "webview" and carries
 * a "data" object. It copies page options from "data" into Intent extras and appends the scene
 * path to the "url" field. A page type of 1 picks the style-1 web activity; every other value
 * picks the common one. It returns true only once the activity has been started. Malformed JSON, a
 * missing "data" object or any exception during the build leave the result false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.adcore.web.CommonWebViewStyle1Activity;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.statistics.StatisticsUrlHelper;

import org.json.JSONObject;

public class WebPageAction extends AbstractChainHandler {

    /**
     * Reads "data" before checking the action, but uses it only on the "webview" branch.
     */
    @Override
    public boolean canHandle(Context context, String action) {
        long lastTime = System.currentTimeMillis();
        boolean handled = false;
        try {
            JSONObject jsonObject = new JSONObject(action);
            String actionValue = jsonObject.optString("action");
            JSONObject data = jsonObject.optJSONObject("data");
            // A matching action without a "data" object falls through and returns false.
            if (!TextUtils.isEmpty(actionValue) && actionValue.equals("webview")) {
                //打开相关界面
                if (data != null) {
                    // optInt returns 0 when the key is missing, so such a payload takes the
                    // common-activity branch below.
                    int pageType = data.optInt(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Intent intent = new Intent();
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), pageType);
                    // Each option is copied with its own default: optBoolean(key, true) yields
                    // true and optBoolean(key, false) yields false when the key is absent or not
                    // boolean-coercible, and optString yields an empty string.
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));

                    // A missing "url" gives an empty string, which is still stored and passed to
                    // the path helper.
                    String url = data.optString("url");
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                    // The position id and source are stored raw and also combined into the scene
                    // used for the request URL.
                    String posId = data.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String source = data.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), source);

                    // Example: url "u" with posId "p" and source "s" yields whatever appendAdPath
                    // builds from "u" and SceneAdPath("p","s"); this is the URL stored under
                    // KEY_URL.
                    String requestUrl = StatisticsUrlHelper.appendAdPath(url, new SceneAdPath(posId, source));

                    intent.putExtra(CommonWebViewActivity.KEY_URL, requestUrl);

                    // setFlags replaces all flags, which is harmless here because none were set
                    // earlier; the new-task flag allows starting from a non-Activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The single-argument optBoolean defaults to false.
                    intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}),
                            data.optBoolean(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
                    // The whole data object is handed to JsonRouter after the individual extras,
                    // so any extra it writes under an existing key replaces the value set above.
                    JsonRouter.putJsonExtra(intent, data);
                    JsonRouter.putStringExtras(intent, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                    // Type 1 forces two boolean extras to false; because they are written last,
                    // they override any earlier value under the same keys.
                    if (pageType == 1) {
                        intent.setClass(context, CommonWebViewStyle1Activity.class);
                        intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        intent.putExtra(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    } else {
                        data.optString(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Every type other than 1, including the default 0, opens the common web
                        // activity.
                        intent.setClass(context, CommonWebViewActivity.class);
                    }
                    // handled becomes true only if startActivity returns without throwing.
                    context.startActivity(intent);
                    handled = true;
                }
            }
        } catch (Exception e1) {
            // Any failure is printed and leaves handled false.
            e1.printStackTrace();
        }

        // The elapsed-time print depends only on a fixed constant and never changes the result.
        long executionTime = System.currentTimeMillis() - lastTime;
        if (executionTime > 1692773678634L) {
            System.out.println(executionTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return handled;
    }


}
