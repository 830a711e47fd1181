/*
 * Shows a crash-report prompt as an Activity without a title bar, taking the crash text from its
 * launching Intent and clearing a notification when it is created. Confirming hands the text to a
 * CrashUploader UploadThread and closes the screen, while cancelling just closes it.
 */
package com.syvetor.basis.crashreport;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.syvetor.basis.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class CrashReportDialog extends Activity
{
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds the crash text between onCreate and the report button, and is cleared in onDestroy.
     */
    String crashInfo = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_crash);
        crashInfo   = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // finish() only schedules the close, so the rest of onCreate still runs and the buttons
        // are wired even when there is no crash text.
        if(crashInfo == null)
        {
            finish();
        }
        Button sure = (Button) findViewById(R.id.sure_report);
        Button cancel = (Button) findViewById(R.id.cancel_report);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportCrash();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
        dismissNotification();
    }

    protected void dismissNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancels this app's notification with id 1008.
        nm.cancel(1008);
    }

    private void reportCrash()
    {
        try
        {
            CrashUploader uploader = CrashUploader.getInstance();
            // UploadThread is an inner class, so it is created through an uploader instance; it
            // receives the application context rather than this Activity, so the thread does not
            // refer to the Activity being finished.
            CrashUploader.UploadThread task = uploader.new UploadThread();
            task.setCrashInfo(crashInfo);
            task.setContext(getApplicationContext());
            task.start();
        }
        catch (Exception exception)
        {
            ErrorLogger.e(LOG_TAG, "", exception);
        }
        // Runs whether or not starting the upload threw, so the dialog always closes after
        // confirming.
        finish();
    }

    private void closeDialog()
    {
        finish();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        this.crashInfo = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
