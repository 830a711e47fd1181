package unnamed;
import android.text.TextUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.AdExtraBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组装广告统计参数并交给统计实例上报
 */
public class AdStatisticsReporter {

    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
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
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.hasNamedNetworkInterface());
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


}
