/*
 * Checks the order ChannelManager.getChannel follows. Before each lookup the test resets the
 * static channel cache and, by reflection, the private static channelEntryName, so no earlier
 * result is reused. The first test moves from the default to a stored code and back. The second
 * points the application's sourceDir at a temporary zip that holds a META-INF/channel_37 entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The channel is the stored one, else the APK's channel entry, else the settings' default. */
@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {

    @Test
    public void storedChannelWinsOverTheDefault() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Clearing channel forces a fresh lookup, and clearing channelEntryName does the same for
        // the APK entry.
        ChannelManager.channel = null;
        java.lang.reflect.Field entry = ChannelManager.class.getDeclaredField("channelEntryName");
        entry.setAccessible(true);
        entry.set(null, null);
        // With no stored code and no channel entry in the test APK, the default from AppConstants
        // is returned.
        assertEquals(String.valueOf(AppConstants.CONFIG_VALUE_44), ChannelManager.getChannel(context));

        // The stored code 25 comes back as the string "25", and no cache needs clearing by hand.
        ChannelManager.setChannelCode(context, 25);
        assertEquals("25", ChannelManager.getChannel(context));

        // Storing -1 leads back to the default, so -1 counts as no stored code.
        ChannelManager.setChannelCode(context, -1);
        assertEquals(String.valueOf(AppConstants.CONFIG_VALUE_44), ChannelManager.getChannel(context));
    }

    @Test
    public void channelEntryOfTheApkGivesTheChannel() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File apk = File.createTempFile("app", ".apk");
        // The entries are left empty, because only their names are read.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            // channel_37 yields channel "37", the part after channel_.
            zip.putNextEntry(new ZipEntry("META-INF/channel_37"));
        }
        // The real sourceDir is kept so it can be restored after the check.
        String sourceDir = context.getApplicationInfo().sourceDir;
        context.getApplicationInfo().sourceDir = apk.getPath();
        java.lang.reflect.Field entry = ChannelManager.class.getDeclaredField("channelEntryName");
        entry.setAccessible(true);
        entry.set(null, null);
        ChannelManager.channel = null;
        assertEquals("37", ChannelManager.getChannel(context));
        // Restores sourceDir and clears both caches so that later lookups don't return 37.
        context.getApplicationInfo().sourceDir = sourceDir;
        entry.set(null, null);
        ChannelManager.channel = null;
    }
}
