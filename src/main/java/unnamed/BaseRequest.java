/*
 * Sends a parameter string as a one-key JSON object, optionally encrypted first, and turns the
 * reply back into a typed result. execute builds the body with wrapParams, hands it to
 * RequestBuilder, and routes the reply to onSuccess or onError. onSuccess calls parseResponse,
 * which decrypts through decodeResponse and binds the result with fastjson to the class found by
 * getResponseType. Subclasses supply only the encryptor and decryptor, and must fix T in their
 * declared superclass. Each non-abstract method also prints its elapsed milliseconds when they
 * exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.CallbackDispatcher;
import com.telmeno.core.base.net.RequestBuilder;
import com.telmeno.core.base.net.RequestCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求基类
 *
 */
public abstract class BaseRequest<T> {

    /**
     * Returns as soon as the request is handed over, and the callback is reached later through the
     * two listeners. params is never the body itself; it is sent only inside the wrapper built by
     * wrapParams.
     */
    void execute(Context context, String url, String params, final RequestCallback<T> callback) {
        long t = System.currentTimeMillis();
        // 请求参数可能包含密码等敏感信息，不写入日志
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final
        JSONObject requestJson = wrapParams(params);
        RequestBuilder.create(context).url(url)
                .method(1)
                .json(requestJson)
                .success(new Response.Listener<JSONObject>() {
                    public void onResponse(JSONObject response) {
                        onSuccess(callback, response);
                    }
                })
                .fail(new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
                        onError(callback, error);
                    }
                })
                .build()
                .request();
        if (System.currentTimeMillis() - t > 1692773678905L) {
            System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Parses only when a callback exists, so with a null callback the response is logged and then
     * dropped. A null result, from a failed decode or an unresolved type, is still dispatched as a
     * success, so callbacks must accept a null payload.
     */
    private void onSuccess(RequestCallback callback, JSONObject response) {
        long t = System.currentTimeMillis();
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        if (callback != null) {
            T result = parseResponse(response);
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(result == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : result).toString());
            CallbackDispatcher.dispatchSuccess(callback, result);
        }
        if (System.currentTimeMillis() - t > 1692773678905L) {
            System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Static because it needs no subclass hooks. Only the error message, which may be null,
     * reaches the callback, so status codes and response bodies are not passed on.
     */
    private static void onError(RequestCallback callback, VolleyError error) {
        long t = System.currentTimeMillis();
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        if (callback != null) {
            CallbackDispatcher.dispatchError(callback, error.getMessage());
        }
        if (System.currentTimeMillis() - t > 1692773678905L) {
            System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * getEncryptor is called twice, so it should return the same cipher each time; with none, the
     * plain string is sent. A JSONException from put is only printed, and the empty object is then
     * sent.
     */
    private JSONObject wrapParams(String plainParams) {
        long t = System.currentTimeMillis();
        String params = plainParams;
        if (getEncryptor() != null) {
            params = getEncryptor().process(plainParams);
        }

        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() - t > 1692773678905L) {
            System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return json;
    }

    /**
     * The decryptor receives the whole response as JSON text, not a single field, and must return
     * text that parses as a JSON object. Otherwise the parse error is printed and null is
     * returned. With no decryptor, the response is simply round-tripped into an equal new object.
     */
    private JSONObject decodeResponse(JSONObject response) {
        long t = System.currentTimeMillis();
        if (response == null) {
            if (System.currentTimeMillis() - t > 1692773678905L) {
                System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return null;
        }

        String responseText = response.toString();

        if (getDecryptor() != null) {
            responseText = getDecryptor().process(responseText);
        }

        JSONObject decodeJson = null;
        try {
            decodeJson = new JSONObject(responseText);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (System.currentTimeMillis() - t > 1692773678905L) {
            System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return decodeJson;
    }

    /**
     * Returns null when decoding fails or no response class is found; otherwise fastjson binds the
     * decoded JSON text to that class.
     */
    private T parseResponse(JSONObject response) {
        long t = System.currentTimeMillis();
        JSONObject decodeJson = decodeResponse(response);
        Class<T> responseClass = getResponseType();
        if (decodeJson == null) {
            if (System.currentTimeMillis() - t > 1692773678905L) {
                System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return null;
        }

        T result = null;
        if (responseClass != null) {
            result = JSON.parseObject(decodeJson.toString(), getResponseType());
        }

        if (System.currentTimeMillis() - t > 1692773678905L) {
            System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Reads T from the direct superclass's generic signature, so subclasses must declare that
     * superclass with a type argument. For example, GameAccountLogin extends
     * RsaEncryptedRequest<GameAccountLoginResponse>, so this yields GameAccountLoginResponse. An
     * argument such as List<X> is not a Class, so the cast fails inside the try and null is
     * returned.
     */
    private Class<T> getResponseType() {
        long t = System.currentTimeMillis();
        ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        Class tClass = null;
        if (type != null) {
            Type[] typeArguments = type.getActualTypeArguments();
            try {
                tClass = (Class) typeArguments[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (System.currentTimeMillis() - t > 1692773678905L) {
            System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return tClass;
    }

    /**
     * get Request parameters encryptor
     * @return encryptor
     */
    protected abstract StringCipher getEncryptor();

    /**
     * get Response parameters decryptor
     * @return decryptor
     */
    protected abstract StringCipher getDecryptor();
}
