package com.telmeno.core.adcore.ad.view.media;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The frame of an ad's media: the ad SDK binds its image or video views into {@link #getMediaContainer()}.
 */
public class MediaViewLayout extends FrameLayout {

    private final FrameLayout mMediaContainer;

    public MediaViewLayout(Context context) {
        super(context);
        mMediaContainer = new FrameLayout(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(mMediaContainer, params);
    }

    /**
     * The container the media views go into.
     */
    public ViewGroup getMediaContainer() {
        return mMediaContainer;
    }
}
