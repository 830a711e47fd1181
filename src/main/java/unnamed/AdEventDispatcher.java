/*
 * Declares two entry points: handle one ad loader, and trigger reporting.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

public interface AdEventDispatcher {
    void dispatch(AdLoader adLoader);

    void reportAll();
}
