package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.b;

import org.json.JSONObject;

public class BasicRequest extends b {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});

    protected BasicRequest(Context context) {
        super(context);
    }


    @Override
    protected String e_() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    void postString(String code, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = b(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            d().a(url).a(body).a(listener).a(errorListener).a(1).a().a();
        } catch (Exception e){
            Logger.error(TAG, e);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    void postCounters(long launchCt, int release, int startCt, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = b(endpoint);
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), release);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), launchCt);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startCt);
            d().a(url).a(body).a(listener).a(errorListener).a(1).a().a();
        } catch (Exception e) {
            Logger.error(TAG, e);
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
