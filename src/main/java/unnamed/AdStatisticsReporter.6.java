package unnamed;
import android.text.TextUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

   private static class InstanceHolder {
      private static final AdStatisticsReporter instance = new AdStatisticsReporter();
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
}
