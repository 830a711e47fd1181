/*
 * Answers whether the install counts as a natural channel. prejudge first makes sure the static
 * natureCache is filled, then reports true when the cache is true and otherwise falls back to the
 * flag carried in the bean. ensureLoaded reads the cache from preferences only once runtime state
 * is ready; before that it can only wait for another part of the program to set it.
 */
package unnamed;

import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.PreferenceStore;
import com.syvetor.basis.utils.RuntimeState;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.deviceActivate.PrejudgeNatureBean;

public class PrejudgeNatureChecker implements PrejudgeNatureListener {
    /**
     * Shared across all instances; null means the value is not yet known.
     */
    public static Boolean natureCache;

    @Override
    public void prejudge(PrejudgeNatureBean bean, ResultCallback callback) {
        ensureLoaded();
        if (natureCache != null && natureCache) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback.onResult(true);
        } else {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.isNatureChannel);
            callback.onResult(bean.isNatureChannel);
        }
    }

    public void ensureLoaded() {
        if (!RuntimeState.getInstance().isReady()) {
            // Wait up to a second for the cached value to be filled in elsewhere.
            for (int i = 0; natureCache == null && i < 20; i++) {
                try {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                    // Blocks the calling thread for 50 ms per try, up to 20 tries. An interrupt is
                    // printed and the loop carries on, and if the value is still null afterwards
                    // the caller uses the bean flag.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (natureCache == null) {
                // A missing preference reads as false, so natureCache is never null after this
                // branch.
                natureCache = PreferenceStore.getInstance(AppContextHolder.get()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + natureCache);
        }
    }

}
