package unnamed;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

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

    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
    }

}
