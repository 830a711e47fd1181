/*
 * Runs a periodic ad refresh job on top of AlarmScheduler. scheduleRefresh cancels any earlier job
 * with request code 4, then takes the shared scheduler for the "ad_refresh" action. It registers a
 * repeating alarm whose callback reports all tracked ad data and an "ad_refresh" statistics event.
 * The static scheduler field is the only state kept between calls. logAndRecord writes the
 * scheduling and each firing to Logcat and, when enabled, to a file, each stamped with formatNow.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;

import org.json.JSONObject;

public class AdRefreshScheduler {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 间隔时间。
    private static final int PERIOD_MS = 25*60*1000;

    // 首次执行的延迟时间， 毫秒。
    private static final int INITIAL_DELAY_MS = 5*60*1000;

    private static Timer timer = null;
    /**
     * Holds the scheduler from the last scheduleRefresh call so that a later call can cancel
     * request code 4 on it first; null until the first call.
     */
    private static AlarmScheduler scheduler = null;
    public static void scheduleRefresh() {
        long startTime = System.currentTimeMillis();
        // Cancelling first means repeated calls leave one live alarm for code 4; on the first call
        // there is nothing to cancel.
        if (scheduler != null){
            scheduler.cancel(4);
        }
        scheduler = AlarmSchedulerManager.getInstance(AdCore.getApplication()).getScheduler("ad_refresh");

        logAndRecord(formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // First firing is 300,000 ms (5 min) after now, then every 1,500,000 ms (25 min); true
        // asks for the wake-up alarm type.
        scheduler.scheduleRepeating(4, INITIAL_DELAY_MS, PERIOD_MS, true, new AlarmScheduler.AlarmCallback() {

            @Override
            public void onAlarm(int requestCode) {
                long startTime = System.currentTimeMillis();
                Application application = AdCore.getApplication();
                // If the application reference is not set when the alarm fires, the reporting and
                // warm-up are skipped and only the log line is written.
                if(application != null){
                    AdTrackerHub.getInstance().reportAll();
                    JSONObject customData = new JSONObject();
                    // The statistics event carries an empty JSON object as its custom data.
                    AdStatisticsReporter.report("ad_refresh",
                            customData);
                    warmUp(application);
                }

                logAndRecord(formatNow() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1692773678704L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692773678704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The two checks are independent: a message goes to Logcat only in debug mode and to the file
     * only when AdCore params exist and enable file logging, so it may reach both, one or neither.
     */
    private static void logAndRecord(String str){
        long startTime = System.currentTimeMillis();
        if (AdCore.isDebug()) {
            Log.i( StringDecoder.decode(new byte[]{}, new byte[]{}),  str);
        }
        if (AdCore.getParams() != null && AdCore.getParams().isWriteLogToFile()) {
            // A file logger named by TAG is obtained on every call rather than kept.
            NamedFileLogger logger = LogUtils2.createFileLogger(TAG);
            logger.append(str);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692773678704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private static void warmUp(Context context){

        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692773678704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String formatNow(){
        long startTime = System.currentTimeMillis();
        Date now = new Date();
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe, between the alarm callback and other callers.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat( StringDecoder.decode(new byte[]{}, new byte[]{}));
        String formatted = simpleDateFormat.format(now);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692773678704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return formatted;
    }
}
