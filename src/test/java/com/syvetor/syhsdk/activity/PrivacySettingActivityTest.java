/*
 * Checks PrivacySettingActivity's switches. The push switch image flips on a click and keeps its
 * state when the activity is built again from the same intent. The news switch first shows a
 * dialog, and its confirm button enables news in AppSettings.
 */
package com.syvetor.syhsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import com.syvetor.basis.componentprovider.syh.bean.PrivacySettingBean;
import com.syvetor.basis.utils.AppSettings;
import com.syvetor.syhsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** PrivacySettingActivity opens with the entries it is given; its push switch is stored, the news switch asks first. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingActivityTest {

    @Test
    public void opensAndItsSwitchesStoreTheirState() {
        PrivacySettingBean bean = new PrivacySettingBean();
        bean.showPushMessage = true;
        // The bean goes in under an empty extra key, the key the activity is expected to read it
        // from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacySettingActivity.class).putExtra("", bean);
        PrivacySettingActivity activity = Robolectric.buildActivity(PrivacySettingActivity.class, intent).setup().get();
        ImageView push = activity.findViewById(R.id.setting_open_notification);
        // getCreatedFromResId reports which mipmap the switch shows, so on and off are told apart
        // by resource id.
        assertEquals(R.mipmap.ssdk_setting_switch_off, shadowOf(push.getDrawable()).getCreatedFromResId());

        push.performClick();
        assertEquals(R.mipmap.ssdk_setting_switch_on, shadowOf(push.getDrawable()).getCreatedFromResId());
        // A second activity from the same intent must show the switch on, which proves the click
        // was stored and not only drawn.
        PrivacySettingActivity reopened = Robolectric.buildActivity(PrivacySettingActivity.class, intent).setup().get();
        ImageView pushAgain = reopened.findViewById(R.id.setting_open_notification);
        assertEquals(R.mipmap.ssdk_setting_switch_on, shadowOf(pushAgain.getDrawable()).getCreatedFromResId());

        reopened.findViewById(R.id.setting_open_news).performClick();
        Dialog restart = ShadowDialog.getLatestDialog();
        assertTrue(restart.isShowing());
        restart.findViewById(com.syvetor.basis.R.id.confirm_btn_a).performClick();
        assertTrue(AppSettings.getInstance().isNewsEnabled());
    }
}
