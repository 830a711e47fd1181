/*
 * Base for ad loaders that need an Activity. The constructor resolves one from the given context
 * and falls back to the top Activity. Subclasses call ensureActivity before loading, so a missing
 * Activity is logged, reported as a load failure and handed on through loadNext instead of
 * loading. errorCode and errorMessage are mutable fields that subclasses fill from platform errors
 * and read when reporting a failed load, and caching depends on the same activity field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.AdCore;

public abstract class ActivityAdLoader extends AdLoader {

    public Activity activity;

    /**
     * -100 stays in place until a subclass records a platform error code.
     */
    public int errorCode = -100;
    public String errorMessage = "";

    public ActivityAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String adpterStatus) {
        super(context, adSource, positionConfigItem, listener, adWorkerParams, adpterStatus);
        activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
    }

    /**
     * Listeners that implement IAdListener2 receive the code and message in an ErrorInfo; a plain
     * IAdListener gets the no-argument callback, so both values are dropped, and with no listener
     * nothing happens.
     */
    public void notifyShowFailed(int code, String msg) {
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, msg));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    /**
     * Returns false when no Activity could be resolved, after calling loadNext and loadFailStat
     * and, in debug mode only, showing a toast; callers must abandon their load on false.
     */
    public boolean ensureActivity() {
        if (activity == null) {
            LogUtils2.info(AD_LOG_TAG, "Bingomobi\u4e0d\u652f\u6301\u4f7f\u7528\u975eActivity\u7c7b\u578b\u7684context\uff01");


            loadNext();
            loadFailStat("Bingomobi\u4e0d\u652f\u6301\u4f7f\u7528\u975eActivity\u7c7b\u578b\u7684context\uff01");

            if (AdCore.isDebugMode()) {
                Toast.makeText(context, "" + sceneAdId + " Bingomobi\u4e0d\u652f\u6301\u4f7f\u7528\u975eActivity\u7c7b\u578b\u7684context\uff01", Toast.LENGTH_SHORT).show();
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean isSupportCache() {
        // Caching is allowed only when an Activity was found at construction.
        return activity != null;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }
}
