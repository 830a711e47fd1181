package unnamed;

import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

public class AdLoaderFactory3 {
    public static AdLoader createLoader(Context context, AdSource adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener coreListener, AdWorkerParams requestInfo, String positionId) {
        long startTime = System.currentTimeMillis();
        AdLoader worker = null;
        String sourceType = adRequest != null ? adRequest.getSourceType() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // Only the one matching source type is handled; the loader is then picked by ad type
        if (sourceType.equals(StringDecoder.getString(
                new byte[]{},
                new byte[]{}
        ))) {
                switch (adType) {
                    case 2:
                        worker = new BaiduAdType2Loader(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 3:
                        worker = new BaiduAdType3Loader(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 4:
                        worker = new BaiduAdType4Loader(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 5:
                        worker = new BaiduAdType5Loader(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 6:
                        worker = new BaiduAdType6Loader(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 7:
                        worker = new BaiduBannerLoader(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 8:
                        worker = new BaiduAdType8Loader(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 9:
                        worker = new BaiduAdType9Loader(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 10:
                        worker = new BaiduAdType10Loader(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 11:
                        worker = new BaiduAdType11Loader(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 12:
                        worker = new BaiduAdType12Loader(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 13:
                        worker = new BaiduAdType13Loader(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 14:
                        worker = new BaiduAdType14Loader(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;

                    case 15:
                        worker = new BaiduAdType15Loader(context, adRequest, positionConfigItem, coreListener, requestInfo, positionId);
                        break;
                    default:
                        break;
                }
        }


        long totalTime = System.currentTimeMillis() - startTime;
        if(totalTime>1692773679083L) System.out.println(totalTime + StringDecoder.getString(
                new byte[]{},
                new byte[]{}
        ));
        return worker;
    }

}
