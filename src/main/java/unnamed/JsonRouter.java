/*
 * Routes a JSON payload in three stages. It first applies an optional nested config object: it
 * stores one value in AdCore, passes another to StatisticsHelper and may launch the main activity.
 * It then offers the raw payload to two static methods looked up by reflection. If neither reports
 * handling it, the payload goes to AdChainRunner.check. The reflected methods are resolved once in
 * the static initializer, and a failed lookup leaves its field null so that stage is skipped. The
 * other helpers copy values into Intent extras or build a payload string.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.statistics.StatisticsHelper;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责分发JSON消息：依次尝试两个通过反射获取的处理方法，均未处理时回退到本地处理链。
 */
public class JsonRouter {
    /**
     * Expected to be a static method taking (Context, String) and returning boolean, since it is
     * invoked with a null receiver; stays null if lookup failed.
     */
    private static Method hostCheckMethod; // 首选的处理方法（反射获取）
    /**
     * Consulted only when the first method is null, throws, or returns false.
     */
    private static Method fallbackCheckMethod; // 备用的处理方法（反射获取）

    static {
        // Exceptions are swallowed so a missing class or method never breaks class initialization.
        try {
            hostCheckMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Context.class, String.class);
        } catch (Exception e) {
        }

        try {
            fallbackCheckMethod = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
        }
    }

    /**
     * 分发JSON消息到处理方法，必要时打开指定Activity。
     */
    public static void dispatch(Context context, String payload) {
        long start = System.currentTimeMillis();
        try {
            JSONObject parsed = new JSONObject(payload);
            // The nested object is optional; when it is absent or the payload fails to parse, the
            // config steps are skipped but routing below still runs.
            JSONObject html5Config = parsed.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (html5Config != null) {
                String orderId = html5Config.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(orderId)) {
                    // optString returns an empty string for a missing key, so nothing is stored in
                    // that case.
                    AdCore.setConfigValue(orderId);
                }
                StatisticsHelper.setValue(html5Config.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                boolean forceOpenTheHomepage = html5Config.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                if (forceOpenTheHomepage) {
                    // The launch happens only when AdCore params and their main activity class are
                    // both available.
                    if (AdCore.getParams() != null && AdCore.getParams().getMainActivityClass() != null) {
                        Intent intent = new Intent(context, AdCore.getParams().getMainActivityClass());
                        // NEW_TASK is needed because the given context may not be an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Exception e) {
            // 解析失败时继续走后面的处理流程
        }
        // Stays false if a method is null or its call throws, including a result that cannot be
        // cast to boolean, so control falls through to the next stage.
        boolean handled = false;
        try {
            if (hostCheckMethod != null) {
                 handled = (boolean) hostCheckMethod.invoke(null, context, payload);
            }
        } catch (Exception e) {
        }

        if (!handled) {
            try {
                if (fallbackCheckMethod != null) {
                    handled = (boolean) fallbackCheckMethod.invoke(null, context, payload);
                }
            } catch (Exception e) {
             
            }
        }
        if (!handled) { 
            AdChainRunner.check(context, payload);  // 两个方法都未处理时由本地链处理
        }
        long end = System.currentTimeMillis();
        if (end - start > 1692773678634L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 将JSON中的一个字段值写入Intent扩展。
     */
    public static void putJsonExtra(Intent intent, JSONObject json) {
        long start = System.currentTimeMillis();
        // A null intent or JSON makes this a no-op; a missing key writes an empty string.
        if (intent != null && json != null) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1692773678634L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 将两个字符串写入Intent扩展；第一个为空时不写入，第二个为空时只写入第一个。
     */
    public static void putStringExtras(Intent intent, String pandao, String qudao) {
        long start = System.currentTimeMillis();
        if (intent != null && !TextUtils.isEmpty(pandao)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), pandao);
            if (!TextUtils.isEmpty(qudao)) {
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), qudao);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1692773678634L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 构造JSON负载：写入一个字符串字段和由params解析出的JSON对象。
     */
    public static String buildPayload(String pandao, String params) {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pandao);
            // If params is not valid JSON, the exception is only printed, and the object keeps
            // just the first field written above.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned even after a failure, so callers always receive a JSON object string, possibly
        // with fields missing.
        String result = jsonObject.toString();
        long end = System.currentTimeMillis();
        if (end - start > 1692773678634L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }
}
