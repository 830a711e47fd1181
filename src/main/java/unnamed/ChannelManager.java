/*
 * Resolves a numeric channel string for the app and caches it in a static field. Depending on
 * AppInfoProvider, the code comes either from a stored int preference or from ChannelLibrary,
 * falling back to the name of a META-INF/channel_ entry in the installed APK. Any result that does
 * not parse as an integer is replaced by the default code. setChannelCode writes the stored
 * preference that the first path reads.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import com.syvetor.basis.utils.AppInfoProvider;
import com.syvetor.basis.utils.PreferenceStore;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.channel.library.ChannelLibrary;

public class ChannelManager {
    /**
     * Cached result shared by every getChannel call; on the library/APK path it is reused only
     * when non-empty.
     */
    public static String channel;
    /**
     * Full name of the matching APK entry, scanned once; it becomes an empty string when the scan
     * finds nothing or fails.
     */
    private static String channelEntryName;
    public static final String channelPreferenceKey= "channel";
    private static int defaultChannelCode= AppConstants.CONFIG_VALUE_44;

    public static String getChannel(Context context) {

        // On the stored path the preference is re-read on every call, overwriting any cached
        // value.
        if (AppInfoProvider.shouldUseStoredChannel()) {
            channel = String.valueOf(loadStoredChannelCode(context));
        } else {
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }

            channel = ChannelLibrary.queryChannel(context);
            if (TextUtils.isEmpty(channel)) {
                if (channelEntryName == null) {
                    readChannelFromApk(context);
                }
                // The code is the second underscore-separated part: META-INF/channel_123 gives
                // 123, and channel_12_x gives 12. An empty name splits to one element, leaving
                // channel empty, so the check below substitutes the default.
                String[] list = channelEntryName.split("_");
                channel = "";
                if (list.length >= 2) {
                    channel = list[1];
                }
            }
        }
        // Only the parse outcome matters; a non-numeric or empty channel is replaced with the
        // default code.
        try {
            Integer.parseInt(channel);
        } catch (Exception e) {
            channel = String.valueOf(defaultChannelCode);
        }
        return channel;
    }

    private synchronized static void readChannelFromApk(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        String prefix = "META-INF/channel_";
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = ((ZipEntry) entries.nextElement()).getName();

                // the last entry with the prefix wins; an entry that climbs out of its folder aborts the scan
                if (name.contains("../")) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (name.startsWith(prefix)) {
                    channelEntryName = name;
                    
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Running in finally guarantees a non-null name, so the split in getChannel never
            // meets null.
            if (channelEntryName == null) {
                channelEntryName = "";
            }
        }
    }
    private static void storeChannelCode(Context context,int code) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(channelPreferenceKey, code);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
    private static int loadStoredChannelCode(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(channelPreferenceKey, defaultChannelCode);
    }
    public static void setChannelCode(Context context,int channelCode) {
        // A value of -1 stores the default code rather than -1 itself.
        if(channelCode==-1){
            storeChannelCode(context,defaultChannelCode);
        }else{
            storeChannelCode(context,channelCode);
        }
    }
}
