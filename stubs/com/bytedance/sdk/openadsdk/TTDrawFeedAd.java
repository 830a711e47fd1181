// Stand-in of the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not the real SDK: plain, no network.
// A self-rendered full-screen video feed ad; its video view is a plain view (no video is played).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class TTDrawFeedAd extends TTFeedAd {
    private boolean canInterruptVideoPlay;
    private View videoView;

    TTDrawFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        canInterruptVideoPlay = canInterrupt;
    }

    public void setActivityForDownloadApp(Activity activity) {
    }

    @Override
    public int getImageMode() {
        return IMAGE_MODE_VIDEO;
    }

    @Override
    public View getAdView() {
        if (videoView == null) {
            videoView = new View(context);
            videoView.setBackgroundColor(Color.DKGRAY);
        }
        return videoView;
    }
}
