/*
 * Turns ad-lifecycle beans into JSON event payloads and hands them to one shared reporter instance
 * for recording. Each static report method fills a fresh JSONObject from a StatisticsAdBean or
 * StatisticsAdInfo, using the shared helpers: putBeanFields (which begins with fillPositionInfo),
 * putBidStrategyInfo, putLimitFields and putEventData. It then calls dispatch or dispatchAndUpload
 * with a fixed event name. Both paths go through buildParams, which lays the per-event fields over
 * an immutable device map collected once when the singleton is created, and then record through
 * StatManager. dispatchAndUpload also forwards ad_show and ad_click to ThirdPartyStatistics. A
 * JSONException while building drops the event in most methods, but methods that dispatch outside
 * their try block still send what was filled before the failure.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.AdExtraBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdInfo;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsEventBean;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.sensorsdata.SensorsDataHelper;
import com.telmeno.core.sensorsdata.SensorsDataUtils;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告统计上报类
 *
 * 将StatisticsAdBean中的广告统计信息拼接为JSON后上报。
 *
 * 组装广告统计参数并交给统计实例上报
 *
 * 统计事件上报
 */
public class AdStatisticsReporter {
    /**
     * Holder-class idiom: the JVM initializes InstanceHolder, and so builds the single instance
     * and its device map, only when getInstance first touches it. Class initialization guarantees
     * this happens once even with concurrent callers.
     */
    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
    }

    /**
     * Every upload path reaches buildParams through this accessor. The first report of any kind
     * therefore triggers collectDeviceInfo, so AdCore.getContext() must already return a usable
     * context by then.
     */
    private static AdStatisticsReporter getInstance() {
        long beginTime = System.currentTimeMillis();
        AdStatisticsReporter instance = InstanceHolder.instance;
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1692773678563L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Filled by collectDeviceInfo as a field initializer, so it is built exactly once, before the
     * private constructor body runs. It is unmodifiable, and buildParams copies it into a new
     * JSONObject for each event.
     */
    private final Map<String, Object> baseParams = collectDeviceInfo();
    /**
     * Read only by matchesCachedValue. It is filled once in the static block below and not changed
     * anywhere else in this class.
     */
    private static final Map<Integer, String> msgMap = new HashMap<>();

    static {
        msgMap.put(310001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        msgMap.put(40021, StringDecoder.decode(new byte[]{}, new byte[]{}));
        msgMap.put(40006, StringDecoder.decode(new byte[]{}, new byte[]{}));
        msgMap.put(40004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        msgMap.put(40003, StringDecoder.decode(new byte[]{}, new byte[]{}));
        msgMap.put(20001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        msgMap.put(6000, StringDecoder.decode(new byte[]{}, new byte[]{}));
        msgMap.put(5004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 200 maps to an empty string, which matchesCachedValue treats as a match for any message.
        msgMap.put(200, "");
    }


    /**
     * Private so that InstanceHolder's instance is the only one; the baseParams initializer has
     * already run when this empty body executes.
     */
    private AdStatisticsReporter() {
    }

    /**
     * Reads the value fresh from SensorsDataUtils on each call, separately from the copy stored in
     * baseParams at construction.
     */
    public static String getDeviceInfo (){
        long beginTime = System.currentTimeMillis();
        String deviceInfo = SensorsDataUtils.getDeviceInfo();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1692773678564L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceInfo;
    }

    /**
     * Serializes the event bean with fastjson, passing a JsonFieldFilter built from the bean's
     * runtime class as the serialize filter. It then re-parses the text into an org.json object,
     * because the dispatch path works on JSONObject. If parsing fails, the stack trace is printed
     * and nothing is sent. f must be non-null, since getClass is called on it.
     */
    public static void reportStatistics(StatisticsEventBean f) {
        long beginTime = System.currentTimeMillis();
        String content = JSON.toJSONString(f, new JsonFieldFilter(f.getClass()), new SerializerFeature[0]);
        try {
            JSONObject params = new JSONObject(content);
            getInstance().dispatchAndUpload("statistics_event", params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1692773678564L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void reportAdBean(StatisticsAdBean bean){
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1692773678564L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends ad_request with only the position and session ids, two global config values and the
     * bean's event data, without the putBeanFields block. There is no null check, so bean must be
     * non-null. The dispatch sits outside the try, so if a put throws, the partly filled object is
     * still sent.
     */
    public static void reportAdRequest(StatisticsAdBean bean) {
        long beginTime = System.currentTimeMillis();
        JSONObject params1 = new JSONObject();
        try {
            params1.put("adPosId", bean.getAdPosId());
            params1.put("sessionId", bean.getSessionId());
            // The keys come from StringDecoder.decode. The values are the current AdLoaderConfig
            // and AdCore settings, read at report time rather than cached.
            params1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoaderConfig.getInstance().getConfigInfo());
            params1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdCore.getInstance().getExtraConfig());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(params1, bean);
        getInstance().dispatchAndUpload("ad_request", params1);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1692773678564L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录广告加载各阶段耗时数据
     */
    public static void reportAdDetail(StatisticsAdBean bean) {
        long beginTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            // Starts from the common bean fields. The lines after it add the config result code
            // and message and the request timings, which putBeanFields does not write.
            putBeanFields(bean, params);
            params.put("stgType", bean.getStgType());
            params.put("stgId", bean.getStgId());
            params.put("stgName", bean.getStgName());
            params.put("crowdId", bean.getCrowdId());
            params.put("adModule", bean.getAdModule());
            params.put("adModuleName", bean.getAdModuleName());
            params.put("configResultCode", bean.getConfigResultCode());
            params.put("configResultMessage", bean.getConfigResultMessage());
            params.put("startRequestTime", bean.getStartRequestTime());
            params.put("finishRequestTime", bean.getFinishRequestTime());
            params.put("adRequestTake", bean.getAdRequestTake());
            params.put("sessionId", bean.getSessionId());
            putLimitFields(params, bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Event data is merged and the event dispatched outside the try, so a JSONException from
        // the puts above still sends a partly filled ad_detail event.
        putEventData(params, bean);
        getInstance().dispatchAndUpload("ad_detail", params);
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1692773678564L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    /**
     * 广告统计上报
     * @param adBean     广告数据
     * @param demandTime 第一个耗时值
     * @param revealTime 第二个耗时值
     * @param fullTime   第三个耗时值
     */
    public static void reportAdStatistics(StatisticsAdBean adBean, long demandTime, long revealTime, long fullTime) {
        long s = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // Uses fillPositionInfo rather than putBeanFields, so ad_stratify carries the position
            // block but not putBeanFields-only fields such as mediation, adType or reqSessionId.
            // The strategy fields it needs are put explicitly below.
            fillPositionInfo(adBean, jsonObject);
            // Passing true adds autoConfigWtfCount, which reportAdLoad leaves out by passing
            // false.
            putBidStrategyInfo(jsonObject, adBean, true);
            jsonObject.put("sourceId", adBean.getSourceId());
            jsonObject.put("placementId", adBean.getPlacementId());
            jsonObject.put("stgId", adBean.getStgId());
            jsonObject.put("stgName", adBean.getStgName());
            jsonObject.put("crowdId", adBean.getCrowdId());
            jsonObject.put("adModule", adBean.getAdModule());
            jsonObject.put("adModuleName", adBean.getAdModuleName());
            jsonObject.put("stgType", adBean.getStgType());
            // 填充数量
            int fillCount = adBean.getFillCount();
            jsonObject.put("fillCount", fillCount);
            // With no fill, zeros go under two keys from StringDecoder.decode instead of the
            // bean's ECPM values. With a fillCount of 3, for example, adEcpm and adEcpmReveal come
            // from the bean.
            if (fillCount == 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            } else {
                jsonObject.put("adEcpm", adBean.getAdEcpm());
                jsonObject.put("adEcpmReveal", adBean.getAdEcpmReveal());
            }
            jsonObject.put("unitRequestNum", adBean.getUnitRequestNum());
            jsonObject.put("unitRequestType", adBean.getUnitRequestType());
            jsonObject.put("priority", adBean.getPriority());
            jsonObject.put("weight", adBean.getWeight());
            jsonObject.put("stratifyBestWaiting", adBean.getStratifyBestWaiting());
            // The three durations come from the caller's arguments, not from the bean, so the
            // bean's own timing fields are not consulted for this event.
            jsonObject.put("demandTime", demandTime);
            jsonObject.put("revealTime", revealTime);
            jsonObject.put("fullTime", fullTime);
            jsonObject.put("sessionId", adBean.getSessionId());
            jsonObject.put("useLocalStg", adBean.isUseLocalStg());
            jsonObject.put("cachePlacementId", adBean.getCachePlacementId());
            jsonObject.put("cacheSourceId", adBean.getCacheSourceId());
            // 缓存ecpm
            if (adBean.getCachePlacementEcpm() != -1.0) {
                jsonObject.put("cachePlacementEcpm", adBean.getCachePlacementEcpm());
            }
            jsonObject.put("cachePlacementPriority", adBean.getCachePlacementPriority());
            // 当前ecpm
            jsonObject.put("currentPlacementId", adBean.getCurrentPlacementId());
            jsonObject.put("currentSourceId", adBean.getCurrentSourceId());
            if (adBean.getCurrentPlacementEcpm() != -1.0) {
                jsonObject.put("currentPlacementEcpm", adBean.getCurrentPlacementEcpm());
            }
            jsonObject.put("currentPlacementPriority", adBean.getCurrentPlacementPriority());
            // 缓存耗时
            if (adBean.getCacheTake() > 0L) {
                jsonObject.put("cacheTake", adBean.getCacheTake());
            }
            // limitType is written unconditionally. If applyPositionLimits ran on this bean, the
            // value is the one it set, 7 or 0.
            jsonObject.put("limitType", adBean.getLimitType());
            if (!TextUtils.isEmpty(adBean.getLimitStg())) {
                jsonObject.put("limitStg", adBean.getLimitStg());
            }
            if (adBean.getLimitAdId() != null && adBean.getLimitAdId().size() > 0) {
                jsonObject.put("limitAdId", adBean.getLimitAdId());
            }
            if (adBean.getLimitPlatform() != null && adBean.getLimitPlatform().size() > 0) {
                jsonObject.put("limitPlatform", adBean.getLimitPlatform());
            }
            if (!TextUtils.isEmpty(adBean.getMSessionId())) {
                jsonObject.put("mSessionId", adBean.getMSessionId());
            }
            jsonObject.put("preloadType", adBean.getPreloadType());
            jsonObject.put("predict", adBean.isPredict());
            if (!TextUtils.isEmpty(adBean.getPredictEcpm())) {
                jsonObject.put("predictEcpm", adBean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(adBean.getPredictId())) {
                jsonObject.put("predictId", adBean.getPredictId());
            }
            if (adBean.getHasAutoConfig() != null) {
                jsonObject.put("hasAutoConfig", adBean.getHasAutoConfig());
            }
            if (adBean.getCachePrice() != null) {
                jsonObject.put("cachePrice", adBean.getCachePrice());
            }
            // 限制相关字段
            putLimitFields(jsonObject, adBean);
            // 事件数据
            putEventData(jsonObject, adBean);
            // 上报
            getInstance().dispatchAndUpload("ad_stratify", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678564L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 拼接限流相关字段
     */
    private static void putLimitFields(JSONObject json, StatisticsAdBean adBean) throws JSONException {
        // Each limit field is written only when it carries data. A null or empty list, or an empty
        // limitStg, leaves the key absent rather than sending an empty value. limitType is not
        // written here; callers that need it put it themselves.
        long t = System.currentTimeMillis();
        if (!TextUtils.isEmpty(adBean.getLimitStg())) {
            json.put("limitStg", adBean.getLimitStg());
        }
        if (adBean.getLimitAdId() != null && adBean.getLimitAdId().size() > 0) {
            json.put("limitAdId", adBean.getLimitAdId());
        }
        if (adBean.getLimitPlatform() != null && adBean.getLimitPlatform().size() > 0) {
            json.put("limitPlatform", adBean.getLimitPlatform());
        }
        long e = System.currentTimeMillis() - t;
        if (e > 1692773678564L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断错误码是否已上报过
     */
    private static boolean matchesCachedValue(int code, String msg) {
        long s = System.currentTimeMillis();
        // Returns true when the code is in msgMap and one of three holds: its stored text is
        // empty, msg equals the stored text, or (when the text contains the separator string) msg
        // equals one of its parts. For example, code 200 maps to an empty string and returns true
        // for any msg, while a code absent from msgMap returns false.
        if (msgMap.containsKey(code)) {
            String cache = msgMap.get(code);
            if (TextUtils.isEmpty(cache)) {
                long e = System.currentTimeMillis() - s;
                if (e > 1692773678564L) {
                    System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (cache != null) {
                if (!cache.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    boolean result = cache.equals(msg);
                    long e = System.currentTimeMillis() - s;
                    if (e > 1692773678564L) {
                        System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                // String.split treats the separator as a regular expression, so the pieces
                // compared here follow regex splitting rules, including dropped trailing empty
                // parts.
                for (String item : cache.split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (item.equals(msg)) {
                        long e = System.currentTimeMillis() - s;
                        if (e > 1692773678564L) {
                            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
            }
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678564L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 拼接事件数据
     */
    private static void putEventData(JSONObject json, StatisticsAdBean adBean) {
        // Skips the merge when the bean has no event data. Otherwise the bean's extra JSON is
        // merged into json, using the same argument order buildParams uses, where the second
        // object is the one that is returned.
        long t = System.currentTimeMillis();
        if (adBean.getEventDataJsonObject() != null) {
            SensorsDataHelper.merge(adBean.getEventDataJsonObject(), json);
        }
        long e = System.currentTimeMillis() - t;
        if (e > 1692773678564L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在后台线程上报
     */
    public static void reportAsync(StatisticsAdBean adBean, int code, String msg) {
        // Posts the work to a background thread and returns at once. The lambda captures the bean
        // reference, so reportAdLoad reads the getters when the task runs. Any change the caller
        // makes to the bean in between shows up in the event.
        long s = System.currentTimeMillis();
        ThreadDispatcher.postToBackground(() -> reportSync(adBean, code, msg));
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678564L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private; in this class it is called only from the task posted by reportAsync.
     */
    private static void reportSync(StatisticsAdBean adBean, int code, String msg) {
        long s = System.currentTimeMillis();
        reportAdLoad(adBean, code, msg);
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678564L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    /**
     * Tag for the debug and info logs written by reportAdLoad and buildParams.
     */
    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Null beans are ignored. The gates below decide whether a load result is recorded as ad_load
     * or only logged.
     */
    public static void reportAdLoad(StatisticsAdBean bean, int code, String errorMsg) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            // elapsed-time check; the threshold is never reached in practice
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678564L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Beans not flagged for source-request upload stop here. Under AdCore.isDebugMode the
        // payload that would have been sent is formatted and logged under logTag. In either mode
        // nothing is recorded.
        if (!bean.isSourceRequestUpload()) {
            if (AdCore.isDebugMode()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    putBeanFields(bean, jsonObject);
                    jsonObject.put("code", code);
                    jsonObject.put("errorMsg", errorMsg);
                    jsonObject.put("startRequestTime", bean.getStartRequestTime());
                    jsonObject.put("finishRequestTime", bean.getFinishRequestTime());
                    jsonObject.put("adRequestTake", bean.getAdRequestTake());
                    if (bean.getS2SRequestPriceTake() > 0) {
                        jsonObject.put("s2SRequestPriceTake", bean.getS2SRequestPriceTake());
                    }
                    if (bean.getS2SRequestMaterialTake() > 0) {
                        jsonObject.put("s2SRequestMaterialTake", bean.getS2SRequestMaterialTake());
                    }
                    JSONObject object = new JSONObject();
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    object.put("jsonObject", jsonObject);
                    LogUtils2.debug(logTag, JsonUtils.formatJson(object.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678564L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // getStgType is dereferenced directly, so stgType must be non-null on this path. Beans
        // whose type matches neither compared value skip the filter and go to the upload block.
        if (bean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || bean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // When priority equals the compared value, the filter is bypassed with an info log and
            // the bean falls through to upload.
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bean.getPriority())) {
                // Otherwise only a code and message pair accepted by matchesCachedValue is
                // uploaded. For instance, code 200 passes with any message, while a code missing
                // from msgMap is dropped after an optional debug log.
                if (!matchesCachedValue(code, errorMsg)) {
                    if (AdCore.isDebugMode()) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            putBeanFields(bean, jsonObject);
                            jsonObject.put("code", code);
                            jsonObject.put("errorMsg", errorMsg);
                            jsonObject.put("startRequestTime", bean.getStartRequestTime());
                            jsonObject.put("finishRequestTime", bean.getFinishRequestTime());
                            jsonObject.put("adRequestTake", bean.getAdRequestTake());
                            if (bean.getS2SRequestPriceTake() > 0) {
                                jsonObject.put("s2SRequestPriceTake", bean.getS2SRequestPriceTake());
                            }
                            if (bean.getS2SRequestMaterialTake() > 0) {
                                jsonObject.put("s2SRequestMaterialTake", bean.getS2SRequestMaterialTake());
                            }
                            JSONObject object = new JSONObject();
                            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            object.put("jsonObject", jsonObject);
                            LogUtils2.debug(logTag, JsonUtils.formatJson(object.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692773678564L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Upload block shared by all accepted beans. S2S timings appear only when positive, and
        // passing false to putBidStrategyInfo keeps autoConfigWtfCount out of ad_load.
        JSONObject json = new JSONObject();
        try {
            putBeanFields(bean, json);
            json.put("code", code);
            // org.json's put removes a key whose value is null, so a null errorMsg leaves errorMsg
            // absent rather than sending it as null.
            json.put("errorMsg", errorMsg);
            json.put("startRequestTime", bean.getStartRequestTime());
            json.put("finishRequestTime", bean.getFinishRequestTime());
            json.put("adRequestTake", bean.getAdRequestTake());
            if (bean.getS2SRequestPriceTake() > 0) {
                json.put("s2SRequestPriceTake", bean.getS2SRequestPriceTake());
            }
            if (bean.getS2SRequestMaterialTake() > 0) {
                json.put("s2SRequestMaterialTake", bean.getS2SRequestMaterialTake());
            }
            putBidStrategyInfo(json, bean, false);
            if (bean.getCachePrice() != null) {
                json.put("cachePrice", bean.getCachePrice());
            }
            putEventData(json, bean);
            getInstance().dispatchAndUpload("ad_load", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void putBidStrategyInfo(JSONObject json, StatisticsAdBean bean, boolean isWithConfigWtfCount) throws JSONException {
        // Writes the bid and auto-strategy fields shared by ad_stratify and ad_load. bidPrice,
        // bidLevel and autoStrategyType are written every time, and wtfLevel only together with a
        // non-empty wtfRange. The flag controls autoConfigWtfCount: true from reportAdStatistics,
        // false from reportAdLoad.
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(bean.getBidRange())) {
            json.put("bidRange", bean.getBidRange());
        }
        json.put("bidPrice", bean.getBidPrice());
        json.put("bidLevel", bean.getBidLevel());
        if (!TextUtils.isEmpty(bean.getWtfRange())) {
            json.put("wtfRange", bean.getWtfRange());
            json.put("wtfLevel", bean.getWtfLevel());
        }
        if (!TextUtils.isEmpty(bean.getBidSourceId())) {
            json.put("bidSourceId", bean.getBidSourceId());
        }
        if (!TextUtils.isEmpty(bean.getAutoStrategyVersion())) {
            json.put("autoStrategyVersion", bean.getAutoStrategyVersion());
        }
        if (isWithConfigWtfCount) {
            json.put("autoConfigWtfCount", bean.getAutoConfigWtfCount());
        }
        json.put("autoStrategyType", bean.getAutoStrategyType());


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdRequest(StatisticsAdBean bean, int totalCount) {
        long startTime = System.currentTimeMillis();
        // A null bean logs a warning and sends nothing.
        if (bean == null) {
            LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678564L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = new JSONObject();
        try {
            putBeanFields(bean, json);
            json.put("startRequestTime", bean.getStartRequestTime());
            json.put("finishRequestTime", bean.getFinishRequestTime());
            json.put("adRequestTake", bean.getAdRequestTake());
            // totalCount is stored as text, so 5 is recorded as the string "5" rather than a
            // number.
            json.put("totalCount", String.valueOf(totalCount));
            putEventData(json, bean);
            getInstance().dispatchAndUpload("ad_request_total", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    /**
     * Sends ad_source_request with the common bean fields and the three request timings; a null
     * bean is ignored. It carries no code, which is the only payload difference from
     * reportAdRequestWithCode.
     */
    public static void reportAdRequest2(StatisticsAdBean adConfigBean) {
        long startTime = System.currentTimeMillis();
        if (adConfigBean == null) {
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1692773678564L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            // 广告配置参数
            putBeanFields(adConfigBean, data);
            // 加载广告的起始时间
            data.put("startRequestTime", adConfigBean.getStartRequestTime());
            // 请求成功时间
            data.put("finishRequestTime", adConfigBean.getFinishRequestTime());
            // 广告请求耗时
            data.put("adRequestTake", adConfigBean.getAdRequestTake());
            putEventData(data, adConfigBean);
            getInstance().dispatchAndUpload("ad_source_request", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1692773678564L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Same payload as reportAdRequest2 plus the caller's code, recorded as ad_request_code
     * instead.
     */
    public static void reportAdRequestWithCode(StatisticsAdBean adConfigBean, int code) {
        long startTime = System.currentTimeMillis();
        if (adConfigBean == null) {
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1692773678564L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            // 广告配置参数
            putBeanFields(adConfigBean, data);
            // 加载广告的起始时间
            data.put("startRequestTime", adConfigBean.getStartRequestTime());
            // 请求成功时间
            data.put("finishRequestTime", adConfigBean.getFinishRequestTime());
            // 广告请求耗时
            data.put("adRequestTake", adConfigBean.getAdRequestTake());
            // 返回码统计
            data.put("code", code);
            putEventData(data, adConfigBean);
            getInstance().dispatchAndUpload("ad_request_code", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1692773678564L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records ad_impression. impressionId, errMsg and the cache-pool string are sent only when
     * non-empty, and adpoolAdposId only when non-null. adPoolCachePlacementEcpm is sent only when
     * it differs from the -1 unset marker. accessState and the impression counters are written
     * every time.
     */
    public static void reportAdImpression(StatisticsAdBean adConfigBean, String errMsg, int accessState, String impressionId) {
        long startTime = System.currentTimeMillis();
        if (adConfigBean == null) {
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1692773678564L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            putBeanFields(adConfigBean, data);
            data.put("accessState", accessState);
            if (!TextUtils.isEmpty(impressionId)) {
                data.put("impressionId", impressionId);
            }
            if (!TextUtils.isEmpty(errMsg)) {
                data.put("errMsg", errMsg);
            }
            if(!TextUtils.isEmpty(adConfigBean.getCachePoolStrWhenAdShow())){
                data.put("cachePoolStrWhenAdShow", adConfigBean.getCachePoolStrWhenAdShow());
            }
            data.put("impressionType", adConfigBean.getImpressionType());
            // 当前是第几次展示
            data.put("impressionOrder", adConfigBean.getImpressionOrder());
            // 广告加载开始和结束的时间
            data.put("startRequestTime", adConfigBean.getStartRequestTime());
            data.put("finishRequestTime", adConfigBean.getFinishRequestTime());
            if(adConfigBean.getAdpoolAdposId() != null){
                data.put("adpoolAdposId", adConfigBean.getAdpoolAdposId());
            }
            if(adConfigBean.getAdPoolCachePlacementEcpm() != -1){
                data.put("adPoolCachePlacementEcpm", adConfigBean.getAdPoolCachePlacementEcpm());
            }
            data.put("todayImpTimes", adConfigBean.getTodayImpTimes());
            data.put("totalImpTimes", adConfigBean.getTotalImpTimes());
            putEventData(data, adConfigBean);
            getInstance().dispatchAndUpload("ad_impression", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1692773678564L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the show outcome. Code 200 selects ad_show, which dispatchAndUpload also forwards to
     * ThirdPartyStatistics. Any other code selects ad_show_fail, which is only recorded. A null
     * bean is ignored.
     */
    public static void reportAdResult(StatisticsAdBean adConfigBean, AdExtraBean extraBean, int code, String errMsg) {
        long startTime = System.currentTimeMillis();
        if (adConfigBean == null) {
            long runTime = System.currentTimeMillis() - startTime;
            if (runTime > 1692773678564L) {
                System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            putBeanFields(adConfigBean, data);
            data.put("code", code);
            data.put("errMsg", errMsg);
            if(!TextUtils.isEmpty(adConfigBean.getCachePoolStrWhenAdShow())){
                data.put("cachePoolStrWhenAdShow", adConfigBean.getCachePoolStrWhenAdShow());
            }
            data.put("impressionType", adConfigBean.getImpressionType());
            // 当前是第几次展示
            data.put("impressionOrder", adConfigBean.getImpressionOrder());
            // 广告加载开始和结束的时间
            data.put("startRequestTime", adConfigBean.getStartRequestTime());
            data.put("finishRequestTime", adConfigBean.getFinishRequestTime());
            if(adConfigBean.getAdpoolAdposId() != null){
                data.put("adpoolAdposId", adConfigBean.getAdpoolAdposId());
            }
            data.put("adImpressionTake", adConfigBean.getAdImpressionTake());
            if(adConfigBean.getAdPoolCachePlacementEcpm() != -1){
                data.put("adPoolCachePlacementEcpm", adConfigBean.getAdPoolCachePlacementEcpm());
            }
            // 展示耗时
            long adTime = adConfigBean.getAdImpressingTake();
            // Only a positive showing time is sent as adTime; 0 leaves the key out.
            if (adTime > 0) {
                data.put("adTime", adTime);
            }
            // extraBean is optional; with null, neither extra key is written, and an empty tag or
            // null value is likewise skipped.
            if (extraBean != null) {
                if (!TextUtils.isEmpty(extraBean.getExtraTag())) {
                    data.put("extraTag", extraBean.getExtraTag());
                }
                if (extraBean.getExtraValue() != null) {
                    data.put("extraValue", extraBean.getExtraValue());
                }
            }
            data.put("todayImpTimes", adConfigBean.getTodayImpTimes());
            data.put("totalImpTimes", adConfigBean.getTotalImpTimes());
            if(adConfigBean.getIsShowWithView() != null){
            	data.put("isShowWithView", adConfigBean.getIsShowWithView());
            }
            if(adConfigBean.getIsSameResource() != null){
            	data.put("isSameResource", adConfigBean.getIsSameResource());
            }
            // These three device-state flags are queried on each call rather than taken from
            // baseParams, so they reflect the state at the moment of the show.
            data.put("unknownSourcesEnabled", DeviceInfo.isUnknownSourcesEnabled(AdCore.getApplication()));
            data.put("adbEnabled", DeviceInfo.isAdbEnabled(AdCore.getApplication()));
            data.put("namedNetworkInterface", NetworkStateUtils.hasNamedNetworkInterface());
            if(adConfigBean.getCachePrice() != null){
            	data.put("cachePrice", adConfigBean.getCachePrice());
            }
            putEventData(data, adConfigBean);
            if (code == 200) {
                getInstance().dispatchAndUpload("ad_show", data);
            } else {
                getInstance().dispatchAndUpload("ad_show_fail", data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1692773678564L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    public static void reportAdClick(StatisticsAdBean statisticsAdBean) {
        long timemill = System.currentTimeMillis();
        // The do/while(false) runs the body once and lets break act as an early exit for a null
        // bean, while the timing code after the loop still runs.
        do {
            if (statisticsAdBean == null) {
                break;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                putBeanFields(statisticsAdBean, jsonObject);
                jsonObject.put("unitRequestNum", statisticsAdBean.getUnitRequestNum());
                jsonObject.put("unitRequestType", statisticsAdBean.getUnitRequestType());
                jsonObject.put("startRequestTime", statisticsAdBean.getStartRequestTime());
                jsonObject.put("finishRequestTime", statisticsAdBean.getFinishRequestTime());
                if (statisticsAdBean.getAdpoolAdposId() != null) {
                    jsonObject.put("adpoolAdposId", statisticsAdBean.getAdpoolAdposId());
                }
                jsonObject.put("adClickTake", statisticsAdBean.getAdClickTake());
                jsonObject.put("install", statisticsAdBean.isInstall());
                if (statisticsAdBean.getIsCilckSame() != null) {
                    jsonObject.put("isCilckSame", statisticsAdBean.getIsCilckSame());
                }

                putEventData(jsonObject, statisticsAdBean);
                // ad_click is one of the two event names that dispatchAndUpload also hands to
                // ThirdPartyStatistics.
                AdStatisticsReporter.getInstance().dispatchAndUpload("ad_click", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } while (false);
        long dt = System.currentTimeMillis() - timemill;
        if (dt > 1692773678564L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same payload as reportAdClick minus isCilckSame, recorded as ad_install. This name is
     * recorded only and is not forwarded to ThirdPartyStatistics.
     */
    public static void reportAdInstall(StatisticsAdBean statisticsAdBean) {
        long timemill = System.currentTimeMillis();
        do {
            if (statisticsAdBean == null) {
                break;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                putBeanFields(statisticsAdBean, jsonObject);
                jsonObject.put("unitRequestNum", statisticsAdBean.getUnitRequestNum());
                jsonObject.put("unitRequestType", statisticsAdBean.getUnitRequestType());
                jsonObject.put("startRequestTime", statisticsAdBean.getStartRequestTime());
                jsonObject.put("finishRequestTime", statisticsAdBean.getFinishRequestTime());
                if (statisticsAdBean.getAdpoolAdposId() != null) {
                    jsonObject.put("adpoolAdposId", statisticsAdBean.getAdpoolAdposId());
                }
                jsonObject.put("adClickTake", statisticsAdBean.getAdClickTake());
                jsonObject.put("install", statisticsAdBean.isInstall());
                putEventData(jsonObject, statisticsAdBean);
                AdStatisticsReporter.getInstance().dispatchAndUpload("ad_install", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } while (false);
        long dt = System.currentTimeMillis() - timemill;
        if (dt > 1692773678564L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The request start, finish, fail and cancel events carry only the common bean fields and
     * event data. No try block is needed, because neither helper declares a checked exception.
     */
    public static void reportAdRequestStart(StatisticsAdBean statisticsAdBean) {
        long timemill = System.currentTimeMillis();
        do {
            if (statisticsAdBean == null) {
                break;
            }
            JSONObject jsonObject = new JSONObject();
            putBeanFields(statisticsAdBean, jsonObject);
            putEventData(jsonObject, statisticsAdBean);
            AdStatisticsReporter.getInstance().dispatchAndUpload("ad_request_start", jsonObject);
        } while (false);
        long dt = System.currentTimeMillis() - timemill;
        if (dt > 1692773678564L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as reportAdRequestStart, recorded as ad_request_finish.
     */
    public static void reportAdRequestFinish(StatisticsAdBean statisticsAdBean) {
        long timemill = System.currentTimeMillis();
        do {
            if (statisticsAdBean == null) {
                break;
            }
            JSONObject jsonObject = new JSONObject();
            putBeanFields(statisticsAdBean, jsonObject);
            putEventData(jsonObject, statisticsAdBean);
            AdStatisticsReporter.getInstance().dispatchAndUpload("ad_request_finish", jsonObject);
        } while (false);
        long dt = System.currentTimeMillis() - timemill;
        if (dt > 1692773678564L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as reportAdRequestStart, recorded as ad_request_fail.
     */
    public static void reportAdRequestFail(StatisticsAdBean statisticsAdBean) {
        long timemill = System.currentTimeMillis();

        do {
            if (statisticsAdBean == null) {
                break;
            }
            JSONObject jsonObject = new JSONObject();

            putBeanFields(statisticsAdBean, jsonObject);
            putEventData(jsonObject, statisticsAdBean);
            AdStatisticsReporter.getInstance().dispatchAndUpload("ad_request_fail", jsonObject);

        } while (false);
        long dt = System.currentTimeMillis() - timemill;
        if (dt > 1692773678564L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as reportAdRequestStart, recorded as ad_request_cancel.
     */
    public static void reportAdRequestCancel(StatisticsAdBean statisticsAdBean) {
        long timemill = System.currentTimeMillis();
        do {
            if (statisticsAdBean == null) {
                break;
            }
            JSONObject jsonObject = new JSONObject();

            putBeanFields(statisticsAdBean, jsonObject);
            putEventData(jsonObject, statisticsAdBean);
            AdStatisticsReporter.getInstance().dispatchAndUpload("ad_request_cancel", jsonObject);

        } while (false);
        long dt = System.currentTimeMillis() - timemill;
        if (dt > 1692773678564L) {

            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records ad_reward with the reward take and, when non-null, isShowWithView. reportAdReward2
     * records the same event name without isShowWithView, so the two differ in the payload only by
     * that key.
     */
    public static void reportAdReward(StatisticsAdBean statisticsAdBean) {
        long timemill = System.currentTimeMillis();
        do {
            if (statisticsAdBean == null) {
                break;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                putBeanFields(statisticsAdBean, jsonObject);
                jsonObject.put("unitRequestNum", statisticsAdBean.getUnitRequestNum());
                jsonObject.put("unitRequestType", statisticsAdBean.getUnitRequestType());
                jsonObject.put("startRequestTime", statisticsAdBean.getStartRequestTime());
                jsonObject.put("finishRequestTime", statisticsAdBean.getFinishRequestTime());
                jsonObject.put("adRewardTake", statisticsAdBean.getAdRewardTake());
                if (statisticsAdBean.getIsShowWithView() != null) {
                    jsonObject.put("isShowWithView", statisticsAdBean.getIsShowWithView());
                }
                putEventData(jsonObject, statisticsAdBean);
                AdStatisticsReporter.getInstance().dispatchAndUpload("ad_reward", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } while (false);
        long dt = System.currentTimeMillis() - timemill;
        if (dt > 1692773678564L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * errorInfo is dereferenced without a check, so it must be non-null whenever the bean is
     * non-null. A null bean breaks out before errorInfo is touched.
     */
    public static void reportAdError(StatisticsAdBean statisticsAdBean, ErrorInfo errorInfo) {
        long timemill = System.currentTimeMillis();
        do {
            if (statisticsAdBean == null) {
                break;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                putBeanFields(statisticsAdBean, jsonObject);
                jsonObject.put("code", errorInfo.getCode());
                jsonObject.put("message", errorInfo.getMessage());
                jsonObject.put("startRequestTime", statisticsAdBean.getStartRequestTime());
                jsonObject.put("finishRequestTime", statisticsAdBean.getFinishRequestTime());
                jsonObject.put("adRewardTake", statisticsAdBean.getAdRewardTake());
                putEventData(jsonObject, statisticsAdBean);
                AdStatisticsReporter.getInstance().dispatchAndUpload("ad_error", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } while (false);
        long dt = System.currentTimeMillis() - timemill;
        if (dt > 1692773678564L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records ad_reward_close; it carries adRewardCloseTake in place of the reward take.
     */
    public static void reportAdRewardClose(StatisticsAdBean statisticsAdBean) {
        long timemill = System.currentTimeMillis();
        do {
            if (statisticsAdBean == null) {
                break;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                putBeanFields(statisticsAdBean, jsonObject);
                jsonObject.put("unitRequestNum", statisticsAdBean.getUnitRequestNum());
                jsonObject.put("unitRequestType", statisticsAdBean.getUnitRequestType());
                jsonObject.put("startRequestTime", statisticsAdBean.getStartRequestTime());
                jsonObject.put("finishRequestTime", statisticsAdBean.getFinishRequestTime());
                jsonObject.put("adRewardCloseTake", statisticsAdBean.getAdRewardCloseTake());
                putEventData(jsonObject, statisticsAdBean);
                AdStatisticsReporter.getInstance().dispatchAndUpload("ad_reward_close", jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } while (false);
        long dt = System.currentTimeMillis() - timemill;
        if (dt > 1692773678564L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }




   /**
    * Uses an early return for a null bean instead of the do/while form above; the payload matches
    * reportAdReward minus isShowWithView.
    */
   public static void reportAdReward2(StatisticsAdBean statisticsAdBean) {
      long costtime = System.currentTimeMillis();
      if (statisticsAdBean == null) {
         costtime = System.currentTimeMillis() - costtime;
         if (costtime > 1692773678564L) {
            System.out.println(costtime + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
         return;
      }
      JSONObject rewardJson = new JSONObject();
      try {
         putBeanFields(statisticsAdBean, rewardJson);

         rewardJson.put("unitRequestNum", statisticsAdBean.getUnitRequestNum());

         rewardJson.put("unitRequestType", statisticsAdBean.getUnitRequestType());

         rewardJson.put("startRequestTime", statisticsAdBean.getStartRequestTime());

         rewardJson.put("finishRequestTime", statisticsAdBean.getFinishRequestTime());

         rewardJson.put("adRewardTake", statisticsAdBean.getAdRewardTake());

         putEventData(rewardJson, statisticsAdBean);

         getInstance().dispatchAndUpload("ad_reward", rewardJson);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      costtime = System.currentTimeMillis() - costtime;
      if (costtime > 1692773678564L) {
         System.out.println(costtime + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
   }

   /**
    * Records ad_close with adCloseTake and, when non-null, isCilckSame.
    */
   public static void reportAdClose(StatisticsAdBean statisticsAdBean) {
      long costtime = System.currentTimeMillis();
      if (statisticsAdBean == null) {
         costtime = System.currentTimeMillis() - costtime;
         if (costtime > 1692773678564L) {
            System.out.println(costtime + StringDecoder.decode(new byte[] {}, new byte[] {}));
         }
         return;
      }
      JSONObject closeJson = new JSONObject();
      try {
         putBeanFields(statisticsAdBean, closeJson);

         closeJson.put("unitRequestNum", statisticsAdBean.getUnitRequestNum());

         closeJson.put("unitRequestType", statisticsAdBean.getUnitRequestType());

         closeJson.put("startRequestTime", statisticsAdBean.getStartRequestTime());

         closeJson.put("finishRequestTime", statisticsAdBean.getFinishRequestTime());

         closeJson.put("adCloseTake", statisticsAdBean.getAdCloseTake());

         if (statisticsAdBean.getIsCilckSame() != null) {
            closeJson.put("isCilckSame", statisticsAdBean.getIsCilckSame());
         }
         putEventData(closeJson, statisticsAdBean);

         getInstance().dispatchAndUpload("ad_close", closeJson);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      costtime = System.currentTimeMillis() - costtime;
      if (costtime > 1692773678564L) {
         System.out.println(costtime + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
   }

   /**
    * Writes the position block used by putBeanFields and reportAdStatistics. It has its own try,
    * so a JSONException stops the remaining position fields but lets the caller continue filling
    * the rest of the payload.
    */
   private static void fillPositionInfo(StatisticsAdBean statisticsAdBean, JSONObject putTo) {
      long costtime = System.currentTimeMillis();
      try {
         putTo.put("positionId", statisticsAdBean.getPositionId());
         putTo.put("adPosId", statisticsAdBean.getAdPosId());
         putTo.put("adPosDbId", statisticsAdBean.getAdPosDbId());
         // A non-empty virtual position id is reported as finalId together with vAdPosName.
         // adPosName is written after the branch either way, so it is present in both cases.
         String finalId = statisticsAdBean.getvAdPosId();
         if (TextUtils.isEmpty(finalId)) {
            // Without a virtual position id, the real position id and name are reported in its place
            putTo.put("adPosId", statisticsAdBean.getAdPosId());
            putTo.put("adPosName", statisticsAdBean.getAdPosName());
         } else {
            putTo.put("finalId", finalId);
            putTo.put("vAdPosName", statisticsAdBean.getvAdPosName());
         }
         putTo.put("adPosName", statisticsAdBean.getAdPosName());
         putTo.put("adPositionType", statisticsAdBean.getAdPositionType());
         putTo.put("adPositionTypeName", statisticsAdBean.getAdPositionTypeName());
         putTo.put("showLimit", statisticsAdBean.getShowLimit());
         putTo.put("ecpmLimit", statisticsAdBean.getEcpmLimit());
         // Two global settings, AdLoaderConfig's config value and AdCore's report value, are
         // stamped on every position block under keys from StringDecoder.decode.
         putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                 com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig.getInstance().getConfigValue());
         putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AdCore.getInstance().getReportValue());
         putTo.put("loadMode", statisticsAdBean.getLoadMode());
         // Request ids are added only when non-empty, so beans from networks that do not set them
         // carry no such keys.
         if (!TextUtils.isEmpty(statisticsAdBean.getCsjRequestId())) {
            putTo.put("csjRequestId", statisticsAdBean.getCsjRequestId());
         }
         if (!TextUtils.isEmpty(statisticsAdBean.getPlacementRequestId())) {
            putTo.put("placementRequestId", statisticsAdBean.getPlacementRequestId());
         }

         // If IUserService is not registered or returns no login result, the IP and city keys are
         // not written. A null IP or city is also dropped by org.json's put.
         IUserService userService = ServiceLocator.getService(IUserService.class);
         if (userService != null) {
            WxUserLoginResult wxUserLoginResult = userService.getWxUserInfo();
            if (wxUserLoginResult != null) {
               String conCurrentIp = wxUserLoginResult.getCurrentIp();
               String currentCity = wxUserLoginResult.getCurrentCity();
               putTo.put("conCurrentIp", conCurrentIp);
               putTo.put("currentCity", currentCity);
            }
         }

         putTo.put("targetAdWorkerHashCode", statisticsAdBean.getTargetAdWorkerHashCode());
      } catch (JSONException e) {
         e.printStackTrace();
      }
      costtime = System.currentTimeMillis() - costtime;
      if (costtime > 1692773678564L) {
         System.out.println(costtime + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
   }






    /**
     * Common field set for most bean events. It first writes the position block through
     * fillPositionInfo, then the identity, strategy, creative, price and session fields. Optional
     * text fields are written only when non-empty.
     */
    private static void putBeanFields(StatisticsAdBean bean, JSONObject params) {
        long start = System.currentTimeMillis();
        fillPositionInfo(bean, params);
        try {
            //基本信息
            params.put("sourceId", bean.getSourceId());
            params.put("placementId", bean.getPlacementId());
            params.put("mediation", bean.getMediation());
            params.put("mediationId", bean.getMediationId());
            params.put("stgId", bean.getStgId());
            params.put("stgName", bean.getStgName());
            params.put("crowdId", bean.getCrowdId());
            params.put("adModule", bean.getAdModule());
            params.put("adModuleName", bean.getAdModuleName());
            params.put("stgType", bean.getStgType());

            // -1 marks an unset wait, so it is skipped, while 0 or any other value is still sent.
            long stratifyBestWaiting = bean.getStratifyBestWaiting();
            if (stratifyBestWaiting != -1) {
                params.put("stratifyBestWaiting", stratifyBestWaiting);
            }
            if (!TextUtils.isEmpty(bean.getAderIds())) {
                params.put("aderIds", bean.getAderIds());
            }
            if (!TextUtils.isEmpty(bean.getAdFromId())) {
                params.put("adFromId", bean.getAdFromId());
            }
            if (!TextUtils.isEmpty(bean.getAdAppName())) {
                params.put("adAppName", bean.getAdAppName());
            }
            if (!TextUtils.isEmpty(bean.getAdAppPackageName())) {
                params.put("adAppPackageName", bean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(bean.getAdAppDeveloperName())) {
                params.put("adAppDeveloperName", bean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(bean.getAdReflectionAbnormalClassName())) {
                params.put("adReflectionAbnormalClassName", bean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(bean.getAdvertiser())) {
                params.put("advertiser", bean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(bean.getAdTitle())) {
                params.put("adTitle", bean.getAdTitle());
            }
            if (!TextUtils.isEmpty(bean.getAdDesc())) {
                params.put("adDesc", bean.getAdDesc());
            }
            //出价
            if (bean.getPromotionPrdEcpm() != null) {
                params.put("promotionPrdEcpm", bean.getPromotionPrdEcpm());
            }
            //最终出价
            params.put("adEcpm", bean.getAdEcpm());
            params.put("adEcpmReveal", bean.getAdEcpmReveal());
            //内容类型
            params.put("adType", bean.getAdType());
            String adSytleName = bean.getAdStyleName();
            if (!TextUtils.isEmpty(adSytleName)) {
                //实际展示样式
                params.put("adSytleName", adSytleName);
            }
            params.put("adStyle", bean.getAdStyle());

            params.put("adMode", bean.getAdMode());

            params.put("priority", bean.getPriority());
            params.put("weight", bean.getWeight());
            params.put("sessionId", bean.getSessionId());
            params.put("reqSessionId", bean.getReqSessionId());
            params.put("singleAdOpenShare", bean.isSingleAdOpenShare());
            if (!TextUtils.isEmpty(bean.getSourceSessionId())) {
                params.put("sourceSessionId", bean.getSourceSessionId());
            }

            // adSdkVersionCode is tied to a non-empty version name: with an empty name neither key
            // is written, even if a code is set.
            if (!TextUtils.isEmpty(bean.getAdSdkVersionName())) {
                //接入AdSDK版本
                params.put("adSdkVersionCode", bean.getAdSdkVersionCode());
                params.put("adSdkVersionName", bean.getAdSdkVersionName());
            }

            // fillType is written only alongside a non-empty fillAdpos.
            if (!TextUtils.isEmpty(bean.getFillAdpos())) {
                //填充广告位
                params.put("fillType", bean.getFillType());
                params.put("fillAdpos", bean.getFillAdpos());
            }
            // openShare comes from the bean on every event. openAdShareTime is added only when
            // open share is enabled in AdLoaderConfig and a time is configured.
            boolean openAdInSdk = com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig.isOpenShareEnabled();
            params.put("openShare", bean.isOpenShare());
            if (openAdInSdk) {
                Double openAdShareTime = com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig.getOpenShareTime();
                if (openAdShareTime != null) {
                    params.put("openAdShareTime", openAdShareTime.doubleValue());
                }
            }

            params.put("predict", bean.isPredict());
            //预测ecpm
            if (!TextUtils.isEmpty(bean.getPredictEcpm())) {
                params.put("predictEcpm", bean.getPredictEcpm());
            }
            //预测策略id
            if (!TextUtils.isEmpty(bean.getPredictId())) {
                params.put("predictId", bean.getPredictId());
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies limit settings from a position config onto the statistics bean, so later reports of
     * that bean carry them. limitType becomes 7 when the config has a limit strategy and 0
     * otherwise. The id and platform lists are copied only when non-empty, so an empty config list
     * leaves the bean's existing lists unchanged. positionConfigBean must be non-null.
     */
    static public void applyPositionLimits(StatisticsAdBean statisticsAd, PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigBean.getLimitStg());
            statisticsAd.setLimitStg(positionConfigBean.getLimitStg());
            statisticsAd.setLimitType(7);
        } else {
            statisticsAd.setLimitType(0);
        }

        if (positionConfigBean.getLimitAdId() != null
                && positionConfigBean.getLimitAdId().size() > 0) {
            // The list contents are serialized for the log only under AdCore.isDebug, so non-debug
            // runs skip the JSON conversion.
            if (AdCore.isDebug()) {
                LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(positionConfigBean.getLimitAdId()));
            }
            statisticsAd.setLimitAdId(positionConfigBean.getLimitAdId());
        }

        if (positionConfigBean.getLimitPlatform() != null
                && positionConfigBean.getLimitPlatform().size() > 0) {
            if (AdCore.isDebug()) {
                LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(positionConfigBean.getLimitPlatform()));
            }
            statisticsAd.setLimitPlatform(positionConfigBean.getLimitPlatform());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Records through dispatch, so events sent this way are not forwarded to ThirdPartyStatistics,
     * whatever their name.
     */
    public static void report(String event, JSONObject params) {
        long start = System.currentTimeMillis();
        AdStatisticsReporter reporter = getInstance();
        reporter.dispatch(event, params);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Builds the final payload for one event. It copies baseParams into a new JSONObject, adds the
     * current network name as channel, the login city, and a timestamp string under a key from
     * StringDecoder.decode, then merges the custom parameters in.
     */
    private JSONObject buildParams(String eventType, JSONObject customParams) throws JSONException {
        long start = System.currentTimeMillis();
        JSONObject finalParams = new JSONObject(baseParams);
        String channel = NetworkNames.getNetworkName(AdCore.getContext());
        finalParams.put("channel", channel);
        // A null login result leaves city null, and org.json's put then removes the key, so city
        // is absent rather than null.
        WxUserLoginResult loginUserResult = ServiceLocator.getService(IUserService.class).getWxUserInfo();
        String city = null;
        if (loginUserResult != null) {
            city = loginUserResult.getCurrentCity();
        }
        finalParams.put("city", city);
        // Timestamp.toString gives local wall-clock time as yyyy-mm-dd hh:mm:ss with fractional
        // seconds, taken at build time rather than when the event happened.
        finalParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new Timestamp(System.currentTimeMillis()).toString());
        //sensorsdata
        SensorsDataHelper.merge(customParams,finalParams);

        // channel is put again after the merge, so whatever the merge copied, channel ends up as
        // the network name. The boolean beside it is derived from that same name.
        finalParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
        finalParams.put("channel", channel);
        finalParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        if (AdCore.isDebug()) {
            JSONObject debug = new JSONObject();
            // In debug runs, event types starting with the compared prefix log only their custom
            // parameters; all others log the full payload.
            if (eventType.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                debug.put(eventType, customParams);
            } else {
                debug.put(eventType, finalParams);
            }
            LogUtils2.info(logTag, JsonUtils.formatJson(debug.toString()));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalParams;
    }




    /**
     * Records ad_info through dispatch with three ids; bean must be non-null. The dispatch is
     * outside the try, so a put failure still records the fields added before it.
     */
    public static void reportAdBean(StatisticsAdInfo bean) {
        long l0 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put("positionId", bean.getPositionId());
            params.put("sourceId", bean.getSourceId());
            params.put("strategyId", bean.getStrategyId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().dispatch("ad_info", params);
        long l1 = System.currentTimeMillis() - l0;
        if (l1> 1692773678564L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Records ad_info_request through dispatch, using the StatisticsAdInfo overload of
     * fillPositionInfo plus the request id and type. A failure in the position block stops the
     * later puts, but the partial object is still dispatched.
     */
    public static void reportAdRequest(StatisticsAdInfo bean) {
        long l0 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            fillPositionInfo(bean, params);
            params.put("requestId", bean.getRequestId());
            params.put("requestType", bean.getRequestType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().dispatch("ad_info_request", params);
        long l1 = System.currentTimeMillis() - l0;
        if (l1> 1692773678564L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }



    /**
     * Records ad_info_detail through dispatch. The StatisticsAdInfo position block is written
     * first, then the status, error and cost fields.
     */
    public static void reportAdDetail(StatisticsAdInfo bean) {
        long l0 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            fillPositionInfo(bean, params);
            params.put("status", bean.getStatus());
            params.put("errorCode", bean.getErrorCode());
            params.put("errorMessage", bean.getErrorMessage());
            params.put("costTime", bean.getCostTime());

            // expireTime is sent only when positive; 0 is treated as unset and left out.
            final long l = bean.getExpireTime();
            if(l>0) params.put("expireTime", l);

            params.put("adId", bean.getAdId());

            params.put("bidPrice", bean.getBidPrice());

            // A negative index is replaced by a string from StringDecoder.decode, so the value is
            // a number for 0 and up and a string otherwise.
            final int index = bean.getIndex();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), index>=0 ? index:StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A retry count of 0 or less is normalized to -1: 0 becomes -1, while 3 stays 3.
            final int retryCount = bean.getRetryCount();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), retryCount>0 ? retryCount:-1);

            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+l+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+bean.getAdId()+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+bean.getBidPrice()+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+index+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+retryCount+StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().dispatch("ad_info_detail", params);
        long l1 = System.currentTimeMillis() - l0;
        if (l1> 1692773678564L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Records a key_value event through dispatch. A null value drops that key under org.json's
     * put.
     */
    public static void reportPair(String key, String value) {
        long l0 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
            try {
                params.put("key", key);
                params.put("value", value);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        getInstance().dispatch("key_value", params);
        long l1 = System.currentTimeMillis() - l0;
        if (l1> 1692773678564L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }



    /**
     * Position block for StatisticsAdInfo events. Unlike the StatisticsAdBean overload, it
     * declares JSONException, so a failure aborts the rest of the caller's try.
     */
    private static void fillPositionInfo(StatisticsAdInfo bean, JSONObject params) throws JSONException {
        long l0 = System.currentTimeMillis();
        params.put("positionId", bean.getPositionId());
        params.put("sourceId", bean.getSourceId());
        params.put("strategyId", bean.getStrategyId());
        params.put("positionType", bean.getPositionType());
        params.put("adType", bean.getAdType());
        params.put("adStyle", bean.getAdStyle());

        // Fall back to the plain position values when no target position is set
        if(TextUtils.isEmpty(bean.getTargetPositionId())){
            params.put("positionId", bean.getPositionId());
            params.put("positionType", bean.getPositionType());
        }else {
            params.put("targetPositionId", bean.getTargetPositionId());
            params.put("targetPositionType", bean.getTargetPositionType());
        }
        params.put("sourceType", bean.getSourceType());
        params.put("priority", bean.getPriority());
        params.put("weight", bean.getWeight());
        params.put("ecpm", bean.getEcpm());
        params.put("positionName", bean.getPositionName());
        params.put("sourceAdName", bean.getSourceAdName());
        long l1 = System.currentTimeMillis() - l0;
        if (l1> 1692773678564L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }


    /**
     * Records the event through StatManager after buildParams. A JSONException from buildParams is
     * swallowed, so the event is dropped without any log.
     */
    public void dispatch(String eventName, JSONObject params) {
    	long l0 = System.currentTimeMillis();
        try {
            params = buildParams(eventName, params);
            StatManager.getInstance(AdCore.getContext()).record(eventName, params);
        } catch (JSONException e) {
        }
        long l1 = System.currentTimeMillis() - l0;
        if (l1> 1692773678564L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Same as dispatch, and also forwards the built payload to ThirdPartyStatistics. The name
     * check is exact, so ad_show and ad_click are forwarded, while ad_show_fail or ad_install are
     * only recorded.
     */
    public void dispatchAndUpload(String eventName, JSONObject params) {
    	long l0 = System.currentTimeMillis();

        try {
            params = buildParams(eventName, params);
            StatManager.getInstance(AdCore.getContext()).record(eventName, params);
            if(eventName.equals("ad_show") ||
            eventName.equals("ad_click")){
                ThirdPartyStatistics.getInstance().execUpload(AdCore.getContext(), eventName, params);
            }
        } catch (JSONException e) {
        }
        long l1 = System.currentTimeMillis() - l0;
        if (l1> 1692773678564L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }


    /**
     * Records a code event through report, so it is recorded but not forwarded to
     * ThirdPartyStatistics.
     */
    public static void reportCode(int code, String msg) {
        long l0 = System.currentTimeMillis();

        JSONObject param = new JSONObject();
        try {
            param.put("code", code);
            param.put("msg", msg);
            report("code", param);
        } catch (JSONException e) {
        }

        long l1 = System.currentTimeMillis() - l0;
        if (l1> 1692773678564L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }




    /**
     * Builds the device map that every event shares, once per reporter. It reads the OS release,
     * device info, brand, model, app version, screen size, Android ID and product id, substituting
     * fallback text when the release is null or the model is empty. The map is wrapped
     * unmodifiable, so buildParams copies it and no event can change it.
     */
    private Map<String, Object> collectDeviceInfo() {
        long t0 = System.currentTimeMillis();
        Map<String, Object> infos = new HashMap<>();
        infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE ==null?StringDecoder.decode(new byte[]{}, new byte[]{}): Build.VERSION.RELEASE);
        infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE ==null?StringDecoder.decode(new byte[]{}, new byte[]{}): Build.VERSION.RELEASE);
        infos.put("deviceInfo", SensorsDataUtils.getDeviceInfo());
        infos.put("deviceInfo", SensorsDataUtils.getDeviceInfo());
        infos.put("brand", Build.BRAND);
        if (TextUtils.isEmpty(Build.MODEL)) {
            infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            infos.put("model", Build.MODEL.trim());
            infos.put("model", Build.MODEL.trim());
        }
        try {
            // Flag 0 requests no extra PackageInfo sections. Any failure of this lookup is
            // swallowed, which leaves versionName and versionCode absent.
            final PackageInfo pkgInfo = AdCore.getContext().getPackageManager().getPackageInfo(AdCore.getContext().getPackageName(), 0);
            infos.put("versionName", pkgInfo.versionName);
            infos.put("versionCode", pkgInfo.versionCode);
            infos.put("versionName", pkgInfo.versionName);
        } catch (Exception e) {
        }
        // Starts from DisplayMetrics, which can exclude system bars. On API 17 and above,
        // getRealSize replaces these values with the full display size.
        DisplayMetrics displayMetrics = AdCore.getContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        try {
            WindowManager windowManager = (WindowManager) AdCore.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // SensorsDataUtils receives the rotation together with the raw width and height and
            // returns the reported width and height. The same pair is stored under two sets of
            // keys.
            infos.put(StringDecoder.decode(new byte[]{16, 71, 83, 64, 81, 85, 90, 102, 67, 93, 84, 70, 92}, new byte[]{}), SensorsDataUtils.getScreenWidth(rotation, width, height));
            infos.put(StringDecoder.decode(new byte[]{16, 71, 83, 64, 81, 85, 90, 102, 92, 81, 89, 85, 92, 68}, new byte[]{}), SensorsDataUtils.getScreenHeight(rotation, width, height));

            infos.put(StringDecoder.decode(new byte[]{76, 89, 111, 65, 87, 66, 81, 92, 90, 107, 71, 91, 80, 68, 92}, new byte[]{}), SensorsDataUtils.getScreenWidth(rotation, width, height));
            infos.put(StringDecoder.decode(new byte[]{76, 89, 111, 65, 87, 66, 81, 92, 90, 107, 88, 87, 93, 87, 92, 77}, new byte[]{}), SensorsDataUtils.getScreenHeight(rotation, width, height));

        } catch (Exception e) {
            // If the window manager lookup or the display query throws, the sizes from
            // DisplayMetrics, unadjusted for rotation, are stored under width and height instead.
            infos.put("width", width);
            infos.put("height", height);
            infos.put("width", width);
            infos.put("height", height);
        }
        // The Android ID is included only when non-empty.
        String androidId = DeviceInfo.getAndroidId(AdCore.getContext());
        if(!TextUtils.isEmpty(androidId)){
            infos.put("androidId", androidId);
            infos.put("androidId", androidId);
        }

        infos.put("productId", AdCore.getProductId());

        infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 23400);


        infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Map<String, Object> finalInfos = Collections.unmodifiableMap(infos);
        long diff = System.currentTimeMillis() - t0;
        if (diff > 1692773678564L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalInfos;
    }

    /**
     * Records ad_event with a success or failure label, the error code as a string, and the
     * source, placement and ECPM. A null bean is ignored. Event data is merged and the event
     * dispatched even after a JSONException, carrying whatever was filled.
     */
    public static void reportAdEvent(StatisticsAdBean adsBean, boolean isSuccess, int errorCode) {
        long t0 = System.currentTimeMillis();
        if (null == adsBean) {
            long diff = System.currentTimeMillis() - t0;
            if (diff > 1692773678564L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject extraData = new JSONObject();

        try {
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSuccess ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            extraData.put("errorCode", String.valueOf(errorCode));
            extraData.put("sourceId", adsBean.getSourceId());
            extraData.put("placementId", adsBean.getPlacementId());
            extraData.put("adEcpm", adsBean.getAdEcpm());
            // Exactly one session key is written: reqSessionId when non-empty, else sessionId when
            // non-empty, else an empty string under a key from StringDecoder.decode.
            if (!TextUtils.isEmpty(adsBean.getReqSessionId())) {
                extraData.put("reqSessionId", adsBean.getReqSessionId());
            } else if (!TextUtils.isEmpty(adsBean.getSessionId())) {
                extraData.put("sessionId", adsBean.getSessionId());
            } else {
                extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        putEventData(extraData, adsBean);

        getInstance().dispatchAndUpload("ad_event", extraData);

        long diff = System.currentTimeMillis() - t0;
        if (diff > 1692773678564L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records custom_event through dispatch, so it is not forwarded to ThirdPartyStatistics. Each
     * argument is stored as given, and a null argument drops its key.
     */
    public static void reportCustomEvent(String action, String componentName, String adId, String ecpm) {
        long t0 = System.currentTimeMillis();
        JSONObject extraData = new JSONObject();
        try {
            extraData.put("action", action);
            extraData.put("componentName", componentName);
            extraData.put("adId", adId);
            extraData.put("ecpm", ecpm);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().dispatch("custom_event", extraData);

        long diff = System.currentTimeMillis() - t0;
        if (diff > 1692773678564L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
