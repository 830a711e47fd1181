/*
 * Passes messages to android.util.Log only while one static flag is set. The flag is seeded from
 * the video player config when the class loads and can be changed later through setEnabled. All
 * four levels use the same tag.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    private static final String TAG = "";
    /**
     * Read once when the class is initialized, so later config changes have no effect unless
     * setEnabled is called.
     */
    private static boolean enabled = xyz.doikki.videoplayer.player.VideoViewManager.getConfig().mIsEnableLog;

    private Logger() {
    }

    public static void debug(String s) {
        if (enabled)
            Log.d(TAG, s);
    }

    public static void error(String s) {
        if (enabled)
            Log.e(TAG, s);
    }

    public static void info(String s) {
        if (enabled)
            Log.i(TAG, s);
    }

    public static void warn(String s) {
        if (enabled)
            Log.w(TAG, s);
    }

    /**
     * 是否使用日志工具
     *
     * @param enabled true 显示  false 不显示
     */
    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }
}
