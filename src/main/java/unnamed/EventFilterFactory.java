/*
 * Builds the upload event filter chain, which here is a single UploadEventFilter.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.statistics.support.EventFilter;

// 过滤器工厂
public class EventFilterFactory {

    public EventFilter createFilter() {
        long currentTimeMillis = System.currentTimeMillis();
        // Null ends the chain, so only UploadEventFilter's own rules apply; each call returns a
        // new instance.
        EventFilter chainedHandler = new UploadEventFilter(null);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1692773679168L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chainedHandler;
    }
}
