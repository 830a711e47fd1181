/*
 * Resolves a numeric channel string and caches it in the public static channel. getChannel first
 * asks ChannelUtils. If that gives nothing, it scans the installed APK's zip entries once for a
 * name starting with CHANNEL_PREFIX. It then splits that entry name and keeps the second piece
 * only if it parses as an int. An empty result is not cached, so later calls ask ChannelUtils and
 * split again, but do not rescan the APK.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.channel.library.ChannelUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelReader {
	private static final String CHANNEL_PREFIX = StringDecoder.decode(new byte[]{60, -61, 71, -32, 29, 36, 50, -21, -30, 49, 15, -87, 93, -110, -127, 31, -38, -95, 77, -50, 112, -37, -6, -39, 22}, new byte[]{110, -78, 38, -114, 110, 79, 82, -101});
	private static String channelEntryName;
	public static String channel;

	public ChannelReader() {
	}

	public static String getChannel(Context context) {
		if (!TextUtils.isEmpty(channel)) {
			return channel;
		} else {
			channel = ChannelUtils.getChannel(context);
			if (TextUtils.isEmpty(channel)) {
				if (channelEntryName == null) {
					readChannelFromApk(context);
				}

				// If no entry matched, the stored name is "", whose split yields one empty
				// element, so channel stays "".
				String[] channelInfo = channelEntryName.split(StringDecoder.decode(new byte[]{47, -105, 12, -123}, new byte[]{93, -10, 103, -20, 122, 38, -58, 112}));
				channel = "";
				if (channelInfo.length >= 2) {
					channel = channelInfo[1];
				}

				try {
					// Only values that parse as an int are kept; text, or a number outside the int
					// range, clears channel.
					Integer.parseInt(channel);
				} catch (Exception e) {
					channel = "";
				}
			}

			return channel;
		}
	}

	/**
	 * Leaves channelEntryName set to the last matching entry name, or to "" when there is none or
	 * reading fails.
	 */
	private static synchronized void readChannelFromApk(Context context) {
		String apkPath = context.getApplicationInfo().sourceDir;
		String channelPrefix = CHANNEL_PREFIX;
		ZipFile zipFile = null;

		try {
			try {
				zipFile = new ZipFile(apkPath);
				Enumeration entries = zipFile.entries();

				// the last matching entry wins
				while(entries.hasMoreElements()) {
					ZipEntry entry = (ZipEntry)entries.nextElement();
					String entryName = entry.getName();
					if (entryName.startsWith(channelPrefix)) {
						channelEntryName = entryName;
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// Setting "" marks the scan as done even after an IOException, so getChannel never
			// splits null and never scans again.
			if (channelEntryName == null) {
				channelEntryName = "";
			}

		}

	}
}
