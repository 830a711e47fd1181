/*
 * Test screen that takes a position from its intent, loads that position's ad into a full-window
 * FrameLayout, and finishes when the ad closes or fails. onCreate builds the AdWorker with the
 * container as its banner container and starts the load; the listener shows the ad once it has
 * loaded, and onDestroy releases the worker. FeedTestDialogActivity reuses this flow.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import unnamed.AdListenerAdapter;

/** Debug screen: loads the splash ad of a typed position through AdWorker and shows it full screen. */
public class SplashTestActivity extends Activity {
    static final String EXTRA_POSITION = "position";
    private AdWorker adWorker;

    public static void start(Context context, String position) {
        // NEW_TASK lets a context that is not an Activity, such as the application, start this
        // screen.
        context.startActivity(new Intent(context, SplashTestActivity.class).putExtra(EXTRA_POSITION, position)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        // If the intent has no position extra, SceneAdRequest is given null.
        adWorker = new AdWorker(this, new SceneAdRequest(getIntent().getStringExtra(EXTRA_POSITION)), params,
                new AdListenerAdapter() {
                    @Override
                    public void onAdLoaded() {
                        // a splash shows in an attached container; the view runs this once it is attached
                        container.post(() -> adWorker.show(SplashTestActivity.this));
                    }

                    @Override
                    public void onAdShowFailed() {
                        finish();
                    }

                    @Override
                    public void onAdFailed(String error) {
                        // Shows the failure reason before the screen closes.
                        Toast.makeText(SplashTestActivity.this, error, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                });
        adWorker.load();
    }

    @Override
    protected void onDestroy() {
        // Releases the worker when the screen goes away, whether or not an ad ever loaded.
        adWorker.destroy();
        super.onDestroy();
    }
}
