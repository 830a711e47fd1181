/*
 * Static logging helpers that pass a tag and message to Android's Log at info, warning or error
 * level. They do so only while AdCore.isDebugEnabled() returns true, and otherwise log nothing.
 */
package unnamed;

import android.util.Log;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;

/**
 * 仅在调试模式下输出Android日志。
 */
public class DebugLog {
    /**
     * The debug switch is read on every call, so turning debugging on or off at runtime affects
     * the very next message.
     */
    public static void info(String tag, String msg) {
        long __entry = System.currentTimeMillis();
        if (AdCore.isDebugEnabled()) {
            Log.i(tag, msg);
        }
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678907l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same gate as info, at warning priority.
     */
    public static void warn(String tag, String msg) {
        long __entry = System.currentTimeMillis();
        if (AdCore.isDebugEnabled()) {
            Log.w(tag, msg);
        }
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678907l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void error(String tag, String msg) {
        long __entry = System.currentTimeMillis();
        if (AdCore.isDebugEnabled()) {
            Log.e(tag, msg);
        }
        long __elapsed = System.currentTimeMillis() - __entry;
        if (__elapsed > 1692773678907l) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
