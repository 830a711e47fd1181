package unnamed;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;

/**
 * Hears the config of one ad position, or why it could not be had.
 */
public interface PositionAdCallback {
    void onConfigLoaded(PositionConfigBean configBean);

    void onLoadFailed(int errorCode, String message);
}
