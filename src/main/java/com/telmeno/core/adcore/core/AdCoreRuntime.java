package com.telmeno.core.adcore.core;

import android.content.Context;
import android.text.TextUtils;

import com.telmeno.core.debug.DebugPreferenceStore;

/** What the SDK holds while it runs: its context, the test setting typed on the debug page, and the user's id. */
public final class AdCoreRuntime {
    /** the debug page saves the test setting under this key */
    private static final String TEST_SETTING_KEY = "test_setting";
    private static final UserConfig USER_CONFIG = new UserConfig();

    private AdCoreRuntime() { }

    public static Context getApplicationContext() {
        return AdCore.getContext();
    }

    public static String getSettingValue() {
        return DebugPreferenceStore.getInstance().get(TEST_SETTING_KEY);
    }

    /** the stored test setting, "0" while none is set */
    public static String getRawSettingValue() {
        String value = getSettingValue();
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    /** the setting as a number; throws NumberFormatException for other text */
    public static String convertValue(String value) {
        return String.valueOf(Integer.parseInt(value.trim()));
    }

    public static UserConfig getUserConfig() {
        return USER_CONFIG;
    }

    /** The id the SDK reports the user by. */
    public static final class UserConfig {
        private volatile String userId;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
