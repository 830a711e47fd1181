/*
 * Writes Android log output, gated first by a process-wide debug switch and then by
 * `LogConfigManager`'s per-tag filter. Every level method passes through `isLoggable` and
 * `buildTag` before calling `android.util.Log`. `info`, `debug(tag, msg)` and `verbose` split long
 * messages into 4000-character pieces. `error` and `info` can also append a line to a log file
 * through `FileCacheUtils`. Alias methods at the end forward to `info`, `debug` or `error` with
 * the write-to-file flag off. Most methods end with the same elapsed-time check used in
 * `FileHashUtils`.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.config.CommonConfig;
import com.telmeno.core.base.log.LogConfigManager;
import com.telmeno.core.base.utils.FileCacheUtils;

public class LogUtils2 {
    /**
     * `buildTag` compares incoming tags against this prefix to decide whether to return them
     * unchanged.
     */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Starts false, so nothing is logged until `setEnabled(true)` is called. The flag is one
     * static value shared by every caller.
     */
    private static boolean debugEnabled = false;

    public static void setEnabled(boolean z){
        long startTime = System.currentTimeMillis();
        debugEnabled = z;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1692773679239L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean temp = debugEnabled;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1692773679239L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp;
    }


    private static boolean isLoggable(String tag) {
        long startTime = System.currentTimeMillis();
        // When disabled, this returns before the tag filter is consulted.
        if (!debugEnabled) {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime>1692773679239L){
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }else {
            boolean loggable = !LogConfigManager.getInstance().isFiltered(tag);
            long endTime = System.currentTimeMillis();
            if(endTime - startTime>1692773679239L){
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loggable;
        }
    }

    public static void error(String tag, Throwable t) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String msg = t.getMessage();
            // A throwable without a message goes to standard error via `printStackTrace` rather
            // than to the Android log. Otherwise the message is forwarded, and `isLoggable` runs a
            // second time.
            if (msg == null) {
                t.printStackTrace();
            } else {
                error(tag, msg);
            }
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1692773679239L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void error(String tag, String msg, boolean writeFile) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            // A null message is dropped silently, even when the tag is loggable.
            if (msg == null) {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime>1692773679239L){
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                Log.e(tag, msg);
                if(writeFile){
                    // The written line is built from decoded strings around the prefixed tag and
                    // the message, and ends with CRLF.
                    FileCacheUtils.appendToFile(((CommonConfig) null).logPath,StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1692773679239L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void error(String tag, String msg) {
        long startTime = System.currentTimeMillis();
        error(tag,msg,false);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1692773679239L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each piece passed to `Log` holds at most this many characters.
     */
    public static final int MAX_CHUNK_LENGTH = 4000;
    /**
     * At most this many full pieces are split off. Whatever remains is logged in one final call,
     * however long.
     */
    public static final int MAX_CHUNKS = 4;



    public static void info(String tag, String msg, boolean writeFile) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            if (msg == null) {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime>1692773679239L){
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else if (msg.length() > 4000 ) {
                int i = 0;
                while (msg.length() > MAX_CHUNK_LENGTH && i < MAX_CHUNKS) {
                    ++i;
                    String part = msg.substring(0, 4000);
                    Log.i(tag, part);
                    msg = msg.substring(4000);

                }
            }
            Log.i(tag, msg);
            // The file receives the `msg` value left after the splitting loop has run.
            if(writeFile){
                FileCacheUtils.appendToFile(((CommonConfig) null).logPath,StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
            }
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1692773679239L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    public static void info(String tag, String msg) {
        long startTime = System.currentTimeMillis();
        info(tag,msg,false);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1692773679239L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void debug(String tag, String msg) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            if (msg == null) {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime>1692773679239L){
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                // These literals equal `MAX_CHUNK_LENGTH` and `MAX_CHUNKS`, so changing only the
                // constants leaves this method's splitting unchanged. The same holds in `verbose`
                // and in `info`'s outer length check.
                if (msg.length() > 4000) {
                    int i = 0;
                    while (msg.length() > 4000 && i < 4) {
                        ++i;
                        Log.d(tag, msg.substring(0, 4000));
                        msg = msg.substring(4000);
                    }
                }
                Log.d(tag, msg);
            }

        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1692773679239L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void debug(String tag, String msg, Throwable t) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            // The message is checked for null, not the throwable. A null message drops the entry
            // even when `t` is present, and no splitting is done here.
            if (msg == null) {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime>1692773679239L){
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                Log.d(tag, msg, t);
            }
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1692773679239L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void warn(String tag, String msg) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            if (msg == null) {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime>1692773679239L){
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                Log.w(tag, msg);
            }
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1692773679239L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void verbose(String tag, String msg) {
        long startTime = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = buildTag(tag);
            if (msg == null) {
                long endTime = System.currentTimeMillis();
                if(endTime - startTime>1692773679239L){
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else if (msg.length() > 4000) {
                int i = 0;
                while (msg.length() > 4000 && i < 4) {
                    ++i;
                    Log.v(tag, msg.substring(0, 4000));
                    msg = msg.substring(4000);
                }
            }
            Log.v(tag, msg);
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1692773679239L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String buildTag(String tag) {
        long startTime = System.currentTimeMillis();
        // Null or empty tags get a decoded default tag instead of a prefixed one.
        if (TextUtils.isEmpty(tag)){
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis();
            if(endTime - startTime>1692773679239L){
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // Tags that already start with `TAG_PREFIX` are returned unchanged, so a tag built earlier
        // is not prefixed twice.
        if(tag.startsWith(TAG_PREFIX)){
            long endTime = System.currentTimeMillis();
            if(endTime - startTime>1692773679239L){
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        }
        // Any other tag gets a decoded string prepended.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1692773679239L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Each call builds a new `NamedFileLogger`, and nothing is cached or shared between calls.
     */
    public static NamedFileLogger createFileLogger(String fileName){
        long startTime = System.currentTimeMillis();
        NamedFileLogger fileLogger = new NamedFileLogger(fileName);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1692773679239L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileLogger;
    }

    // The app's basis LogUtils stood under these names; its callers use them here.
    public static void log(String tag, String msg) { info(tag, msg); }
    /**
     * The null tag takes the default-tag branch in `buildTag`.
     */
    public static void log(String msg) { info(null, msg); }
    public static void logI(String tag, String msg) { info(tag, msg); }
    public static void logInfo(String tag, String msg) { info(tag, msg); }
    public static void print(String tag, String msg) { info(tag, msg); }
    public static void logD(String tag, String msg) { debug(tag, msg); }
    public static void logDebug(String tag, String msg) { debug(tag, msg); }
    public static void logArgs(String tag, String msg) { debug(tag, msg); }
    public static void logError(String tag, String msg) { error(tag, msg); }
}
