/*
 * Sends a crash report to the backend from its own thread. UploadThread joins the crash text with
 * a memory dump, builds the URL from the crash.upload.url setting and the host in use, and POSTs
 * the result as UTF-8 plain text. The caller sets the crash info and context on the thread before
 * starting it. Any failure along the way is only logged.
 */
package com.syvetor.basis.crashreport;

import android.content.Context;

import com.syvetor.basis.net.NetConfigHelper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import unnamed.ConfigProvider;

/** Sends a crash text, with the process's memory report, to the crash report path of the settings (crash.upload.url) on the app's backend host. */
public class CrashUploader {
    private static final String TAG = "CrashUploader";
    private static final CrashUploader INSTANCE = new CrashUploader();

    public static CrashUploader getInstance() {
        return INSTANCE;
    }

    public class UploadThread extends Thread {
        private String crashInfo;
        private Context context;

        public void setCrashInfo(String crashInfo) {
            this.crashInfo = crashInfo;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            try {
                String memoryInfo = new MemoryUtil(context).dumpMemoryInfo();
                // A null dump sends the crash text alone; otherwise the dump follows it on a new
                // line.
                String report = memoryInfo == null ? crashInfo : crashInfo + "\n" + memoryInfo;
                URL url = new URL(NetConfigHelper.buildUrl(ConfigProvider.getInstance().getConfig().text("crash.upload.url"),
                        NetConfigHelper.getHost(context), false));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(report.getBytes(StandardCharsets.UTF_8));
                    }
                    // Reading the response code completes the exchange; the code itself is not
                    // checked.
                    connection.getResponseCode();
                } finally {
                    // Releases the connection whether the write succeeded or threw.
                    connection.disconnect();
                }
            } catch (Exception e) {
                ErrorLogger.e(TAG, "upload failed", e);
            }
        }
    }
}
