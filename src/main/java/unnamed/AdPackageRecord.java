/*
 * Ties an ad statistics bean to the package name of the app it advertises and to the time the
 * record was made, so that a later install of that package can be matched to the ad. Records come
 * only from the static factory, which rejects beans without a package name, so any record it
 * returns has a non-empty package name.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdPackageRecord {
    private final String packageName;
    private final long createTime;
    public final StatisticsAdBean adBean;

    // 静态工厂方法，用于安全构造
    public static AdPackageRecord create(StatisticsAdBean statisticsAdBean) {
        long b0=System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return null;
        }
        if(TextUtils.isEmpty(statisticsAdBean.getAdAppPackageName())) {
            long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return null;
        }
        AdPackageRecord record = new AdPackageRecord(statisticsAdBean, System.currentTimeMillis());
        long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return record;
    }

    private AdPackageRecord(StatisticsAdBean statisticsAdBean, long createTime) {
        this.createTime = createTime;
        // The package name is read once at construction into a final field, and it keys the
        // tracker's map.
        this.packageName = statisticsAdBean.getAdAppPackageName();
        this.adBean = statisticsAdBean;
    }

    public String getPackageName() {
        long b0=System.currentTimeMillis();
        String result = packageName;
        long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public long getCreateTime() {
        long b0=System.currentTimeMillis();
        long result = createTime;
        long b1 = System.currentTimeMillis() - b0; if(b1>1692773678511L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }
}
