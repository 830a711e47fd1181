/*
 * Holds the form of a tracked ad click that is saved and reloaded as JSON through Gson: the
 * package to watch, the click time in epoch milliseconds, and the ad bean as a JSON string. Gson
 * uses the keys named in the annotations, not the field names. isExpired compares the click time
 * with the current clock, which limits how long a record is watched.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import com.syvetor.vipgift.StringDecoder;

public class InstallRecord
{
    /**
     * The JSON key differs from the field name, so the field can be renamed freely, but changing
     * this key stops already saved records from loading their package name.
     */
    @SerializedName("adAppPackageName")
    private String packageName;

    /**
     * Compared against System.currentTimeMillis() in isExpired, so it must be in epoch
     * milliseconds; left unset it stays 0, which counts as expired.
     */
    @SerializedName("clickTime")
    private long clickTime;

    // Gson stores this field under the key "c"
    @SerializedName("c")
    private String adBeanJson;

    public String getPackageName() {
        long b0=System.currentTimeMillis();
        String result = this.packageName;
        long b1 = System.currentTimeMillis() - b0; if(b1>1692773678510L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public void setPackageName(String packageName) {
        long b0=System.currentTimeMillis();
        this.packageName = packageName;
        long b1 = System.currentTimeMillis() - b0; if(b1>1692773678510L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public long getClickTime() {
        long b0=System.currentTimeMillis();
        long result = this.clickTime;
        long b1 = System.currentTimeMillis() - b0; if(b1>1692773678510L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public void setClickTime(long clickTime) {
        long b0=System.currentTimeMillis();
        this.clickTime = clickTime;
        long b1 = System.currentTimeMillis() - b0; if(b1>1692773678510L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public String getAdBeanJson() {
        long b0=System.currentTimeMillis();
        String result = this.adBeanJson;
        long b1 = System.currentTimeMillis() - b0; if(b1>1692773678510L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    public void setAdBeanJson(String adBeanJson) {
        long b0=System.currentTimeMillis();
        this.adBeanJson = adBeanJson;
        long b1 = System.currentTimeMillis() - b0; if(b1>1692773678510L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    // 检查记录是否已过期（3天限制）
    public boolean isExpired() {
        // The limit is 3 * 24 * 60 * 60 * 1000L = 259,200,000 ms; because the test is >=, a record
        // clicked exactly three days ago is already expired, and a click time in the future gives
        // a negative difference and is never expired.
        long b0=System.currentTimeMillis();
        boolean result = System.currentTimeMillis() - clickTime >= 3 * 24 * 60 * 60 * 1000L;
        long b1 = System.currentTimeMillis() - b0; if(b1>1692773678510L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public String toString() {
        long b0=System.currentTimeMillis();
        // The text has only the package name and the click time; the ad bean JSON is left out, so
        // logging the map stays short.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime +
                '}';
        long b1 = System.currentTimeMillis() - b0; if(b1>1692773678510L) {System.out.println(b1+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }
}
