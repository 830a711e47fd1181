package unnamed;

import android.text.TextUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCore;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
    }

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

}
