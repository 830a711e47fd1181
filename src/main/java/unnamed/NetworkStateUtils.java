/*
 * Two static network checks. One reads the active network from ConnectivityManager and reports
 * whether it is available; the other lists the device's network interfaces and looks for a tunnel
 * or point-to-point interface by name. Both return false instead of throwing when the information
 * cannot be obtained.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syvetor.vipgift.StringDecoder;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 网络状态相关工具类
 */
public class NetworkStateUtils {

    /**
     * 检查是否已经连接到网络
     *
     * @param context Context
     * @return 是否已经连接到网络
     */
    public static boolean isNetworkAvailable(Context context) {
        long startTime = System.currentTimeMillis();
        // Each early return below yields false: for a null context, a missing connectivity
        // service, or no active network.
        if (context == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1692773679240L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1692773679240L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1692773679240L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The answer comes from isAvailable alone; the connection state is not checked.
        boolean available = ni.isAvailable();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679240L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * 检查是否存在指定名称的网络接口
     *
     * @return 是否存在
     */
    public static boolean hasNamedNetworkInterface() {
        long startTime = System.currentTimeMillis();
        try {
            // getNetworkInterfaces can throw SocketException or return null, and Collections.list
            // then fails on null. Both cases land in the catch, so the method returns false.
            List<NetworkInterface> niList = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : niList) {
                // The names must match "tun0" or "ppp0" exactly and by case, so "tun1" does not
                // count.
                if (intf.getName().equals("tun0")
                        || intf.getName().equals("ppp0")) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1692773679240L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            // The exception is only printed, and control falls through to the false result below.
            e.printStackTrace();
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1692773679240L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
