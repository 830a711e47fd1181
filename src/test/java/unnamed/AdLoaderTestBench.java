/*
 * Lets a test configure one position, load it through an AdWorker and show it, all within a
 * Robolectric activity. The activity's content is a 1080 by 1920 FrameLayout that also serves as
 * the banner container. Every listener callback appends one word to heard, so tests can compare
 * the exact order of events. load must run before show or clickClose, because both use worker. The
 * main looper runs only when idle, await or show(Duration) drive it, and load and show return the
 * bench so that calls chain.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telmeno.core.adcore.ad.data.PositionConfigProvider;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Loads and shows a position through AdWorker in an activity with an ad container, and keeps what the app heard. */
class AdLoaderTestBench {
    /**
     * One list collects across load and show, in the order the callbacks arrive, so a test sees
     * the whole sequence.
     */
    final List<String> heard = new ArrayList<>();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final FrameLayout container = new FrameLayout(activity);
    final AdWorkerParams params = new AdWorkerParams();
    AdWorker worker;

    AdLoaderTestBench() {
        // Sizing the container gives ad views room to lay out, and the same container is handed to
        // params so that feed ads are placed in it.
        activity.setContentView(container, new FrameLayout.LayoutParams(1080, 1920));
        params.setBannerContainer(container);
        ImageLoaderHelper.initImageLoader(activity);
    }

    /** items: the position's ad units, JSON objects {adId, adType, adPlatform, ...} */
    AdLoaderTestBench load(String positionId, String items) {
        // Builds a one-position config around items as given, so items must be valid JSON object
        // text.
        PositionConfigProvider.putConfigs("[{positionId:'" + positionId + "',adConfig:[" + items + "]}]");
        worker = new AdWorker(activity, new SceneAdRequest(positionId), params, new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                heard.add("loaded");
            }

            @Override
            public void onAdFailed(String s) {
                heard.add("failed");
            }

            @Override
            public void onAdShowed() {
                heard.add("shown");
            }

            @Override
            public void onAdClosed() {
                heard.add("closed");
            }

            @Override
            public void onVideoFinish() {
                heard.add("video finished");
            }

            @Override
            public void onStimulateSuccess() {
                heard.add("reward");
            }

            @Override
            public void onStimulateFail(ErrorInfo errorInfo) {
                heard.add("no reward");
            }
        });
        worker.load();
        // Returns once loaded or failed is heard, or when await gives up, and callers then read
        // heard to tell which.
        await(() -> heard.contains("loaded") || heard.contains("failed"));
        return this;
    }

    AdLoaderTestBench show() {
        // Without a duration, only tasks already due run, so callbacks posted for later stay
        // pending.
        worker.show(activity);
        idle();
        return this;
    }

    /** shows and runs the main looper for the given time, for the stand-in SDK's timed callbacks */
    AdLoaderTestBench show(Duration time) {
        worker.show(activity);
        // idleFor advances the looper's clock by time and runs each delayed task that falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(time);
        return this;
    }

    /** clicks the close mark of the stand-in SDK's ad view in the activity */
    void clickClose() {
        // Searches from the content root, and if no view shows the mark, findClose returns null
        // and performClick throws a NullPointerException.
        findClose(activity.findViewById(android.R.id.content)).performClick();
        idle();
    }

    /**
     * Searches depth-first and returns the first TextView whose text is exactly the close mark, or
     * null if none is found.
     */
    private static View findClose(View view) {
        if (view instanceof TextView && "×".contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findClose(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** runs the main looper until done (10 s at most, for answers of the backend) */
    static void await(BooleanSupplier done) {
        // 200 rounds of about 50 ms give the 10 s limit. done is checked before and after each
        // idle, so no sleep follows success, and when time runs out the method just returns.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            if (!done.getAsBoolean()) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag for the caller, and the loop carries on.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
