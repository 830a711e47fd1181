package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.sensorsdata.SensorsDataUtils;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计事件上报
 */
public class AdStatisticsReporter {

    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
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
