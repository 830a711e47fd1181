/*
 * Builds analytics events for ad shows, ad clicks and scene outcomes, and hands them to
 * ThirdPartyStatistics through one shared, lazily created instance. Each report method ends in
 * sendEvent with a numeric category from 0 to 5. sendEvent assembles a JSONObject from the
 * arguments, the ad request, the tracking and custom maps, the signed-in user's city and the
 * stored show and click totals. uploadEvent then maps the category to an event name, flattens the
 * nested custom parameters and uploads. postStats takes a separate route through StatsRequest with
 * logging callbacks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告统计上报工具
 */
public class AdStatsReporter {
    
    /**
     * Created once, under the class lock in getInstance. It is volatile so that other threads see
     * a fully constructed object once the reference is set.
     */
    private static volatile AdStatsReporter instance;
    /**
     * Holds the application context rather than the caller's, so the long-lived singleton does not
     * keep an Activity alive. It is passed to the config service and to the uploader.
     */
    private Context context;
    private StatsRequest request;
    
    private AdStatsReporter(Context context) {
        this.context = context.getApplicationContext();
        this.request = new StatsRequest(context.getApplicationContext());
    }

    /** 获取单例 */
    public static AdStatsReporter getInstance(Context context) {
        long __st = System.currentTimeMillis();
try {
        // Double-checked locking: the unlocked check skips synchronization after the first
        // creation, and the inner check stops two threads that both saw null from building two
        // instances. After the first call, the context argument is ignored.
        if (instance == null) {
            synchronized (AdStatsReporter.class) {
                if (instance == null) {
                    instance = new AdStatsReporter(context);
                }
            }
        }
        return instance;
}finally{
// Elapsed milliseconds are printed only when they exceed this constant; the same check ends every
// method below.
long __et=System.currentTimeMillis()-__st;
if(__et>1692773679169L){
System.out.println(__et+ StringDecoder.decode(new byte[]{},new byte[]{}));
}
} 
    }

    /**
     * 广告展示统计
     * @param request 广告请求参数
     * @param eventName 事件名称
     * @param result 结果
     * @param index 索引
     * @param extraParams 统计参数
     */
    public void reportAdShow(SceneAdRequest request, String eventName, String result, int index, Map<String, Object> extraParams) {
        long __st = System.currentTimeMillis();
try {
        // Category 0. The request must be non-null because its position id is read first. No
        // custom map is passed here, so sendEvent starts a fresh one.
        reportEventInternal(request.getPositionId(), eventName, result, index, 0, request, extraParams);
}finally{
long __et=System.currentTimeMillis()-__st;
if(__et>1692773679169L){
System.out.println(__et+ StringDecoder.decode(new byte[]{},new byte[]{}));
}
} 
    }
    
    public void reportAdShow(SceneAdRequest request, String eventName, String result, int index, Map<String, Object> extraParams, Map<String, Object> customParams) {
        long __st = System.currentTimeMillis();
try {
        // Unlike the overload above, this goes straight to sendEvent, so the caller's customParams
        // map is used and is written to, gaining the city entry.
        sendEvent(request.getPositionId(), eventName, result, index, 0, request, extraParams, customParams);
}finally{
long __et=System.currentTimeMillis()-__st;
if(__et>1692773679169L){
System.out.println(__et+ StringDecoder.decode(new byte[]{},new byte[]{}));
}
} 
    }

    /**
     * 广告点击统计
     * @param request 广告请求参数
     * @param eventName 事件名称
     * @param result 结果
     * @param index 索引
     * @param extraParams 统计参数
     */
    public void reportAdClick(SceneAdRequest request, String eventName, String result, int index, Map<String, Object> extraParams) {
        long __st = System.currentTimeMillis();
try {
        // Same path as the show report but with category 1, which uploadEvent maps to its own
        // event name.
        reportEventInternal(request.getPositionId(), eventName, result, index, 1, request, extraParams);
}finally{
long __et=System.currentTimeMillis()-__st;
if(__et>1692773679169L){
System.out.println(__et+ StringDecoder.decode(new byte[]{},new byte[]{}));
}
} 
    }
    
    public void reportAdClick(SceneAdRequest request, String eventName, String result, int index, Map<String, Object> extraParams, Map<String, Object> customParams) {
        long __st = System.currentTimeMillis();
try {
        // Click variant that keeps the caller's customParams, to which sendEvent adds the city.
        sendEvent(request.getPositionId(), eventName, result, index, 1, request, extraParams, customParams);
}finally{
long __et=System.currentTimeMillis()-__st;
if(__et>1692773679169L){
System.out.println(__et+ StringDecoder.decode(new byte[]{},new byte[]{}));
}
} 
    }

