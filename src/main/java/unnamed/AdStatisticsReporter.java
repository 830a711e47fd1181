package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsEventBean;
import com.telmeno.core.adcore.core.AdCore;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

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

}
