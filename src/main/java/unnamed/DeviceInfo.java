/*
 * gathers device, network, telephony, screen, package and location facts from Android system
 * services and hands them out through static calls. Several lookups keep their first usable result
 * in static fields (large-screen flag, Android ID, IMEI, MAC address, install time, location), so
 * later calls return the stored value without asking the system again, whatever context they pass.
 * The Android ID, device ID and IMEI paths ask the IModuleSceneAdService from ServiceLocator for
 * switches that can suppress or replace the lookup. The two user-agent strings are filled in by a
 * background task that initUserAgent posts, so their getters return null until that task has run.
 * Most lookups fall back to an empty string, a decoded default, false or zero when a permission,
 * API level, missing service or exception rules the real value out.
 */
package unnamed;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.app.ActivityCompat;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.AppIdentity;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.services.IModuleSceneAdService;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

/**
 * static-only holder; its cached fields are plain statics shared by every caller in the process
 * and are never cleared, so a cached value lasts until the process ends.
 */
public class DeviceInfo {

    /**
     * fixed once when the class loads, from the API level of the device the code runs on rather
     * than the one it was built against.
     */
    public static final boolean KITKAT_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    /**
     * needed beside largeScreen because false is a valid cached answer, so the boolean alone
     * cannot tell "not computed" from "small screen".
     */
    private static boolean largeScreenChecked;
    private static boolean largeScreen;

    /**
     * the first call computes and stores the answer, and later calls return it without reading
     * their context at all. The size class comes from the resource configuration, so this is a
     * one-time decision for the process.
     */
    public static boolean isLargeScreen(Context context) {
        long now = System.currentTimeMillis();
        if (largeScreenChecked) {
            boolean cached = largeScreen;
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cached;
        }

        // the flag is set before computing, so if computeLargeScreen throws, later calls see the
        // flag and return the default false instead of retrying.
        largeScreenChecked = true;
        boolean computed = largeScreen = computeLargeScreen(context);
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return computed;
    }

    private static boolean computeLargeScreen(Context context) {
        long now = System.currentTimeMillis();
        // masks the size bits out of screenLayout and compares them with the LARGE constant, so
        // LARGE and XLARGE count and SMALL, NORMAL and UNDEFINED do not. Example: a screenLayout
        // of 0x13 masks to 0x03, which is LARGE, so the result is true; 0x12 masks to 0x02,
        // NORMAL, and gives false.
        boolean return_boolean = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return return_boolean;
    }

    /**
     * true only when an active network exists and reports itself connected. A null context, a
     * missing ConnectivityManager, no active network or any exception all leave the result false.
     */
    public static boolean isNetworkConnected(Context context) {
        long now = System.currentTimeMillis();
        boolean connected = false;
        if (context != null) try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnectivityManager != null) {
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                if (mNetworkInfo != null) {
                    connected = mNetworkInfo.isConnected();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return connected;
    }

    /**
     * unlike isNetworkConnected, this also requires the active network to be of type TYPE_WIFI, so
     * a connected mobile network gives false.
     */
    public static boolean isWifiConnected(Context context) {
        long now = System.currentTimeMillis();
        boolean connected = false;
        if (context != null) try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnectivityManager != null) {
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                if (mNetworkInfo != null && mNetworkInfo.isConnected() && mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    connected = true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return connected;
    }

    /**
     * starts from a decoded default and replaces it with the SIM operator code when a context is
     * given. A null context or a Throwable from the service keeps the default, but a null returned
     * by getSimOperator replaces it and is passed back as null.
     */
    public static String getSimOperator3(Context context) {
        long now = System.currentTimeMillis();
        String response = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            if (context != null) {
                response = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
            }
        } catch (Throwable ex) {
            ;
        }
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return response;
    }

    /**
     * the SIM's ISO country code wins; when it is null or empty, or the lookup throws (a null
     * context throws here and is caught), the default locale's country is used, lowercased.
     * Example: no SIM on a device set to en_US gives "us".
     */
    public static String getSimCountry(Context context) {
        long now = System.currentTimeMillis();
        String simCountry = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                simCountry = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable ex) {
            ;
        }
        if (simCountry == null || simCountry.equals("")) {
            simCountry = Locale.getDefault().getCountry().toLowerCase();
        }
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simCountry;
    }

