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
import com.telmeno.core.adcore.ad.controller.StatisticsController;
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
import com.telmeno.core.sensorsdata.JsonHelper;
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
    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
    }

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
    private final Map<String, Object> baseParams = collectDeviceInfo();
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
        msgMap.put(200, "");
    }


    private AdStatisticsReporter() {
    }

    public static String getDeviceInfo (){
        long beginTime = System.currentTimeMillis();
        String deviceInfo = com.telmeno.core.base.utils.g.a();
        long costTime = System.currentTimeMillis() - beginTime;
        if (costTime > 1692773678564L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceInfo;
    }

    public static void reportStatistics(StatisticsEventBean f) {
        long beginTime = System.currentTimeMillis();
        String content = JSON.toJSONString(f, new JsonFieldFilter(f.getClass()), new SerializerFeature[0]);
        try {
            JSONObject params = new JSONObject(content);
            getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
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

    public static void reportAdRequest(StatisticsAdBean bean) {
        long beginTime = System.currentTimeMillis();
        JSONObject params1 = new JSONObject();
        try {
            params1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdPosId());
            params1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSessionId());
            params1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdLoaderConfig.getInstance().getConfigInfo());
            params1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdCore.getInstance().getExtraConfig());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(params1, bean);
        getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), params1);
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
            putBeanFields(bean, params);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgType());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgName());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCrowdId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdModule());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdModuleName());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getConfigResultCode());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getConfigResultMessage());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSessionId());
            putLimitFields(params, bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(params, bean);
        getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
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
            fillPositionInfo(adBean, jsonObject);
            putBidStrategyInfo(jsonObject, adBean, true);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSourceId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPlacementId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCrowdId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModule());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdModuleName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStgType());
            // 填充数量
            int fillCount = adBean.getFillCount();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fillCount);
            if (fillCount == 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdEcpm());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdEcpmReveal());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPriority());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getWeight());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getStratifyBestWaiting());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), demandTime);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), revealTime);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fullTime);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSessionId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isUseLocalStg());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePlacementId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCacheSourceId());
            // 缓存ecpm
            if (adBean.getCachePlacementEcpm() != -1.0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePlacementEcpm());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePlacementPriority());
            // 当前ecpm
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentPlacementId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentSourceId());
            if (adBean.getCurrentPlacementEcpm() != -1.0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentPlacementEcpm());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCurrentPlacementPriority());
            // 缓存耗时
            if (adBean.getCacheTake() > 0L) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCacheTake());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitType());
            if (!TextUtils.isEmpty(adBean.getLimitStg())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitStg());
            }
            if (adBean.getLimitAdId() != null && adBean.getLimitAdId().size() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitAdId());
            }
            if (adBean.getLimitPlatform() != null && adBean.getLimitPlatform().size() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitPlatform());
            }
            if (!TextUtils.isEmpty(adBean.getMSessionId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getMSessionId());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPreloadType());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.isPredict());
            if (!TextUtils.isEmpty(adBean.getPredictEcpm())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(adBean.getPredictId())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPredictId());
            }
            if (adBean.getHasAutoConfig() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getHasAutoConfig());
            }
            if (adBean.getCachePrice() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getCachePrice());
            }
            // 限制相关字段
            putLimitFields(jsonObject, adBean);
            // 事件数据
            putEventData(jsonObject, adBean);
            // 上报
            getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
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
        long t = System.currentTimeMillis();
        if (!TextUtils.isEmpty(adBean.getLimitStg())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitStg());
        }
        if (adBean.getLimitAdId() != null && adBean.getLimitAdId().size() > 0) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitAdId());
        }
        if (adBean.getLimitPlatform() != null && adBean.getLimitPlatform().size() > 0) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getLimitPlatform());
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
        long t = System.currentTimeMillis();
        if (adBean.getEventDataJsonObject() != null) {
            JsonHelper.putAll(adBean.getEventDataJsonObject(), json);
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
        long s = System.currentTimeMillis();
        AsyncRunner.postToBackground(() -> reportSync(adBean, code, msg));
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678564L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void reportSync(StatisticsAdBean adBean, int code, String msg) {
        long s = System.currentTimeMillis();
        reportAdLoad(adBean, code, msg);
        long e = System.currentTimeMillis() - s;
        if (e > 1692773678564L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});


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
        if (!bean.isSourceRequestUpload()) {
            if (AdCore.isDebugMode()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    putBeanFields(bean, jsonObject);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
                    if (bean.getS2SRequestPriceTake() > 0) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestPriceTake());
                    }
                    if (bean.getS2SRequestMaterialTake() > 0) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestMaterialTake());
                    }
                    JSONObject object = new JSONObject();
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                    Logger.debug(logTag, JsonUtils.formatJson(object.toString()));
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
        if (bean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || bean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bean.getPriority())) {
                if (!matchesCachedValue(code, errorMsg)) {
                    if (AdCore.isDebugMode()) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            putBeanFields(bean, jsonObject);
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
                            if (bean.getS2SRequestPriceTake() > 0) {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestPriceTake());
                            }
                            if (bean.getS2SRequestMaterialTake() > 0) {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestMaterialTake());
                            }
                            JSONObject object = new JSONObject();
                            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                            Logger.debug(logTag, JsonUtils.formatJson(object.toString()));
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
                Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        JSONObject json = new JSONObject();
        try {
            putBeanFields(bean, json);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            if (bean.getS2SRequestPriceTake() > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestPriceTake());
            }
            if (bean.getS2SRequestMaterialTake() > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestMaterialTake());
            }
            putBidStrategyInfo(json, bean, false);
            if (bean.getCachePrice() != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCachePrice());
            }
            putEventData(json, bean);
            getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void putBidStrategyInfo(JSONObject json, StatisticsAdBean bean, boolean isWithConfigWtfCount) throws JSONException {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(bean.getBidRange())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidRange());
        }
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidPrice());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidLevel());
        if (!TextUtils.isEmpty(bean.getWtfRange())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getWtfRange());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getWtfLevel());
        }
        if (!TextUtils.isEmpty(bean.getBidSourceId())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidSourceId());
        }
        if (!TextUtils.isEmpty(bean.getAutoStrategyVersion())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAutoStrategyVersion());
        }
        if (isWithConfigWtfCount) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAutoConfigWtfCount());
        }
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAutoStrategyType());


        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdRequest(StatisticsAdBean bean, int totalCount) {
        long startTime = System.currentTimeMillis();
        if (bean == null) {
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678564L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject json = new JSONObject();
        try {
            putBeanFields(bean, json);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(totalCount));
            putEventData(json, bean);
            getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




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
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getStartRequestTime());
            // 请求成功时间
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getFinishRequestTime());
            // 广告请求耗时
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getAdRequestTake());
            putEventData(data, adConfigBean);
            getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1692773678564L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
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
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getStartRequestTime());
            // 请求成功时间
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getFinishRequestTime());
            // 广告请求耗时
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getAdRequestTake());
            // 返回码统计
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            putEventData(data, adConfigBean);
            getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1692773678564L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), accessState);
            if (!TextUtils.isEmpty(impressionId)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), impressionId);
            }
            if (!TextUtils.isEmpty(errMsg)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errMsg);
            }
            if(!TextUtils.isEmpty(adConfigBean.getCachePoolStrWhenAdShow())){
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adConfigBean.getCachePoolStrWhenAdShow());
            }
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getImpressionType());
            // 当前是第几次展示
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getImpressionOrder());
            // 广告加载开始和结束的时间
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getStartRequestTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getFinishRequestTime());
            if(adConfigBean.getAdpoolAdposId() != null){
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getAdpoolAdposId());
            }
            if(adConfigBean.getAdPoolCachePlacementEcpm() != -1){
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getAdPoolCachePlacementEcpm());
            }
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getTodayImpTimes());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getTotalImpTimes());
            putEventData(data, adConfigBean);
            getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long runTime = System.currentTimeMillis() - startTime;
        if (runTime > 1692773678564L) {
            System.out.println(runTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errMsg);
            if(!TextUtils.isEmpty(adConfigBean.getCachePoolStrWhenAdShow())){
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adConfigBean.getCachePoolStrWhenAdShow());
            }
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getImpressionType());
            // 当前是第几次展示
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getImpressionOrder());
            // 广告加载开始和结束的时间
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getStartRequestTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getFinishRequestTime());
            if(adConfigBean.getAdpoolAdposId() != null){
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getAdpoolAdposId());
            }
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getAdImpressionTake());
            if(adConfigBean.getAdPoolCachePlacementEcpm() != -1){
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getAdPoolCachePlacementEcpm());
            }
            // 展示耗时
            long adTime = adConfigBean.getAdImpressingTake();
            if (adTime > 0) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adTime);
            }
            if (extraBean != null) {
                if (!TextUtils.isEmpty(extraBean.getExtraTag())) {
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraBean.getExtraTag());
                }
                if (extraBean.getExtraValue() != null) {
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraBean.getExtraValue());
                }
            }
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getTodayImpTimes());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getTotalImpTimes());
            if(adConfigBean.getIsShowWithView() != null){
            	data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getIsShowWithView());
            }
            if(adConfigBean.getIsSameResource() != null){
            	data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getIsSameResource());
            }
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isUnknownSourcesEnabled(AdCore.getApplication()));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.isAdbEnabled(AdCore.getApplication()));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.isVpnConnected());
            if(adConfigBean.getCachePrice() != null){
            	data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfigBean.getCachePrice());
            }
            putEventData(data, adConfigBean);
            if (code == 200) {
                getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            } else {
                getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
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
        do {
            if (statisticsAdBean == null) {
                break;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                putBeanFields(statisticsAdBean, jsonObject);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestNum());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestType());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
                if (statisticsAdBean.getAdpoolAdposId() != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdpoolAdposId());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdClickTake());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.isInstall());
                if (statisticsAdBean.getIsCilckSame() != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getIsCilckSame());
                }

                putEventData(jsonObject, statisticsAdBean);
                AdStatisticsReporter.getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } while (false);
        long dt = System.currentTimeMillis() - timemill;
        if (dt > 1692773678564L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdInstall(StatisticsAdBean statisticsAdBean) {
        long timemill = System.currentTimeMillis();
        do {
            if (statisticsAdBean == null) {
                break;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                putBeanFields(statisticsAdBean, jsonObject);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestNum());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestType());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
                if (statisticsAdBean.getAdpoolAdposId() != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdpoolAdposId());
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdClickTake());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.isInstall());
                putEventData(jsonObject, statisticsAdBean);
                AdStatisticsReporter.getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } while (false);
        long dt = System.currentTimeMillis() - timemill;
        if (dt > 1692773678564L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdRequestStart(StatisticsAdBean statisticsAdBean) {
        long timemill = System.currentTimeMillis();
        do {
            if (statisticsAdBean == null) {
                break;
            }
            JSONObject jsonObject = new JSONObject();
            putBeanFields(statisticsAdBean, jsonObject);
            putEventData(jsonObject, statisticsAdBean);
            AdStatisticsReporter.getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } while (false);
        long dt = System.currentTimeMillis() - timemill;
        if (dt > 1692773678564L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdRequestFinish(StatisticsAdBean statisticsAdBean) {
        long timemill = System.currentTimeMillis();
        do {
            if (statisticsAdBean == null) {
                break;
            }
            JSONObject jsonObject = new JSONObject();
            putBeanFields(statisticsAdBean, jsonObject);
            putEventData(jsonObject, statisticsAdBean);
            AdStatisticsReporter.getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } while (false);
        long dt = System.currentTimeMillis() - timemill;
        if (dt > 1692773678564L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdRequestFail(StatisticsAdBean statisticsAdBean) {
        long timemill = System.currentTimeMillis();

        do {
            if (statisticsAdBean == null) {
                break;
            }
            JSONObject jsonObject = new JSONObject();

            putBeanFields(statisticsAdBean, jsonObject);
            putEventData(jsonObject, statisticsAdBean);
            AdStatisticsReporter.getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        } while (false);
        long dt = System.currentTimeMillis() - timemill;
        if (dt > 1692773678564L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdRequestCancel(StatisticsAdBean statisticsAdBean) {
        long timemill = System.currentTimeMillis();
        do {
            if (statisticsAdBean == null) {
                break;
            }
            JSONObject jsonObject = new JSONObject();

            putBeanFields(statisticsAdBean, jsonObject);
            putEventData(jsonObject, statisticsAdBean);
            AdStatisticsReporter.getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        } while (false);
        long dt = System.currentTimeMillis() - timemill;
        if (dt > 1692773678564L) {

            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdReward(StatisticsAdBean statisticsAdBean) {
        long timemill = System.currentTimeMillis();
        do {
            if (statisticsAdBean == null) {
                break;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                putBeanFields(statisticsAdBean, jsonObject);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestNum());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestType());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdRewardTake());
                if (statisticsAdBean.getIsShowWithView() != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getIsShowWithView());
                }
                putEventData(jsonObject, statisticsAdBean);
                AdStatisticsReporter.getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } while (false);
        long dt = System.currentTimeMillis() - timemill;
        if (dt > 1692773678564L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdError(StatisticsAdBean statisticsAdBean, ErrorInfo errorInfo) {
        long timemill = System.currentTimeMillis();
        do {
            if (statisticsAdBean == null) {
                break;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                putBeanFields(statisticsAdBean, jsonObject);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorInfo.getCode());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorInfo.getMessage());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdRewardTake());
                putEventData(jsonObject, statisticsAdBean);
                AdStatisticsReporter.getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } while (false);
        long dt = System.currentTimeMillis() - timemill;
        if (dt > 1692773678564L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAdRewardClose(StatisticsAdBean statisticsAdBean) {
        long timemill = System.currentTimeMillis();
        do {
            if (statisticsAdBean == null) {
                break;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                putBeanFields(statisticsAdBean, jsonObject);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestNum());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getUnitRequestType());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdRewardCloseTake());
                putEventData(jsonObject, statisticsAdBean);
                AdStatisticsReporter.getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } while (false);
        long dt = System.currentTimeMillis() - timemill;
        if (dt > 1692773678564L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }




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

         rewardJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getUnitRequestNum());

         rewardJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getUnitRequestType());

         rewardJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getStartRequestTime());

         rewardJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getFinishRequestTime());

         rewardJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getAdRewardTake());

         putEventData(rewardJson, statisticsAdBean);

         getInstance().dispatchAndUpload(StringDecoder.decode(new byte[] {}, new byte[] {}), rewardJson);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      costtime = System.currentTimeMillis() - costtime;
      if (costtime > 1692773678564L) {
         System.out.println(costtime + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
   }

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

         closeJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getUnitRequestNum());

         closeJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getUnitRequestType());

         closeJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getStartRequestTime());

         closeJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getFinishRequestTime());

         closeJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getAdCloseTake());

         if (statisticsAdBean.getIsCilckSame() != null) {
            closeJson.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getIsCilckSame());
         }
         putEventData(closeJson, statisticsAdBean);

         getInstance().dispatchAndUpload(StringDecoder.decode(new byte[] {}, new byte[] {}), closeJson);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      costtime = System.currentTimeMillis() - costtime;
      if (costtime > 1692773678564L) {
         System.out.println(costtime + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
   }

   private static void fillPositionInfo(StatisticsAdBean statisticsAdBean, JSONObject putTo) {
      long costtime = System.currentTimeMillis();
      try {
         putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getPositionId());
         putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getAdPosId());
         putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getAdPosDbId());
         String finalId = statisticsAdBean.getvAdPosId();
         if (TextUtils.isEmpty(finalId)) {
            // Without a virtual position id, the real position id and name are reported in its place
            putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getAdPosId());
            putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getAdPosName());
         } else {
            putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), finalId);
            putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getvAdPosName());
         }
         putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getAdPosName());
         putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getAdPositionType());
         putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getAdPositionTypeName());
         putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getShowLimit());
         putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getEcpmLimit());
         putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
                 com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig.getInstance().getConfigValue());
         putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AdCore.getInstance().getReportValue());
         putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getLoadMode());
         if (!TextUtils.isEmpty(statisticsAdBean.getCsjRequestId())) {
            putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getCsjRequestId());
         }
         if (!TextUtils.isEmpty(statisticsAdBean.getPlacementRequestId())) {
            putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getPlacementRequestId());
         }

         IUserService userService = ServiceLocator.getService(IUserService.class);
         if (userService != null) {
            WxUserLoginResult wxUserLoginResult = userService.getWxUserInfo();
            if (wxUserLoginResult != null) {
               String conCurrentIp = wxUserLoginResult.getCurrentIp();
               String currentCity = wxUserLoginResult.getCurrentCity();
               putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), conCurrentIp);
               putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), currentCity);
            }
         }

         putTo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), statisticsAdBean.getTargetAdWorkerHashCode());
      } catch (JSONException e) {
         e.printStackTrace();
      }
      costtime = System.currentTimeMillis() - costtime;
      if (costtime > 1692773678564L) {
         System.out.println(costtime + StringDecoder.decode(new byte[] {}, new byte[] {}));
      }
   }






    private static void putBeanFields(StatisticsAdBean bean, JSONObject params) {
        long start = System.currentTimeMillis();
        fillPositionInfo(bean, params);
        try {
            //基本信息
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSourceId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPlacementId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getMediation());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getMediationId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgName());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCrowdId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdModule());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdModuleName());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStgType());

            long stratifyBestWaiting = bean.getStratifyBestWaiting();
            if (stratifyBestWaiting != -1) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stratifyBestWaiting);
            }
            if (!TextUtils.isEmpty(bean.getAderIds())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAderIds());
            }
            if (!TextUtils.isEmpty(bean.getAdFromId())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdFromId());
            }
            if (!TextUtils.isEmpty(bean.getAdAppName())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdAppName());
            }
            if (!TextUtils.isEmpty(bean.getAdAppPackageName())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(bean.getAdAppDeveloperName())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(bean.getAdReflectionAbnormalClassName())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(bean.getAdvertiser())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(bean.getAdTitle())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdTitle());
            }
            if (!TextUtils.isEmpty(bean.getAdDesc())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdDesc());
            }
            //出价
            if (bean.getPromotionPrdEcpm() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPromotionPrdEcpm());
            }
            //最终出价
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdEcpm());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdEcpmReveal());
            //内容类型
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdType());
            String adSytleName = bean.getAdStyleName();
            if (!TextUtils.isEmpty(adSytleName)) {
                //实际展示样式
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSytleName);
            }
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdStyle());

            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdMode());

            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPriority());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getWeight());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSessionId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getReqSessionId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.isSingleAdOpenShare());
            if (!TextUtils.isEmpty(bean.getSourceSessionId())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSourceSessionId());
            }

            if (!TextUtils.isEmpty(bean.getAdSdkVersionName())) {
                //接入AdSDK版本
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdSdkVersionCode());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdSdkVersionName());
            }

            if (!TextUtils.isEmpty(bean.getFillAdpos())) {
                //填充广告位
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFillType());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFillAdpos());
            }
            boolean openAdInSdk = com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig.isOpenShareEnabled();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.isOpenShare());
            if (openAdInSdk) {
                Double openAdShareTime = com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig.getOpenShareTime();
                if (openAdShareTime != null) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), openAdShareTime.doubleValue());
                }
            }

            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.isPredict());
            //预测ecpm
            if (!TextUtils.isEmpty(bean.getPredictEcpm())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPredictEcpm());
            }
            //预测策略id
            if (!TextUtils.isEmpty(bean.getPredictId())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPredictId());
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static public void applyPositionLimits(StatisticsAdBean statisticsAd, PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(positionConfigBean.getLimitStg())) {
            Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigBean.getLimitStg());
            statisticsAd.setLimitStg(positionConfigBean.getLimitStg());
            statisticsAd.setLimitType(7);
        } else {
            statisticsAd.setLimitType(0);
        }

        if (positionConfigBean.getLimitAdId() != null
                && positionConfigBean.getLimitAdId().size() > 0) {
            if (AdCore.isDebug()) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(positionConfigBean.getLimitAdId()));
            }
            statisticsAd.setLimitAdId(positionConfigBean.getLimitAdId());
        }

        if (positionConfigBean.getLimitPlatform() != null
                && positionConfigBean.getLimitPlatform().size() > 0) {
            if (AdCore.isDebug()) {
                Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(positionConfigBean.getLimitPlatform()));
            }
            statisticsAd.setLimitPlatform(positionConfigBean.getLimitPlatform());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void report(String event, JSONObject params) {
        long start = System.currentTimeMillis();
        AdStatisticsReporter reporter = getInstance();
        reporter.dispatch(event, params);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private JSONObject buildParams(String eventType, JSONObject customParams) throws JSONException {
        long start = System.currentTimeMillis();
        JSONObject finalParams = new JSONObject(baseParams);
        String channel = NetworkNames.getNetworkName(AdCore.getContext());
        finalParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        WxUserLoginResult loginUserResult = ServiceLocator.getService(IUserService.class).getWxUserInfo();
        String city = null;
        if (loginUserResult != null) {
            city = loginUserResult.getCurrentCity();
        }
        finalParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
        finalParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new Timestamp(System.currentTimeMillis()).toString());
        //sensorsdata
        SensorsDataHelper.merge(customParams,finalParams);

        finalParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
        finalParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        finalParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        if (AdCore.isDebug()) {
            JSONObject debug = new JSONObject();
            if (eventType.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                debug.put(eventType, customParams);
            } else {
                debug.put(eventType, finalParams);
            }
            Logger.info(logTag, JsonUtils.formatJson(debug.toString()));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692773678564L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalParams;
    }




    public static void reportAdBean(StatisticsAdInfo bean) {
        long l0 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPositionId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSourceId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStrategyId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long l1 = System.currentTimeMillis() - l0;
        if (l1> 1692773678564L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void reportAdRequest(StatisticsAdInfo bean) {
        long l0 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            fillPositionInfo(bean, params);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getRequestId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getRequestType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long l1 = System.currentTimeMillis() - l0;
        if (l1> 1692773678564L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }



    public static void reportAdDetail(StatisticsAdInfo bean) {
        long l0 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            fillPositionInfo(bean, params);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStatus());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getErrorCode());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getErrorMessage());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCostTime());

            final long l = bean.getExpireTime();
            if(l>0) params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), l);

            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdId());

            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidPrice());

            final int index = bean.getIndex();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), index>=0 ? index:StringDecoder.decode(new byte[]{}, new byte[]{}));

            final int retryCount = bean.getRetryCount();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), retryCount>0 ? retryCount:-1);

            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})+l+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+bean.getAdId()+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+bean.getBidPrice()+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+index+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+StringDecoder.decode(new byte[]{}, new byte[]{})+retryCount+StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        getInstance().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long l1 = System.currentTimeMillis() - l0;
        if (l1> 1692773678564L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public static void reportPair(String key, String value) {
        long l0 = System.currentTimeMillis();
        JSONObject params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        getInstance().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long l1 = System.currentTimeMillis() - l0;
        if (l1> 1692773678564L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }



    private static void fillPositionInfo(StatisticsAdInfo bean, JSONObject params) throws JSONException {
        long l0 = System.currentTimeMillis();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPositionId());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSourceId());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStrategyId());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPositionType());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdType());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdStyle());

        // Fall back to the plain position values when no target position is set
        if(TextUtils.isEmpty(bean.getTargetPositionId())){
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPositionId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPositionType());
        }else {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getTargetPositionId());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getTargetPositionType());
        }
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSourceType());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPriority());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getWeight());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getEcpm());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getPositionName());
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getSourceAdName());
        long l1 = System.currentTimeMillis() - l0;
        if (l1> 1692773678564L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }


    public void dispatch(String eventName, JSONObject params) {
    	long l0 = System.currentTimeMillis();
        try {
            params = buildParams(eventName, params);
            StatisticsController.getInstance(AdCore.getContext()).onEvent(eventName, params);
        } catch (JSONException e) {
        }
        long l1 = System.currentTimeMillis() - l0;
        if (l1> 1692773678564L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public void dispatchAndUpload(String eventName, JSONObject params) {
    	long l0 = System.currentTimeMillis();

        try {
            params = buildParams(eventName, params);
            StatisticsController.getInstance(AdCore.getContext()).onEvent(eventName, params);
            if(eventName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
            eventName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                ThirdPartyStatistics.getInstance().execUpload(AdCore.getContext(), eventName, params);
            }
        } catch (JSONException e) {
        }
        long l1 = System.currentTimeMillis() - l0;
        if (l1> 1692773678564L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }


    public static void reportCode(int code, String msg) {
        long l0 = System.currentTimeMillis();

        JSONObject param = new JSONObject();
        try {
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        } catch (JSONException e) {
        }

        long l1 = System.currentTimeMillis() - l0;
        if (l1> 1692773678564L) {
            System.out.println(l1+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }




    private Map<String, Object> collectDeviceInfo() {
        long t0 = System.currentTimeMillis();
        Map<String, Object> infos = new HashMap<>();
        infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE ==null?StringDecoder.decode(new byte[]{}, new byte[]{}): Build.VERSION.RELEASE);
        infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE ==null?StringDecoder.decode(new byte[]{}, new byte[]{}): Build.VERSION.RELEASE);
        infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SensorsDataUtils.getDeviceInfo());
        infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SensorsDataUtils.getDeviceInfo());
        infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
        if (TextUtils.isEmpty(Build.MODEL)) {
            infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL.trim());
            infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL.trim());
        }
        try {
            final PackageInfo pkgInfo = AdCore.getContext().getPackageManager().getPackageInfo(AdCore.getContext().getPackageName(), 0);
            infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pkgInfo.versionName);
            infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pkgInfo.versionCode);
            infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pkgInfo.versionName);
        } catch (Exception e) {
        }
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
            infos.put(StringDecoder.decode(new byte[]{16, 71, 83, 64, 81, 85, 90, 102, 67, 93, 84, 70, 92}, new byte[]{}), SensorsDataUtils.getScreenWidth(rotation, width, height));
            infos.put(StringDecoder.decode(new byte[]{16, 71, 83, 64, 81, 85, 90, 102, 92, 81, 89, 85, 92, 68}, new byte[]{}), SensorsDataUtils.getScreenHeight(rotation, width, height));

            infos.put(StringDecoder.decode(new byte[]{76, 89, 111, 65, 87, 66, 81, 92, 90, 107, 71, 91, 80, 68, 92}, new byte[]{}), SensorsDataUtils.getScreenWidth(rotation, width, height));
            infos.put(StringDecoder.decode(new byte[]{76, 89, 111, 65, 87, 66, 81, 92, 90, 107, 88, 87, 93, 87, 92, 77}, new byte[]{}), SensorsDataUtils.getScreenHeight(rotation, width, height));

        } catch (Exception e) {
            infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
            infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }
        String androidId = DeviceInfo.getAndroidId(AdCore.getContext());
        if(!TextUtils.isEmpty(androidId)){
            infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
            infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), androidId);
        }

        infos.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdCore.getProductId());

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
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(errorCode));
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adsBean.getSourceId());
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adsBean.getPlacementId());
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adsBean.getAdEcpm());
            if (!TextUtils.isEmpty(adsBean.getReqSessionId())) {
                extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adsBean.getReqSessionId());
            } else if (!TextUtils.isEmpty(adsBean.getSessionId())) {
                extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adsBean.getSessionId());
            } else {
                extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        putEventData(extraData, adsBean);

        getInstance().dispatchAndUpload(StringDecoder.decode(new byte[]{}, new byte[]{}), extraData);

        long diff = System.currentTimeMillis() - t0;
        if (diff > 1692773678564L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportCustomEvent(String action, String componentName, String adId, String ecpm) {
        long t0 = System.currentTimeMillis();
        JSONObject extraData = new JSONObject();
        try {
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), componentName);
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            extraData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), extraData);

        long diff = System.currentTimeMillis() - t0;
        if (diff > 1692773678564L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
