/*
 * Shared base for Baidu loaders. It parses the SDK's price string into ecpmRate, turns that rate
 * into a status string, builds RequestParameters from bid records held by BidRecordManager, and
 * fills the statistics bean with ad title, description and app details read by reflection. The ad
 * details come from whatever object a subclass returns from fetchAdInfo. ecpmRate is the state
 * shared by parseEcpm and getEcpmStatus, so parseEcpm must run first for the status to describe
 * the current ad. isPropertyFive ties both the request parameters and the status to the inherited
 * property field.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.managers.BidRecordManager;

import java.lang.reflect.Field;
import java.util.HashMap;

abstract class BaseBaiduLoader extends AdLoader {

    public BaseBaiduLoader(Context context, AdSource adRequest, PositionConfigBean.PositionConfigItem positionIm, IAdListener coreListener, AdWorkerParams requestInfo, String positionTag) {
        super(context, adRequest, positionIm, coreListener, requestInfo, positionTag);
    }

    /**
     * NO_PRICE marks an absent price and PARSE_ERROR marks an unparsable one; both are compared
     * with == in getEcpmStatus, which is exact for these constants.
     */
    private final static double NO_PRICE = -1;
    private final static double PARSE_ERROR = -2;
    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative, so it cannot
     * collide with the two negative sentinels.
     */
    private final static double MIN_POSITIVE_VALUE = Double.MIN_VALUE;

    /**
     * The field starts at MIN_VALUE so getEcpmStatus can tell that parseEcpm has not yet run.
     */
    private double ecpmRate = MIN_POSITIVE_VALUE;

    final boolean isPropertyFive() {
        final long startTime = System.currentTimeMillis();
        // property is inherited from AdLoader, and this method is the only place here that tests
        // its value.
        boolean isPropertyFive = property == 5;
        final long costTimes = System.currentTimeMillis() - startTime;
        if (costTimes > 1692773679083L) {
            System.out.println(costTimes + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return isPropertyFive;
    }

    final double parseEcpm(String ecpm) {
        final long startTime = System.currentTimeMillis();

        // A null or empty string sets NO_PRICE, and the method returns that as well as storing it.
        if (ecpm == null || ecpm.isEmpty()) {
            ecpmRate = NO_PRICE;
        } else {
            try {
                // The parsed value is divided by 100: "1234" yields 12.34, and "50" yields 0.5.
                ecpmRate = Double.parseDouble(ecpm) / 100;
            } catch (Exception ignore) {
                // Any parse failure, such as "abc", stores and returns -2.
                ecpmRate = PARSE_ERROR;
            }
        }
        final long costTimes = System.currentTimeMillis() - startTime;
        if (costTimes > 1692773679083L) {
            System.out.println(costTimes + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return ecpmRate;
    }

    final String getEcpmStatus() {
        final long startTime = System.currentTimeMillis();
        String result;
        // There are three branches: NO_PRICE, the never-parsed starting value (split further by
        // isPropertyFive), and everything else. The last branch covers PARSE_ERROR as well as real
        // prices.
        if (ecpmRate == NO_PRICE) result = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        else if (ecpmRate == MIN_POSITIVE_VALUE) {
            if (isPropertyFive())
                result = StringDecoder.decode(new byte[]{}, new byte[]{}
                );
            else
                result = StringDecoder.decode(new byte[]{}, new byte[]{}
                );
        } else
            result = StringDecoder.decode(new byte[]{}, new byte[]{}
            );

        final long costTimes = System.currentTimeMillis() - startTime;
        if (costTimes > 1692773679083L) {
            System.out.println(costTimes + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if(totalTime>1692773679083L) System.out.println(totalTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // The loader always claims it can compute eCPM, and the price then comes through
        // parseEcpm.
        return true;
    }

    protected void notifyShowFailed(int errCode, String msg) {
        long startTime = System.currentTimeMillis();
        // A null listener means nothing is reported.
        if (adListener != null) {
            // An IAdListener2 receives the code and message wrapped in ErrorInfo, while a plain
            // IAdListener is only told that showing failed.
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errCode, msg));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if(totalTime>1692773679083L) System.out.println(totalTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    protected HashMap<String, Object> buildStatisticsMap(AdLoader adLoadersWoker) {
        final long startTime = System.currentTimeMillis();
        HashMap<String, Object> map = new HashMap<>();
        // A null loader yields an empty map with neither ecpm nor adn.
        if (adLoadersWoker != null) {
            // The price is multiplied by 100 and truncated to an int, the reverse of parseEcpm's
            // division: 12.345 becomes 1234.
            int price = (int) (adLoadersWoker.getEcpm() * 100);
            map.put("ecpm", price);
            String sourceType = adLoadersWoker.getSource().getSourceType();
            // Each known source type string maps to a fixed adn code, and the comparisons are
            // case-sensitive. Any other string, including null, falls through to 10.
            if ("CSJ".equals(sourceType)) {
                map.put("adn", 1);
            } else if ("GDT".equals(sourceType)) {
                map.put("adn", 2);
            } else if ("KuaiShou".equals(sourceType)) {
                map.put("adn", 3);
            } else if ("Sigmob".equals(sourceType)) {
                map.put("adn", 4);
            } else if ("mobvista".equals(sourceType)) {
                map.put("adn", 5);
            } else if ("baidu".equals(sourceType)) {
                map.put("adn", 9);
            } else {
                map.put("adn", 10);
            }
        }
        final long costTimes = System.currentTimeMillis() - startTime;
        if (costTimes > 1692773679083L) {
            System.out.println(costTimes + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return map;
    }

    protected RequestParameters.Builder buildRequestParameters() {
        final long startTime = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // The lookup is keyed by position type and the property flag, and the result may be null,
        // in which case no custom parameters are added.
        ArrayMap<String,String> baiduAdRequestIdMap = BidRecordManager.getInstance().getBaiduParams(positionType,isPropertyFive());
        LogUtils2.verbose(AdLoader.AD_LOG_TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                ) + positionType+StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                )
                +isPropertyFive()+StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                )+ positionId
                +StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )+(baiduAdRequestIdMap!=null?baiduAdRequestIdMap.toString():""));
        // Four values are copied from the bid map into custom extension parameters; a key absent
        // from the map passes null as the value, since ArrayMap.get returns null.
        if(baiduAdRequestIdMap!=null) {
            builder
            .addCustExt(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ),baiduAdRequestIdMap.get(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )))
            .addCustExt(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ),baiduAdRequestIdMap.get(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )))
            .addCustExt(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ),baiduAdRequestIdMap.get(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )))
            .addCustExt(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ),baiduAdRequestIdMap.get(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )));
            // The full text of the bid map is stored in the statistics bean's request id field.
            mStatisticsAdBean.setCsjRequestId(baiduAdRequestIdMap.toString());
        }
        final long costTimes = System.currentTimeMillis() - startTime;
        if (costTimes > 1692773679083L) {
            System.out.println(costTimes + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return builder;
    }

    /**
     * The default returns null, which leaves every advertiser field null in setAdvertisersEvent
     * unless a subclass returns the SDK's ad info object.
     */
    protected Object fetchAdInfo() throws Throwable {
        final long startTime = System.currentTimeMillis();
        final long costTimes = System.currentTimeMillis() - startTime;
        if (costTimes > 1692773679083L) {
            System.out.println(costTimes + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return null;
    }

    @Override
    protected void setAdvertisersEvent() {

        long startTime = System.currentTimeMillis();
        String adTitle = null, adDesc = null, adAppName = null, adAppPackageName = null, adAppDeveloperName = null;
        Object adInfo = null;
        // Any Throwable from a subclass is logged and treated like a missing ad info object.
        try {
            adInfo = fetchAdInfo();
        } catch (Throwable e) {
            LogUtils2.debug(AdLoader.AD_LOG_TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        if (adInfo != null) {
            // Six fields are read by name from the ad info object; the sixth is only logged and
            // never stored in the bean.
            ReflectUtils reflectUtils = ReflectUtils.reflect(adInfo);
            Object adTitleO = reflectUtils.field(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )).get();
            Object adDescO = reflectUtils.field(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )).get();
            Object adAppNameO = reflectUtils.field(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )).get();
            Object adAppPackageNameO = reflectUtils.field(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )).get();
            Object adAppDeveloperNameO = reflectUtils.field(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )).get();
            Object adAppPackageO = reflectUtils.field(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )).get();

            // A value that is not a String, including null, becomes null.
            adTitle = (adTitleO instanceof String) ? (String) adTitleO : null;
            adDesc = (adDescO instanceof String) ? (String) adDescO : null;
            adAppName = (adAppNameO instanceof String) ? (String) adAppNameO : null;
            adAppPackageName = (adAppPackageNameO instanceof String) ? (String) adAppPackageNameO : null;
            adAppDeveloperName = (adAppDeveloperNameO instanceof String) ? (String) adAppDeveloperNameO : null;

            LogUtils2.debug(AdLoader.AD_LOG_TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + adTitle + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + adDesc
                    + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + adAppName + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + adAppPackageName
                    + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + adAppDeveloperName + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + adAppPackageO);
        }
        // The bean is written even when no ad info was found, so its previous advertiser values
        // are overwritten with null.
        mStatisticsAdBean.setAdAppName(adAppName);
        mStatisticsAdBean.setAdAppDeveloperName(adAppDeveloperName);
        mStatisticsAdBean.setAdAppPackageName(adAppPackageName);
        mStatisticsAdBean.setAdDesc(adDesc);
        mStatisticsAdBean.setAdTitle(adTitle);
        long totalTime = System.currentTimeMillis() - startTime;
        if(totalTime>1692773679083L) System.out.println(totalTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }

    /**
     * Builds a text dump with the class name, then one line per field with its value, using the
     * system line separator. obj must be non-null, because getClass throws NullPointerException
     * otherwise.
     */
    protected String dumpObjectFields(Object obj) {
        long startTime = System.currentTimeMillis();
        Class cl = obj.getClass();
        StringBuilder builder = new StringBuilder();
        String NL = System.getProperty(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        builder.append(cl.getName() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + NL);
        // getDeclaredFields lists only the runtime class's own fields, so fields inherited from
        // superclasses are left out.
        for (Field field : cl.getDeclaredFields()) {
            // Private fields become readable here; if reading still fails, value stays null and
            // the text "null" is appended.
            field.setAccessible(true);
            builder.append("  " + field.getName() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            Object value = null;
            try {
                value = field.get(obj);
            } catch (IllegalAccessException ignore) {
            }
            builder.append(value);
            builder.append(NL);
        }
        builder.append(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // The result is built fully before timing ends, so an object with many fields produces one
        // large string.
        String result = builder.toString();
        long totalTime = System.currentTimeMillis() - startTime;
        if(totalTime>1692773679083L) System.out.println(totalTime + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        return result;
    }

}
