/*
 * Tracker contract: per-ad and standalone tracking, string results via callback, plus an ID.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

public interface AdTracker {
    void track(AdLoader adLoader, ResultCallback resultCallback);

    void track(ResultCallback resultCallback);

    int getTrackerId();


    interface ResultCallback {
        void onResult(String value);
    }
}
