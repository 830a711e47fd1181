/*
 * Hands crash details to CrashReportHelper and, in debug builds, also appends each crash to a
 * timestamped file under external storage. reportCrash registers a callback, and that callback
 * writes through writeLogFile, which builds its path with the cached getLogDir and formats the
 * text with writeEntry.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;

import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppInfoProvider;
import com.syvetor.bugly.CrashReportHelper;
import com.syvetor.vipgift.StringDecoder;

import java.util.Map;

public class CrashLogWriter {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Built on the first getLogDir call and reused afterwards.
     */
    private String logDirPath = null;

    public static CrashLogWriter getInstance() {
        return CrashLogWriter.SingletonHolder.instance;
    }

    public void reportCrash(String kw, String message, String trace) {
        CrashReportHelper.initCrashReport(AppContext.getContext(), kw, PackageUtils.getVersionName(AppContext.getContext(), AppContext.getContext().getPackageName()), Build.MODEL, message, trace, AppInfoProvider.isDebug(), new CrashReportHelper.ExtraInfoProvider() {
            // Returning null adds no extra key-value data to the crash report.
            @Override public Map<String, String> provideExtraInfo(int uType, String kw, String msg, String trace) {
                // Crash details are also written to a local file in debug builds.
                if (AppInfoProvider.isDebug()) {
                    // Keyword, message and trace each end in a newline, giving one item per line.
                    String body = new StringBuilder().append(kw).append("\n").append(msg).append("\n").append(trace).append("\n").toString();
                    writeLogFile(body);
                }
                return null;
            }
        });
    }

    private void writeLogFile(String content) {
        // Any exception, including a failure to create the directory or the file, is discarded so
        // the callback still returns.
        try {
            long timestamp = System.currentTimeMillis();
            // A millisecond timestamp in the name gives each crash its own file; the stream opens
            // in append mode, so two writes in the same millisecond share one file.
            java.lang.String fileName = (getLogDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            java.io.File file = new java.io.File(fileName);
            java.io.FileOutputStream fileOutputStream = new java.io.FileOutputStream(file, true);
            writeEntry(fileOutputStream, content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
        }
    }

    /**
     * Writes a decoded header, the current date, a line separator read from a system property with
     * "\n" as fallback, and then the data; null data writes nothing. The writer is flushed but not
     * closed, and writeLogFile closes the stream.
     */
    private void writeEntry(java.io.OutputStream target, String data) throws java.io.IOException {
        if (data == null) {
            return;
        }
        String sep = java.lang.System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (sep == null) {
            sep = "\n";
        }
        java.io.OutputStreamWriter w = new java.io.OutputStreamWriter(target, StringDecoder.decode(new byte[]{}, new byte[]{}));
        w.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        w.write(new java.util.Date().toString());
        w.write(sep);
        w.write(data);
        w.flush();
    }

    /**
     * Joins the external storage root, decoded segments and the configured app name, then creates
     * any missing directories; the mkdirs result is not checked.
     */
    private String getLogDir() {
        if (logDirPath == null) {
            String path = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});;
            logDirPath = path;
            java.lang.String appName = ConfigCenter.getInstance().getAppConfig().getAppName();
            logDirPath = (logDirPath + appName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            logDirPath = logDirPath + StringDecoder.decode(new byte[]{}, new byte[]{});
            java.io.File file = new java.io.File(logDirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return logDirPath;
    }

    private static class SingletonHolder {
        private static final CrashLogWriter instance;
        static {
            instance = new CrashLogWriter();
        }

        private SingletonHolder() {
        }

    }
}
