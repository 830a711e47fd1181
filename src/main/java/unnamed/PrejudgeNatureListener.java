package unnamed;

import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

/** Asked by the ad SDK whether to treat the install as a natural channel. */
public interface PrejudgeNatureListener {
    void prejudge(PrejudgeNatureBean bean, ResultCallback callback);

    interface ResultCallback {
        void onResult(boolean isNatureChannel);
    }
}