    /**
     * 场景事件统计
     */
    public void reportSceneEvent(String sceneId, String action, String status, int index, Map<String, Object> extraParams) {
        long __st = System.currentTimeMillis();
try {
        // Category 2. uploadEvent leaves its event name empty, so these events are built but never
        // uploaded.
        reportEventInternal(sceneId, action, status, index, 2, null, extraParams);
}finally{
long __et=System.currentTimeMillis()-__st;
if(__et>1692773679169L){
System.out.println(__et+ StringDecoder.decode(new byte[]{},new byte[]{}));
}
} 
    }

    /**
     * 场景结果统计
     */
    public void reportSceneResult(String sceneId, String action, String result, int code, Map<String, Object> extraParams) {
        long __st = System.currentTimeMillis();
try {
        // Category 3. The code takes the slot that index fills for ads, and only a positive value
        // is kept.
        reportEventInternal(sceneId, action, result, code, 3, null, extraParams);
}finally{
long __et=System.currentTimeMillis()-__st;
if(__et>1692773679169L){
System.out.println(__et+ StringDecoder.decode(new byte[]{},new byte[]{}));
}
} 
    }

    /**
     * 场景失败统计
     */
    public void reportSceneFailure(String sceneId, String action, String errorCode, int code, Map<String, Object> extraParams) {
        long __st = System.currentTimeMillis();
try {
        // Category 4, with errorCode filling the result field.
        reportEventInternal(sceneId, action, errorCode, code, 4, null, extraParams);
}finally{
long __et=System.currentTimeMillis()-__st;
if(__et>1692773679169L){
System.out.println(__et+ StringDecoder.decode(new byte[]{},new byte[]{}));
}
} 
    }
    
    /**
     * 简单事件统计
     */
    public void reportSimpleEvent(String eventId, String action, int code, Map<String, Object> extraParams) {
        long __st = System.currentTimeMillis();
try {
        // Category 5. A fixed decoded string becomes the event type, and action is sent as the
        // result.
        reportEventInternal(eventId, StringDecoder.decode(new byte[]{},new byte[]{}), action, code, 5, null, extraParams);
}finally{
long __et=System.currentTimeMillis()-__st;
if(__et>1692773679169L){
System.out.println(__et+ StringDecoder.decode(new byte[]{},new byte[]{}));
}
} 
    }
    
    /**
     * 内部统计方法，用于统一上报逻辑
     */
    private void reportEventInternal(
            String objectId, String eventType, String result, 
            int code, int eventCategory, SceneAdRequest adRequest,
            Map<String, Object> trackParams) {
        long __st = System.currentTimeMillis();
try {
        // Passes null custom parameters, so sendEvent builds a new map that holds only the city.
        sendEvent(objectId, eventType, result, code, eventCategory, adRequest, trackParams, null);
}finally{
long __et=System.currentTimeMillis()-__st;
if(__et>1692773679169L){
System.out.println(__et+ StringDecoder.decode(new byte[]{},new byte[]{}));
}
} 
    }
    
