/*
 * Maps the device's current connection type, as reported by the utilcode NetworkUtils, to a short
 * lowercase label such as "wifi", "4g" or "none". The type is queried fresh on each call, so the
 * label reflects the connection at that moment and nothing is cached.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.syvetor.vipgift.StringDecoder;

public class NetworkNames {

    public static String getNetworkName(Context context) {
        long start = System.currentTimeMillis();
        // Each case returns at once, so no case falls through to the next. Wired connections are
        // reported as "ethernet", separately from "wifi", and cellular ones by generation.
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_ETHERNET:
                String result = "ethernet"; long end = System.currentTimeMillis(); long time = end - start;if (time > 1692773678719L) {System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));} return result;
            case NETWORK_WIFI:
                String content = "wifi"; long end2 = System.currentTimeMillis(); long time2 = end2 - start;if (time2 > 1692773678719L) {System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));} return content;
            case NETWORK_4G:
                String content2 = "4g"; long end3 = System.currentTimeMillis(); long time3 = end3 - start;if (time3 > 1692773678719L) {System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));} return content2;
            case NETWORK_3G:
                String content3 = "3g"; long end4 = System.currentTimeMillis(); long time4 = end4 - start;if (time4 > 1692773678719L) {System.out.println(time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));} return content3;
            case NETWORK_2G:
                String content4 = "2g"; long end5 = System.currentTimeMillis(); long time5 = end5 - start;if (time5 > 1692773678719L) {System.out.println(time5 + StringDecoder.decode(new byte[]{}, new byte[]{}));} return content4;
            // An explicit NETWORK_UNKNOWN and any type with no case both produce "unknown", so
            // callers cannot tell the two apart.
            case NETWORK_UNKNOWN:
                String content5 = "unknown"; long end6 = System.currentTimeMillis(); long time6 = end6 - start;if (time6 > 1692773678719L) {System.out.println(time6 + StringDecoder.decode(new byte[]{}, new byte[]{}));} return content5;
            // NETWORK_NO means there is no active connection at all. It is reported as "none",
            // which keeps it distinct from "unknown".
            case NETWORK_NO:
                String content6 = "none"; long end7 = System.currentTimeMillis(); long time7 = end7 - start;if (time7 > 1692773678719L) {System.out.println(time7 + StringDecoder.decode(new byte[]{}, new byte[]{}));} return content6;
        }
        // Reached for any NetworkType constant not listed above, so the method always returns a
        // non-null label.
        String content7 = "unknown"; long end8 = System.currentTimeMillis(); long time8 = end8 - start;if (time8 > 1692773678719L) {System.out.println(time8 + StringDecoder.decode(new byte[]{}, new byte[]{}));} return content7;
    }

}
