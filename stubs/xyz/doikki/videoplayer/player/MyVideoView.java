/*
 * Stand-in for the custom video view of the app's DKPlayer fork (no served package holds it): DKPlayer's VideoView
 * that plays a cached (proxy) address while it keeps the original one, and tells a listener when a video is prepared
 * and when it fails.
 */
package xyz.doikki.videoplayer.player;

import android.content.Context;

public class MyVideoView<P extends AbstractPlayer> extends BaseVideoView<P> {

    /** Told when a video is prepared and when playing it fails. */
    public interface OnVideoListener {
        void onVideoPrepared();

        void onVideoError();
    }

    private OnVideoListener videoListener;
    private String originalUrl;

    public MyVideoView(Context context) {
        super(context);
    }

    public void setOnVideoListener(OnVideoListener listener) {
        videoListener = listener;
    }

    /** The original address of the video that plays now. */
    public String getUrl() {
        return originalUrl;
    }

    /** Plays playUrl (a cache proxy's address of originalUrl) from its start. */
    public void play(String playUrl, String originalUrl) {
        release();
        this.originalUrl = originalUrl;
        setUrl(playUrl);
        start();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        if (videoListener != null) {
            videoListener.onVideoPrepared();
        }
    }

    @Override
    public void onError() {
        super.onError();
        if (videoListener != null) {
            videoListener.onVideoError();
        }
    }
}