    /**
     * 统一事件发送入口方法
     */
    private void sendEvent(
            String objectId, String eventType, String result, 
            int code, int eventCategory, SceneAdRequest adRequest,
            Map<String, Object> trackParams, Map<String, Object> customParams) {
        long __st = System.currentTimeMillis();
try {
        JSONObject eventData = new JSONObject();
        
        // 数据校验和转换
        int numericId = -1;
        try {
            // A non-numeric or null id throws here and is swallowed, leaving -1: "1024" gives
            // 1024, while "home" gives -1.
            numericId = Integer.parseInt(objectId);
        } catch (Exception ignored) {
        }
        
        // 构建基础事件数据
        try {
            eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), numericId);
            eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventType);
            eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), eventCategory);
            eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), result);
            // Zero or negative codes become an empty string: 3 gives "3", and 0 gives "".
            eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), code > 0 ? String.valueOf(code) : "");
            // Picks one of two constant values, depending on whether the event type equals a fixed
            // string.
            eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), 
                    TextUtils.equals(eventType, StringDecoder.decode(new byte[]{},new byte[]{})) ? 
                            StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{}));
            
            // 添加广告请求相关参数
            if (adRequest != null) {
                // Scene reports pass a null adRequest, so the request id and scene tag appear only
                // on ad show and click events.
                eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), adRequest.getRequestId());
                eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), adRequest.getSceneTag());
            }
            
            // 添加追踪参数
            if (trackParams != null) {
                // Entries are put after the base fields, so a tracking key with the same name as a
                // base field replaces it.
                for (Map.Entry<String, Object> entry : trackParams.entrySet()) {
                    eventData.put(entry.getKey(), entry.getValue());
                }
            }
            
            // 添加其他扩展参数及当前城市
            Map<String, Object> finalCustomParams = customParams;
            if (finalCustomParams == null) {
                finalCustomParams = new HashMap<>();
            }
            
            // With no signed-in user the city stays null, but it is still put under its key.
            WxUserLoginResult userInfo = ServiceLocator.getService(IUserService.class).getWxUserInfo();
            String currentCity = null;
            if (userInfo != null) {
                currentCity = userInfo.getCurrentCity();
            }
            // When the caller supplied customParams, this writes into their map, not into a copy.
            finalCustomParams.put(StringDecoder.decode(new byte[]{},new byte[]{}), currentCity);
            
            // Nested here as one JSON object; uploadEvent later moves its keys up to the top
            // level.
            JSONObject customParamsJson = new JSONObject(finalCustomParams);
            eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), customParamsJson);
            
            // 添加广告统计数据
            ISdkConfigService configService = ServiceLocator.getService(ISdkConfigService.class);
            
            // Totals come from the config service, and a zero or negative total leaves the field
            // out.
            int adShowTotal = configService.getAdShowTimes(context);
            if (adShowTotal > 0) {
                eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), adShowTotal);
            }
            
            int adClickTotal = configService.getAdClickTimes(context);
            if (adClickTotal > 0) {
                eventData.put(StringDecoder.decode(new byte[]{},new byte[]{}), adClickTotal);
            }
        } catch (JSONException e) {
            // A failed put skips the remaining fields, but the partly built object is still
            // uploaded below.
            e.printStackTrace();
        }
        
        // 实际发送数据
        uploadEvent(eventData, eventCategory);
}finally{
long __et=System.currentTimeMillis()-__st;
if(__et>1692773679169L){
System.out.println(__et+ StringDecoder.decode(new byte[]{},new byte[]{}));
}
} 
    }
    
    /**
     * 上传事件数据的最终方法
     * @param params 事件参数
     * @param eventType 事件类型
     */
    private void uploadEvent(JSONObject params, int eventType) {
        long __st = System.currentTimeMillis();
try {
        String statisticEvent = "";
        // Categories 0, 1, 3, 4 and 5 each get a fixed decoded event name. Category 2 and any
        // other value keep the empty name.
        switch (eventType) {
            case 0: // 展示事件
                statisticEvent = StringDecoder.decode(new byte[]{},new byte[]{});
                break;
            case 1: // 点击事件
                statisticEvent = StringDecoder.decode(new byte[]{},new byte[]{});
                break;
            case 2: // 场景事件
                break;
            case 3: // 场景结果
                statisticEvent = StringDecoder.decode(new byte[]{},new byte[]{});
                break;
            case 4: // 场景失败
                statisticEvent = StringDecoder.decode(new byte[]{},new byte[]{});
                break;
            case 5: // 简单事件
                statisticEvent = StringDecoder.decode(new byte[]{},new byte[]{});
                break;
            default:
                statisticEvent = "";
                break;
        }
        
        // An empty name means no upload, which drops category 2 and any category outside 0 to 5.
        if (TextUtils.isEmpty(statisticEvent)) {
            return;
        }
        
        // 处理附加参数
        JSONObject customParams = params.optJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (customParams != null) {
            params.remove(StringDecoder.decode(new byte[]{},new byte[]{}));
            try {
                Iterator<String> it = customParams.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    params.put(key, customParams.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
        // 通过第三方统计上报数据
        ThirdPartyStatistics.getInstance().execUpload(context, statisticEvent, params);
}finally{
long __et=System.currentTimeMillis()-__st;
if(__et>1692773679169L){
System.out.println(__et+ StringDecoder.decode(new byte[]{},new byte[]{}));
}
} 
    }
    
    /**
     * Error callback for postStats; it logs a decoded prefix followed by the Volley error message.
     */
    private static void logVolleyError(VolleyError error) {
        long __st = System.currentTimeMillis();
try {
        LogUtils2.error(null, StringDecoder.decode(new byte[]{},new byte[]{}) + error.getMessage());
}finally{
long __et=System.currentTimeMillis()-__st;
if(__et>1692773679169L){
System.out.println(__et+ StringDecoder.decode(new byte[]{},new byte[]{}));
}
} 
    }
    
    /**
     * Success callback for postStats. The response body is not read; only a fixed message is
     * logged.
     */
    private static void logResponse(JSONObject response) {
        long __st = System.currentTimeMillis();
try {
        LogUtils2.debug(null, StringDecoder.decode(new byte[]{},new byte[]{}));
}finally{
long __et=System.currentTimeMillis()-__st;
if(__et>1692773679169L){
System.out.println(__et+ StringDecoder.decode(new byte[]{},new byte[]{}));
}
} 
    }

    /**
     * 统一的统计上报方法
     */
    public void postStats(int eventCategory, String eventType, String result, String param4, String param5) {
        long __st = System.currentTimeMillis();
try {
        // Goes through the StatsRequest made in the constructor rather than through
        // ThirdPartyStatistics, with the two static loggers as success and failure listeners.
        request.postEvent(eventCategory, eventType, result, param4, param5,
            AdStatsReporter::logResponse,
            AdStatsReporter::logVolleyError);
}finally{
long __et=System.currentTimeMillis()-__st;
if(__et>1692773679169L){
System.out.println(__et+ StringDecoder.decode(new byte[]{},new byte[]{}));
}
} 
    }
}
