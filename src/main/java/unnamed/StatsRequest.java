/*
 * A BaseNetController subclass that posts statistics as JSON. getServiceName overrides the base
 * hook with a fixed decoded name. postJson builds a URL with the inherited buildUrl and sends the
 * given JSON through the inherited request builder, reporting to the caller's Volley listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

public class StatsRequest extends BaseNetController {
    
    private final String endpoint = StringDecoder.decode(new byte[]{},new byte[]{});
    
    protected StatsRequest(Context context) {
        super(context);
    }
    
    @Override
    protected String getServiceName() {
        long __st = System.currentTimeMillis();
try {
        return StringDecoder.decode(new byte[]{},new byte[]{});
}finally{
long __et=System.currentTimeMillis()-__st;
if(__et>1692773679169L){
System.out.println(__et+ StringDecoder.decode(new byte[]{},new byte[]{}));
}
} 
    }
    
    protected void postJson(JSONObject jsonObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long __st = System.currentTimeMillis();
try {
        // The URL is made from two fixed decoded parts.
        String url = buildUrl(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        
        // Method code 1 equals Volley's Request.Method.POST constant. build and request then send
        // it, with the outcome going to listener or errorListener.
        requestBuilder()
                .url(url)
                .json(jsonObject)
                .success(listener)
                .fail(errorListener)
                .method(1)
                .build()
                .request();
}finally{
long __et=System.currentTimeMillis()-__st;
if(__et>1692773679169L){
System.out.println(__et+ StringDecoder.decode(new byte[]{},new byte[]{}));
}
} 
    }
    
    protected void postEvent(int eventCategory, String eventType, String eventId, String param4, String param5, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long __st = System.currentTimeMillis();
try {
}finally{
long __et=System.currentTimeMillis()-__st;
if(__et>1692773679169L){
System.out.println(__et+ StringDecoder.decode(new byte[]{},new byte[]{}));
}
} 
    }
}
