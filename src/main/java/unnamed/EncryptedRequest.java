/*
 * Sends requests to the service whose name getServiceName returns as "coin", all as POST bodies
 * (method 1). Some senders post plain JSON through requestBuilder(). Others build an inner data
 * object, encrypt its JSON text with AESUtils.encrypt and post an outer body that carries only
 * that ciphertext, through NetRequest.builder(context). Each encrypted payload takes a fresh value
 * from nextSequence, which advances the instance field sequence, and amounts are first turned into
 * three-decimal strings by toDecimal. Exceptions are caught inside each sender and only printed,
 * so callers hear of results only through the listeners they pass in.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.encode.AESUtils;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

public class EncryptedRequest extends BaseNetController {

    /**
     * Seeded once per instance from wall-clock milliseconds plus a random UUID hash, which may be
     * negative, so two instances start from different values.
     */
    private long sequence = System.currentTimeMillis() + UUID.randomUUID().hashCode();

    protected EncryptedRequest(Context context) {
        super(context);
    }

    // advances the sequence by the current nano time and returns the new value
    private long nextSequence() {
        long startTime = System.currentTimeMillis();
        // The compound assignment stores the sum and yields it in one step; long addition has no
        // overflow check and wraps around, e.g. sequence 1000 plus a nanoTime of 500 stores and
        // returns 1500.
        long next = sequence += System.nanoTime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return next;
    }

    @Override
    protected String getServiceName() {
        long startTime = System.currentTimeMillis();
        // Fixed service name for every request made through this controller.
        String result = "coin";
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Posts an empty JSON object to "config/list"; no parameters are taken.
     */
    public void sendBasic(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl("config/list");
        try {
            JSONObject body = new JSONObject();
            requestBuilder().url(url).json(body).success(listener).fail(errorListener).method(1).build().request();
        } catch (Exception e){
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain, unencrypted body with the caller's code under "code".
     */
    public void sendWithParam(String code, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl("config");
        try {
            JSONObject body = new JSONObject();
            body.put("code", code);
            requestBuilder().url(url).json(body).success(listener).fail(errorListener).method(1).build().request();
        } catch (Exception e){
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The inner data object is encrypted and never sent as plain JSON; a null amountVal leaves its
     * key out instead of sending null, and codeVal is sent as a number.
     */
    public void sendEncrypted(String code, int codeVal, Double amountVal, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codeVal);
            if (amountVal != null) {
                // Auto-unboxes amountVal and sends it as a string, e.g. 0.1 becomes "0.100".
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), toDecimal(amountVal).toString());
            }
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            // Each call advances the shared sequence, so two encrypted requests from the same
            // instance carry different values.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextSequence());
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
            // The whole inner JSON text becomes one ciphertext string, and the outer body holds
            // only that string; it is then sent through NetRequest.builder(context) rather than
            // requestBuilder().
            String enc = AESUtils.encrypt(data.toString());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enc);
            ((NetRequest) NetRequest.builder(context).url(url).json(body).success(listener).fail(errorListener).method(1).build()).request();
        } catch (Exception e){
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same encrypt-and-wrap scheme as sendEncrypted, with item and order details added to the
     * inner object.
     */
    public void sendEncryptedDetailed(String code, int codeVal, Double amountVal, String currency, Double price,
                                      String itemId, String itemName, String category, String orderId,
                                      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codeVal);
            if (amountVal != null) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), toDecimal(amountVal).toString());
            }
            // With org.json, putting a null String value removes the key, so a null currency,
            // category, itemId, orderId or itemName is left out of the payload rather than sent as
            // null.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currency);
            if (price != null) {
                // Unlike the amount, price is sent as a JSON number with no rounding to three
                // places.
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), price.doubleValue());
            }
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemId);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), itemName);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextSequence());
            LogUtils2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
            String enc = AESUtils.encrypt(data.toString());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enc);
            ((NetRequest) NetRequest.builder(context).url(url).json(body).success(listener).fail(errorListener).method(1).build()).request();
        } catch (Exception e){
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same scheme as sendEncrypted but posts to "operate" with the inner keys type, coin, code and
     * seq, and does not write the verbose log.
     */
    public void sendEncryptedLite(String code, int codeVal, Double amountVal, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl("operate");
        try {
            JSONObject body = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("type", codeVal);
            if (amountVal != null) {
                // A null amountVal leaves "coin" out entirely; otherwise it is a three-decimal
                // string such as "2.500".
                data.put("coin", toDecimal(amountVal).toString());
            }
            data.put("code", code);
            data.put("seq", nextSequence());
            String enc = AESUtils.encrypt(data.toString());
            // The server receives only {"data": ciphertext}; the keys above exist only inside the
            // encrypted text.
            body.put("data", enc);
            ((NetRequest) NetRequest.builder(context).url(url).json(body).success(listener).fail(errorListener).method(1).build()).request();
        } catch (Exception e){
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain body sent through requestBuilder() with codeVal as a number and code as a string side
     * by side.
     */
    public void sendWithCode(String code, int codeVal, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), codeVal);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            requestBuilder().url(url).json(body).success(listener).fail(errorListener).method(1).build().request();
        } catch (Exception e){
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The code is put into the body as is, with no AESUtils call, although the request goes out
     * through NetRequest.builder(context).
     */
    public void sendEncryptedString(String code, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();

            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            ((NetRequest) NetRequest.builder(context).url(url).json(body).success(listener).fail(errorListener).method(1).build()).request();
        } catch (Exception e){
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Plain body with the caller's code posted to "records".
     */
    public void sendPlain(String code, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl("records");
        try {
            JSONObject body = new JSONObject();
            body.put("code", code);
            requestBuilder().url(url).json(body).success(listener).fail(errorListener).method(1).build().request();
        } catch (Exception e){
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public helper that callers in this class use for every amount they send.
     */
    public BigDecimal toDecimal(double value) {
        long startTime = System.currentTimeMillis();
        // new BigDecimal(double) keeps the exact binary value, e.g. 0.1 is slightly above one
        // tenth, so it rounds to 0.100, and halves round away from zero; NaN or infinity throw
        // NumberFormatException, which the sending methods catch, so no request is made.
        BigDecimal decimal = new BigDecimal(value).setScale(3, BigDecimal.ROUND_HALF_UP);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decimal;
    }
}
