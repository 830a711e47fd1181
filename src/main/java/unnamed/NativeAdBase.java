/*
 * Abstract base for a native ad that wraps a data object of type T, exposes its content through
 * abstract getters and forwards show, click, close and show-failure events to an IAdListener on
 * the main thread. A caller attaches views with registerView, which runs the onBindView hook at
 * once and schedules a fallback that binds the main view as the click target 200 ms later. Calling
 * bindClickViews first cancels that fallback, and a per-instance flag lets onBindClickViews run
 * only once. toJson collects the text and image fields into a JSONObject.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is whatever object the subclass reads its ad content from; nothing here touches it beyond
 * storing it.
 */
public abstract class NativeAdBase<T> {
    protected static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    protected T adData;//各个绑定数据源的实例
    protected IAdListener listener;

    protected INativeAdRender render;
    protected List<String> keywords;
    /**
     * Built on the main looper, so the delayed exposure task always runs on the main thread
     * whichever thread built the ad.
     */
    protected Handler handler;
    /**
     * Set by the first bindClickViews call and never cleared, so a given instance binds its click
     * views at most once.
     */
    private boolean exposed;

    /**
     * The listener goes through setListener, so a subclass that overrides setListener also sees
     * the constructor's value.
     */
    public NativeAdBase(T data, IAdListener listener) {
        this.adData = data;
        setListener(listener);
        handler = new Handler(Looper.getMainLooper());
        exposed = false;
    }

    /**
     * Subclasses supply the content getters below; toJson reads the title, description, icon,
     * image and button getters.
     */
    public abstract void render();
    public abstract int getLayoutId();
    public abstract String getTitle();
    public abstract String getDescription();
    public abstract String getIconUrl();
    public abstract List<String> getImageUrls();
    public abstract String getButtonText();
    public abstract boolean isVideo();
    public abstract String getAdSource();
    public abstract String getAdChannel();
    public abstract View getAdView();

    /**
     * The base returns null; callers must expect null unless a subclass overrides it.
     */
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Only stored here; subclasses read it through the protected field.
     */
    public void setRender(INativeAdRender extra) {
        long startTime = System.currentTimeMillis();
        this.render = extra;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener call is queued through ThreadDispatcher, not made inline, so it can run after
     * this method returns.
     */
    public void onAdShow2() {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.dispatchToMainThread(() -> {
            dispatchAdShowed();
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener is read when the queued task runs, not when it was queued, so setListener(null)
     * in between suppresses the callback.
     */
    private void dispatchAdShowed() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdShowed();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onAdClick2() {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.dispatchToMainThread(() -> {
            dispatchAdClicked();
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onAdClose() {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.dispatchToMainThread(() -> {
            dispatchAdClosed();
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The error is captured by the lambda and handed to the listener later on the main thread.
     */
    public void onShowFailed(ErrorInfo error) {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.dispatchToMainThread(() -> {
            dispatchShowFailed(error);
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchAdClicked() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClicked();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchAdClosed() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClosed();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only an IAdListener2 receives the ErrorInfo; a plain IAdListener gets the no-argument
     * callback and the error is dropped.
     */
    private void dispatchShowFailed(ErrorInfo error) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            if (listener instanceof IAdListener2) {
                ((IAdListener2)listener).onAdShowFailed(error);
            } else {
                listener.onAdShowFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null is accepted; every dispatch method checks for it and then does nothing.
     */
    public void setListener(IAdListener extra) {
        long startTime = System.currentTimeMillis();
        this.listener = extra;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public IAdListener getListener() {
        long startTime = System.currentTimeMillis();
        IAdListener current = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public String getExtra() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Gives subclasses the R.id.tag_native_render resource id without each one referencing R
     * directly.
     */
    protected int getRenderTagId() {
        long startTime = System.currentTimeMillis();
        int tagId = R.id.tag_native_render;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagId;
    }

    /**
     * Empty hook; the subclass does the real click binding, which the base invokes once per
     * instance through bindClickViews.
     */
    protected void onBindClickViews(ViewGroup container, List<View> extra) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook called synchronously from registerView before the delayed exposure is queued.
     */
    protected void onBindView(ViewGroup container, View view) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null in the base; no shown code here calls it.
     */
    protected ViewGroup findAdContainer(ViewGroup container) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Example: registerView(c, v) followed by bindClickViews(c, [title, button]) 50 ms later
     * cancels the pending task, so onBindClickViews gets the two views; with no such call, after
     * 200 ms onBindClickViews gets the list [v].
     */
    public void registerView(ViewGroup container, View mainView) {
        long startTime = System.currentTimeMillis();
        onBindView(container, mainView);

        // falls back to binding mainView alone unless bindClickViews runs first and clears this callback
        handler.postDelayed(()-> {
            startExposure(mainView, container);
        }, 200);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the single main view in a list so the fallback takes the same path as an explicit
     * bindClickViews call, including the once-only check.
     */
    private void startExposure(View mainClickView, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        List<View> marginViews = new ArrayList<>();
        marginViews.add(mainClickView);
        bindClickViews(container, marginViews);
        LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears every pending callback and message on this instance's handler, which removes the
     * queued fallback from registerView; when this is itself running from that fallback, the
     * removal finds nothing left to cancel.
     */
    public void bindClickViews(ViewGroup container, List<View> extra) {
        long startTime = System.currentTimeMillis();
        handler.removeCallbacksAndMessages(null);
        // A second call, whether explicit or from the fallback, only logs and leaves the first
        // binding in place.
        if (!exposed) {
            exposed = true;
            onBindClickViews(container, extra);
        } else {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Each value is read through the subclass getters at call time, so the object reflects the
     * ad's current state.
     */
    public JSONObject toJson() {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // Android's JSONObject.put drops the key when the value is null, so a getter that returns
        // null leaves its field out of the result.
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getIconUrl());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getButtonText());
        } catch (JSONException e) {

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678509L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }
}
