/*
 * Drops events before upload by checking their name against a list from IModuleSceneAdService,
 * with extra payload conditions for three ad event names, and asks an optional next filter when no
 * rule matches.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.statistics.support.EventFilter;

import java.util.List;

import org.json.JSONObject;

/**
 * 过滤
 */
class UploadEventFilter implements EventFilter {

    private final EventFilter delegate;

    UploadEventFilter(EventFilter next) {
        this.delegate = next;
    }

    @Override
    public boolean shouldFilter(String eventName, JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        // 过滤事件
        List<String> filterEventNames = ServiceLocator.getService(IModuleSceneAdService.class).getFilterUploadEventList();

        // optInt gives 0 when the key is missing, so an ad_stratify event without fillCount counts
        // as empty; json must be non-null.
        int firstOptValue = json.optInt("fillCount");
        boolean isListedAndNot200 = false;

        // A null or empty list means no event is listed.
        boolean isFilteryEvent = (filterEventNames != null && filterEventNames.size() > 0 && filterEventNames.contains(eventName));
        // A missing code reads as 0, so a listed event without one counts as not 200.
        isListedAndNot200 = isFilteryEvent ? (json.optInt("code") != 200) : isListedAndNot200;

        boolean isListCheckedEvent = "ad_request".equals(eventName);
        boolean isZeroCheckedEvent = "ad_stratify".equals(eventName);
        boolean isNot200CheckedEvent = "ad_load".equals(eventName);
        if (isListCheckedEvent || isNot200CheckedEvent || isZeroCheckedEvent) {
            // ad_stratify is dropped on fillCount 0 whether listed or not, ad_load only when
            // listed and its code is not 200, ad_request when listed; for example a listed ad_load
            // with code 200 is kept here and passed on to the delegate.
            if (isZeroCheckedEvent && firstOptValue == 0 || isNot200CheckedEvent && isListedAndNot200 || isListCheckedEvent && isFilteryEvent) {
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1692773679169L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else {
            // Any other name is dropped just for being listed.
            if (isFilteryEvent) {
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1692773679169L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        boolean result = delegate != null && delegate.shouldFilter(eventName, json);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1692773679169L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
