package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Intent;

/**
 * Debug screen: loads the feed ad of a typed position through AdWorker and shows it in a dialog-sized window (the
 * manifest gives it a dialog theme); loads and shows as SplashTestActivity does.
 */
public class FeedTestDialogActivity extends SplashTestActivity {

    public static void start(Activity context, String position) {
        context.startActivity(new Intent(context, FeedTestDialogActivity.class).putExtra(EXTRA_POSITION, position));
    }
}
