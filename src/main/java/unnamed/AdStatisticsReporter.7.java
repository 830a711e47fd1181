package unnamed;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.sensorsdata.SensorsDataHelper;

import java.sql.Timestamp;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Map<String,Object> baseParams = collectDeviceInfo();

    private static class InstanceHolder{
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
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

}
