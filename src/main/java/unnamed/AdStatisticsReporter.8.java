package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.StatisticsController;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdInfo;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    // Holds the single shared instance
    private static class Holder {
        private static final AdStatisticsReporter INSTANCE = new AdStatisticsReporter();

        static AdStatisticsReporter getInstance() {
            long l0 = System.currentTimeMillis();
            AdStatisticsReporter instance = INSTANCE;
            long l1 = System.currentTimeMillis() - l0;
            if (l1> 1692773678563L) {
                System.out.println(l1+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return instance;
        }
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
}
