/*
 * Static helpers that read device, network, locale, package and display facts from an Android
 * Context. getMacAddress looks up the interface of the address chosen by getLocalIpAddress. Two
 * pieces of static state are kept: a large-screen answer cached on the first call, and a channel
 * id that can be set only while empty. Many lookups catch exceptions and fall back to a default
 * such as an empty string, zero, false or null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.syvetor.vipgift.StringDecoder;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceUtils {
    /**
     * Computed once when the class loads, from the running platform's API level.
     */
    public static final boolean isAtLeastKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    private static boolean screenLargeChecked;
    /**
     * Cache for isLargeScreen; screenLargeChecked says whether screenLargeCached holds a computed
     * answer.
     */
    private static boolean screenLargeCached;

    private static boolean computeLargeScreen(Context context) {
        // Masks the size bits out of screenLayout and compares them with the large bucket, so
        // large and extra-large screens both give true and normal ones false.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLargeScreen(Context context) {
        if (screenLargeChecked) {
            return screenLargeCached;
        }
        // Only the first call's context is used; later calls return the cached answer even for
        // another context or configuration.
        screenLargeChecked = true;
        screenLargeCached = computeLargeScreen(context);
        return screenLargeCached;
    }

    /**
     * @return true if network is connected
     */
    public static boolean isNetworkConnected(Context context) {
        // Stays false when the context or connectivity service is null or there is no active
        // network.
        boolean isConnected = false;
        try {
            if (null != context) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (null != connectivityManager) {
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    isConnected = activeNetwork != null && activeNetwork.isConnected();
                }
            }
        } catch (NoSuchFieldError e) {
            // Only NoSuchFieldError is caught here; other exceptions propagate to the caller.
            e.printStackTrace();
        }
        return isConnected;
    }

    /**
     * Returns the device ID reported by TelephonyManager.
     */
    public static String getDeviceId2(Context cxt) {
        // No null checks here: a null context or missing telephony service throws rather than
        // returning a default.
        TelephonyManager tm = (TelephonyManager) cxt.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();// imei
        return deviceId;
    }

    public static String getAndroidId(Context cxt) {
        String id = null;
        if (cxt != null)
            id = Settings.Secure.getString(cxt.getContentResolver(), Settings.Secure.ANDROID_ID);

        return id;
    }

    public static boolean isWifiConnected(Context cxt) {
        boolean result = false;
        try {
            if (null != cxt) {
                ConnectivityManager connectivityManager = (ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (null != connectivityManager) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    // True only for a connected active network of the Wi-Fi type; any exception is
                    // logged and leaves false.
                    result = (networkInfo != null && networkInfo.isConnected()
                            && networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getSimOperator2(Context cxt) {
        // Returned unchanged when the context is null or the lookup throws, since every Throwable
        // is swallowed.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (null != cxt) {
                TelephonyManager telManager = (TelephonyManager) cxt.getSystemService(Context.TELEPHONY_SERVICE);
                result = telManager.getSimOperator();
            }
        } catch (Throwable e) {

        }
        return result;
    }

    public static String getSimCountry(Context mContext) {
        String simCountry = null;
        try {
            // A null context throws here, which the Throwable catch absorbs, leading to the locale
            // fallback below.
            TelephonyManager telmanager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (telmanager != null)
                simCountry = telmanager.getSimCountryIso();
        } catch (Throwable e) {

        }

        // Falls back to the default locale's country, lowercased, when the SIM gives no country or
        // an empty one.
        if (simCountry == null || simCountry.equals(""))
            simCountry = Locale.getDefault().getCountry().toLowerCase();

        return simCountry;
    }

    /**
     * 获取语言和国家
     */
    public static String getLocaleCountry(Context mContext) {
        // Combines the lowercased locale language with a lowercased country through a decoded
        // format pattern, preferring the SIM country over the locale's.
        Locale locale = Locale.getDefault();
        String localeCountry = null;

        try {
            TelephonyManager telmanager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (telmanager != null) {
                localeCountry = telmanager.getSimCountryIso();
                if (localeCountry != null && !localeCountry.equals(""))
                    localeCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), localeCountry.toLowerCase());
            }

        } catch (Throwable e) {

        }

        // Reached when localeCountry is still null or empty, e.g. no telephony service or an empty
        // SIM country.
        if (localeCountry == null || localeCountry.equals("")) {
            localeCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (localeCountry == null)
            localeCountry = StringDecoder.decode(new byte[]{}, new byte[]{});

        return localeCountry;
    }

    public static String getNetworkType(Context cxt) {
        String strNetworkType = "";
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) cxt.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // No active network returns an empty string; an exception, such as from a null
            // context, also leaves it empty.
            if (networkInfo == null) {
                return strNetworkType;
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {

                // Mobile subtype codes are sorted into three groups, each with its own decoded
                // label; any other code gets a fourth.
                switch (networkInfo.getSubtype()) {
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 13:
                        strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strNetworkType;
    }


    /**
     * Return version name of app versionName属性
     */
    public static String getVersionName(Context cxt) {
        // Empty when the package lookup fails; the exception is logged, and versionCode below
        // likewise falls back to zero.
        String versionName = "";
        try {
            PackageInfo packageInfo = cxt.getPackageManager().getPackageInfo(cxt.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Return version code of app 即versionCode属性
     */
    public static int getVersionCode(Context cxt) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = cxt.getPackageManager().getPackageInfo(cxt.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getScreenResolution(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager windowMgr = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowMgr.getDefaultDisplay().getMetrics(metric);
        int w = metric.widthPixels;
        int h = metric.heightPixels;
        // Width and height in pixels joined by a decoded separator, e.g. 1080, the separator, then
        // 1920.
        return w + StringDecoder.decode(new byte[]{}, new byte[]{}) + h;
    }

    public static String getPhoneNumber(Context cxt) {
        String phoneNumber = "";
        TelephonyManager tm;
        if (null != cxt) {
            tm = (TelephonyManager) cxt.getSystemService(Context.TELEPHONY_SERVICE);
            phoneNumber = tm.getLine1Number();
        }

        return phoneNumber;
    }

    public static int getScreenWidth(Context cxt) {
        return cxt.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取mac地址
     */
    public static String getMacAddress() {
        String result = null;

        try {
            InetAddress ip = getLocalIpAddress();
            // Looks up the interface owning the address picked by getLocalIpAddress; if that
            // address is null the lookup throws and the method returns null.
            byte[] mac = NetworkInterface.getByInetAddress(ip).getHardwareAddress();
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }
                // Masks the signed byte to 0 to 255, e.g. -6 becomes 250 and prints as fa; a
                // single digit such as a for 10 is padded to 0a.
                int temp = mac[i] & 0xff; // byte to int
                String str = Integer.toHexString(temp);

                if (str.length() == 1) {
                    str = "0" + str;
                }
                sb.append(str);
            }

            result = sb.toString().toUpperCase();

        } catch (Exception ex) {
        }

        return result;
    }

    /**
     * 获取设备IP地址
     */
    public static InetAddress getLocalIpAddress() {
        // Returns the first address, in interface enumeration order, that is not loopback and
        // whose host string lacks a decoded marker; null if none qualifies.
        InetAddress ip = null;
        try {
            for (Enumeration<NetworkInterface> en_netInterface = NetworkInterface.getNetworkInterfaces(); en_netInterface.hasMoreElements(); ) {
                NetworkInterface ni = en_netInterface.nextElement();
                Enumeration<InetAddress> en_ip = ni.getInetAddresses();
                while (en_ip.hasMoreElements()) {
                    // A rejected address resets ip to null, so an interface holding only rejected
                    // addresses does not count as a match.
                    ip = en_ip.nextElement();
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1)
                        break;
                    else
                        ip = null;
                }
                if (ip != null) break;
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Written by setChannelId only while it is still null or empty.
     */
    private static String channelId;

    public static String getChannelId(Context context) {
        // The context is unused; a null or empty channel id reads as an empty string.
        return TextUtils.isEmpty(channelId) ? "" : channelId;
    }

    public static void setChannelId(String channelId) {
        // Only the first non-empty value sticks: while the id is empty any argument is stored,
        // even null or empty, so later calls can still set it. Example: set a then b keeps a.
        if (TextUtils.isEmpty(DeviceUtils.channelId)) {
            DeviceUtils.channelId = channelId;
        }
    }
}
