package unnamed;
import android.text.TextUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.sensorsdata.JsonHelper;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告统计上报类
 *
 * 将StatisticsAdBean中的广告统计信息拼接为JSON后上报。
 */
public class AdStatisticsReporter {

    /**
     * 错误码与对应消息的缓存
     */
    private static final Map<Integer, String> codeMessages = new HashMap<>();

    /**
     * 单例持有者
     */
    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();

        static AdStatisticsReporter get() {
            long s = System.currentTimeMillis();
            AdStatisticsReporter reporter = instance;
            long e = System.currentTimeMillis() - s;
            if (e > 1692773678563L) {
                System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return reporter;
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
        if (codeMessages.containsKey(code)) {
            String cache = codeMessages.get(code);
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
        ThreadDispatcher.postToBackground(() -> reportSync(adBean, code, msg));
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
}
