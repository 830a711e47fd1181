package unnamed;

import com.telmeno.core.adcore.core.IAdListener;

/**
 * An ad listener that also gets the loaded ad's data.
 */
public interface AdEventListener extends IAdListener {
    void onAdData(Object obj);
}
