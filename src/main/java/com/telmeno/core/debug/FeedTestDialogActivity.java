package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import unnamed.AdListenerAdapter;

/** Debug screen: loads the feed ad of a typed position through AdWorker and shows it in a dialog-sized window. */
public class FeedTestDialogActivity extends Activity {
    private static final String EXTRA_POSITION = "position";
    private AdWorker adWorker;

    public static void start(Activity context, String position) {
        context.startActivity(new Intent(context, FeedTestDialogActivity.class).putExtra(EXTRA_POSITION, position));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        adWorker = new AdWorker(this, new SceneAdRequest(getIntent().getStringExtra(EXTRA_POSITION)), params,
                new AdListenerAdapter() {
                    @Override
                    public void onAdLoaded() {
                        adWorker.show(FeedTestDialogActivity.this);
                    }

                    @Override
                    public void onAdFailed(String error) {
                        Toast.makeText(FeedTestDialogActivity.this, error, Toast.LENGTH_SHORT).show();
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
        adWorker.destroy();
        super.onDestroy();
    }
}
