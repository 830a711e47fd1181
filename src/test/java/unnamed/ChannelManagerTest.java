package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: the channel is the stored one, else the settings' default when the APK has no channel entry. */
@RunWith(RobolectricTestRunner.class)
public class ChannelManagerTest {

    @Test
    public void storedChannelWinsOverTheDefault() {
        Context context = RuntimeEnvironment.getApplication();
        ChannelManager.channel = null;
        assertEquals(String.valueOf(AppConstants.CONFIG_VALUE_44), ChannelManager.getChannel(context));

        ChannelManager.setChannelCode(context, 25);
        assertEquals("25", ChannelManager.getChannel(context));

        ChannelManager.setChannelCode(context, -1);
        assertEquals(String.valueOf(AppConstants.CONFIG_VALUE_44), ChannelManager.getChannel(context));
    }
}