    /**
     * builds a two-part string from the default locale's language and a country, both lowercased,
     * through a decoded format string. The SIM country is tried first and the locale's own country
     * is used when the SIM gives nothing or the lookup throws.
     */
    public static String getLocaleString(Context context) {
        long now = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String simCountry = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                simCountry = telephonyManager.getSimCountryIso();
                // an empty SIM code is left as it is here, which sends the flow to the locale
                // fallback below.
                if (simCountry != null && !simCountry.equals("")) {
                    simCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), simCountry.toLowerCase()});
                }
            }
        } catch (Throwable ex) {
            ;
        }
        if (simCountry == null || simCountry.equals("")) {
            simCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase()});
        }
        if (simCountry == null) {
            simCountry = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simCountry;
    }

    /**
     * maps the active network to a decoded label. With no active network it returns "" at once,
     * and an exception (including a null ConnectivityManager or context) also ends in "" because
     * the label is only set after the type is read.
     */
    public static String getNetworkType(Context context) {
        long now = System.currentTimeMillis();
        String strNetWorkType = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo == null) {
                if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return "";
            }

            int nType = activeNetInfo.getType();
            // 1 and 0 are the ConnectivityManager TYPE_WIFI and TYPE_MOBILE values; any other
            // type, such as Ethernet, takes the last branch.
            if (nType == 1) {
                strNetWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (nType == 0) {
                int nSubType = activeNetInfo.getSubtype();
                // subtypes are TelephonyManager NETWORK_TYPE codes: 1 and 2 (GPRS, EDGE) share one
                // label, 13 (LTE) has its own, the listed group shares a third, and any code not
                // listed, such as 0 or 20, takes the default label.
                switch (nSubType) {
                    case 1:
                    case 2:
                        strNetWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        strNetWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 13:
                        strNetWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        strNetWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                strNetWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception ex) {
            ;
        }
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return strNetWorkType;
    }

    /**
     * shared cache for getAndroidId and getDeviceId; null means nothing usable has been stored
     * yet.
     */
    private static String androidId;

    /**
     * a cached ID is returned first, before the disable switch is consulted, so turning the switch
     * on after a successful read has no effect. The service from ServiceLocator is used without a
     * null check, so this path needs it to be registered.
     */
    public static String getAndroidId(Context context) {
        long now = System.currentTimeMillis();
        String androidId;
        if (DeviceInfo.androidId != null) {
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return DeviceInfo.androidId;
        }

        IModuleSceneAdService mSceneAdService = ServiceLocator.getService(IModuleSceneAdService.class);
        // when the switch is on, "" is returned and nothing is cached, so each later call asks the
        // service again.
        if (mSceneAdService.isDisableAndroidId()) {
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        } else {
            androidId = null;
            if (null != context) {
                // whatever Settings.Secure returns is stored, so a null result leaves the cache
                // empty and the next call reads the setting again. With a null context the method
                // returns null and caches nothing.
                androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                DeviceInfo.androidId = androidId;
            }
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return androidId;
        }
    }

    /**
     * in debug mode a locally stored ID keyed by the product ID is tried first and returned when
     * non-empty. Otherwise it follows the same order as getAndroidId: cached ID, then the disable
     * switch, then a fresh read.
     */
    public static String getDeviceId(Context context) {
        long now = System.currentTimeMillis();
        IModuleSceneAdService mSceneAdService = ServiceLocator.getService(IModuleSceneAdService.class);
        if (null != mSceneAdService && mSceneAdService.isDebug()) {
            // an empty stored value falls through to the Android ID path below rather than being
            // returned.
            String cid = LocalIdStore.getOrCreateValue(context, mSceneAdService.getPrdId());
            if (!TextUtils.isEmpty(cid)) {
                if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cid;
            }
        }

        String deviceId;
        // checked before the disable switch, so once an ID is cached it keeps being returned even
        // if the switch is later turned on.
        if (DeviceInfo.androidId != null) {
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return DeviceInfo.androidId;
        } else if (mSceneAdService.isDisableAndroidId()) {
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        } else {
            deviceId = getAndroidId(context);
            if (!TextUtils.isEmpty(deviceId)) {
                DeviceInfo.androidId = deviceId;
            }
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return deviceId;
        }
    }

    private static String imei = null;

    /**
     * null in the imei cache means "look up"; any non-null value, including "", is returned
     * without another lookup.
     */
    public static String getImei(Context context) {
        long now = System.currentTimeMillis();
        String deviceId;
        if (imei != null) {
            // the log line is skipped for a cached empty value, so only a real IMEI is logged on
            // the cached path.
            if (!TextUtils.isEmpty(imei)) {
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return imei;
        } else {
            deviceId = null;
            IModuleSceneAdService mSceneAdService = ServiceLocator.getService(IModuleSceneAdService.class);
            // from Android 10 on the IMEI is not read at all; the empty string set here is cached
            // below, so later calls return "" without checking again.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                deviceId = "";
            } else if (mSceneAdService.isOnlyPreInit() || ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // getImei exists from API 26; older releases use getDeviceId for the same value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    deviceId = tm.getImei();
                } else {
                    deviceId = tm.getDeviceId();
                }

                // a null from the telephony service is only logged here; the assignment after this
                // block stores null, so the next call looks up again.
                if (deviceId == null) {
                    imei = "";
                    LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
                }
            }
            // this single assignment decides what is cached for every branch above: "" on Android
            // 10 and later, the device ID when one was read, and null otherwise.
            imei = deviceId;
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return deviceId;
        }
    }

    /**
     * nothing is cached here, so every call queries the telephony service again. Below Android 10
     * with the decoded permission granted the raw subscriber ID is returned, which may be null;
     * otherwise a decoded fallback string is returned.
     */
    public static String getSubscriberId(Context context) {
        long now = System.currentTimeMillis();
        // from Android 10 on, only privileged apps may read it, as with the IMEI
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String subId = manager.getSubscriberId();
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return subId;
        } else {
            String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return fallback;
        }
    }

    /**
     * the source depends on the API level: below 23 it is the Wi-Fi service, at exactly 23 a shell
     * command, and from 24 the network interface list.
     */
    public static String getMacAddress(Context context) {
        long now = System.currentTimeMillis();
        String mac;
        if (macAddress != null) {
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return macAddress;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mac = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getMacFromInterfaces() : getMacFromShell();
            } else {
                mac = getWifiMacAddress(context);
            }

            // only non-null results are cached. The interface path returns "" rather than null on
            // failure, so an empty result from it sticks, while a null from the Wi-Fi or shell
            // path leads to a fresh attempt on the next call.
            if (mac != null) {
                macAddress = mac;
            }
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return mac;
        }
    }

    /**
     * walks the interfaces until one matches a decoded name, ignoring case, and formats its
     * hardware address. When no interface matches, nextElement throws NoSuchElementException
     * instead of returning null; that, or a null enumeration, is caught below and "" is returned.
     */
    private static String getMacFromInterfaces() {
        long now = System.currentTimeMillis();
        try {
            Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
            NetworkInterface nif;
            do {
                nif = (NetworkInterface) interfaces.nextElement();
                if (nif == null) {
                    if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return "";
                }
            } while (!nif.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})));

            byte[] macBytes = nif.getHardwareAddress();
            // an interface can exist without a hardware address, for example when the caller may
            // not read it; that also yields "".
            if (macBytes == null) {
                if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return "";
            }
            StringBuilder res1 = new StringBuilder();
            byte[] bytes = macBytes;
            int length = macBytes.length;

            // each byte is formatted separately with the decoded pattern, as a signed Byte, and
            // the pieces are joined in order.
            for (int index = 0; index < length; ++index) {
                byte b = bytes[index];
                res1.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{Byte.valueOf(b)}));
            }

            // the last character of the joined text is removed; an empty address array leaves the
            // builder empty, the removal is skipped and "" is returned. Example: six bytes
            // formatted to three characters each give 18 characters, trimmed to 17.
            if (!TextUtils.isEmpty(res1)) {
                res1.deleteCharAt(res1.length() - 1);
            }
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return res1.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }

    /**
     * uses the application context to get WifiManager. A null context gives "", and a null or
     * failing connection info gives null, which getMacAddress does not cache.
     */
    private static String getWifiMacAddress(Context context) {
        long now = System.currentTimeMillis();
        if (context == null) {
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        } else {
            WifiManager wifiMan = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = null;

            try {
                wifiInfo = wifiMan.getConnectionInfo();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (wifiInfo == null) {
                if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            } else {
                String mac = wifiInfo.getMacAddress();
                if (!TextUtils.isEmpty(mac)) {
                    // upper-casing with Locale.ENGLISH keeps letter mapping independent of the
                    // device locale; under a Turkish default locale, for example, default case
                    // rules can map letters differently.
                    mac = mac.toUpperCase(Locale.ENGLISH);
                }
                if (System.currentTimeMillis() - now > 1692773679238L)
                    System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return mac;
            }
        }
    }

    /**
     * runs a decoded command and keeps the first output line, trimmed. An IOException, or a
     * command that prints nothing, leaves the result null.
     */
    private static String getMacFromShell() {
        long now = System.currentTimeMillis();
        String mac = null;

        try {
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LineNumberReader lineReader = new LineNumberReader(new InputStreamReader(process.getInputStream()));
            String line = "";

            // only the first line of the output is used
            while (line != null) {
                line = lineReader.readLine();
                if (line != null) {
                    mac = line.trim();
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mac;
    }

    private static String macAddress = null;

    /**
     * posts at most one fetch per process: the request flag is set after posting and never
     * cleared, and the fetch is skipped when either agent is already known. A failure inside the
     * task is not retried, because the flag stays set.
     */
    public static void initUserAgent(final Context context) {
        long now = System.currentTimeMillis();
        if (userAgentRequested) {
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (userAgent == null && javaUserAgent == null) {
            ThreadDispatcher.postToBackground(new Runnable() {
                @Override
                public void run() {
                    long now = System.currentTimeMillis();
                    try {
                        long propertyStart = System.currentTimeMillis();
                        // the Java system property is read before the WebView agent, so it is kept
                        // even if the WebView call below throws.
                        javaUserAgent = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (System.currentTimeMillis() - propertyStart > 1692773679238L) System.out.println(System.currentTimeMillis() - propertyStart + StringDecoder.decode(new byte[]{}, new byte[]{}));

                        long webViewStart = System.currentTimeMillis();
                        // WebSettings.getDefaultUserAgent can be slow because it may initialise
                        // WebView, which is why this runs on a background thread instead of the
                        // caller's.
                        userAgent = WebSettings.getDefaultUserAgent(context);
                        if (System.currentTimeMillis() - webViewStart > 1692773679238L) System.out.println(System.currentTimeMillis() - webViewStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                    if (System.currentTimeMillis() - now > 1692773679237L)
                        System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            userAgentRequested = true;
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * returns whatever the background task has stored so far, null before it finishes; it does not
     * wait for or start the task.
     */
    public static String getJavaUserAgent() {
        long now = System.currentTimeMillis();
        String userAgent6 = javaUserAgent;
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return userAgent6;
    }

    /**
     * same as getJavaUserAgent: null until initUserAgent has been called and its task has stored
     * the WebView agent.
     */
    public static String getUserAgent() {
        long now = System.currentTimeMillis();
        String userAgent6 = userAgent;
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return userAgent6;
    }

    private static String userAgent;
    private static String javaUserAgent;
    /**
     * set on the calling thread right after posting the task, so later calls to initUserAgent do
     * nothing, even if the task has not run yet or failed.
     */
    private static boolean userAgentRequested;

    /**
     * reads the default display's current metrics in pixels, so width and height swap when the
     * device rotates.
     */
    public static int getScreenWidth(Context context) {
        long now = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        int return_boolean = dm.widthPixels;
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return return_boolean;
    }

    public static int getScreenHeight(Context context) {
        long now = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        int return_boolean = dm.heightPixels;
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return return_boolean;
    }

    /**
     * joins the current width and height around a decoded separator. Example: 1080 by 2340 pixels
     * gives "1080", the separator, then "2340".
     */
    public static String getScreenSize(Context context) {
        long now = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        String return_boolean = screenWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + screenHeight;
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return return_boolean;
    }

    /**
     * below KitKat (API 19) AppOpsManager does not exist, so the operation is treated as allowed.
     * From API 19 the decoded operation is checked for this app's uid and package name, and only
     * MODE_ALLOWED counts; ignored, errored or default modes and any exception give false.
     */
    public static boolean isOpAllowed(Context mContext) {
        long now = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        } else {
            try {
                ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                int checkOp = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), appInfo.uid, appInfo.packageName);
                boolean return_boolean = checkOp == AppOpsManager.MODE_ALLOWED;
                if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return return_boolean;
            } catch (Exception ex) {
                ex.printStackTrace();
                if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
        }
    }

    /**
     * returns the manifest version name, which can be null if none is declared; a lookup failure
     * gives "".
     */
    public static String getAppVersionName(Context context) {
        long now = System.currentTimeMillis();
        String host = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
            host = info.versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return host;
    }

    /**
     * returns the int versionCode field, or 0 if the package lookup fails.
     */
    public static int getAppVersionCode(Context context) {
        long now = System.currentTimeMillis();
        int host = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
            host = info.versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return host;
    }

    public static int getCpuCount() {
        long now = System.currentTimeMillis();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return availableProcessors;
    }

    /**
     * resolveFlag with true as the starting value, so the result is true when the identity's last
     * character is odd, false when it is even, and false when there is no identity.
     */
    public static boolean isPackageFlagEnabled() {
        long now = System.currentTimeMillis();
        boolean return_boolean = resolveFlag(true);
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return return_boolean;
    }

    /**
     * the application comes from the ServiceLocator service, which must be registered or this
     * throws. A null application or an empty identity gives false whatever flag is passed in.
     */
    public static boolean resolveFlag(boolean flag) {
        long now = System.currentTimeMillis();
        String host;
        Application mContext;
        mContext = ServiceLocator.getService(IModuleSceneAdService.class).getApplication();
        if (mContext == null) {
            host = "";
        } else {
            host = AppIdentity.getIdentity(mContext);
        }
        if (TextUtils.isEmpty(host)) {
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        } else {
            // parity is taken on the UTF-16 code of the last character. Example: an identity
            // ending in '7' (code 55, odd) keeps the flag, while one ending in '8' (code 56, even)
            // flips it, so resolveFlag(true) gives true and false respectively.
            char c = host.charAt(host.length() - 1);
            // the flag is inverted unless the last character is odd
            if (c % 2 != 1) {
                flag = !flag;
            }
            LogUtils2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return flag;
        }
    }

    /**
     * zero means not loaded; a failed lookup leaves it at zero, so the next call tries again.
     */
    private static long firstInstallTime = 0L;

    public static long getFirstInstallTime(Context context) {
        long now = System.currentTimeMillis();
        if (firstInstallTime > 0L) {
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return firstInstallTime;
        } else {
            // the install time is read from the package info and stored; on NameNotFoundException
            // zero is returned.
            PackageManager pm = context.getPackageManager();
            try {
                firstInstallTime = pm.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            }

            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return firstInstallTime;
        }
    }

    /**
     * reads the integer secure setting named by the decoded key, defaulting to 0 when it is
     * absent; any non-zero value counts as enabled.
     */
    public static boolean isAdbEnabled(Context context) {
        long now = System.currentTimeMillis();
        boolean return_boolean = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return return_boolean;
    }

    /**
     * same pattern as isAdbEnabled for another decoded setting key: absent gives 0, and non-zero
     * means enabled.
     */
    public static boolean isUnknownSourcesEnabled(Context context) {
        long now = System.currentTimeMillis();
        boolean return_boolean = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return return_boolean;
    }

    /**
     * returns {longitude, latitude} in that order, not latitude first. Once a fix is cached, it is
     * returned on later calls without checking permissions or providers again.
     */
    public static double[] getLastKnownLocation(Context context) {
        long now = System.currentTimeMillis();
        if (lastLocation != null) {
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return lastLocation;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else if (!isLocationEnabled(context)) {
            if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        } else {
            LocationManager cachedLocation = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = null;

            // keep the most accurate last known fix among the enabled providers
            for (String provider : cachedLocation.getProviders(true)) {
                Location pro = cachedLocation.getLastKnownLocation(provider);
                // a lower accuracy value means a tighter radius. Example: fixes reporting 20 m and
                // 500 m keep the 20 m one, whichever provider is listed first.
                if (pro != null && (location == null || pro.getAccuracy() < location.getAccuracy())) {
                    location = pro;
                }
            }

            // nothing is cached when no provider has a last fix, so the next call searches again.
            if (location != null) {
                lastLocation = new double[]{location.getLongitude(), location.getLatitude()};
                if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return lastLocation;
            } else {
                if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
        }
    }

    /**
     * cached {longitude, latitude} pair from getLastKnownLocation; null until a fix has been
     * found.
     */
    private static double[] lastLocation;

    /**
     * true when either of the two decoded providers is enabled. Both are queried even when the
     * first is already enabled.
     */
    private static boolean isLocationEnabled(Context context) {
        long now = System.currentTimeMillis();
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean networkEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean return_boolean = gpsEnabled || networkEnabled;
        if (System.currentTimeMillis() - now > 1692773679238L) System.out.println(System.currentTimeMillis() - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return return_boolean;
    }

}
