/*
 * Forwards each shouldFilter call to the next filter it was built with and returns that answer
 * unchanged, so it adds no rule of its own.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.statistics.support.EventFilter;

import org.json.JSONObject;

class ChainedEventFilter implements EventFilter {

    private final EventFilter delegate;

    ChainedEventFilter(EventFilter next) {
        this.delegate = next;
    }

    @Override
    public boolean shouldFilter(String eventName, JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no next filter nothing is filtered: a null delegate yields false.
        boolean flag = delegate != null && delegate.shouldFilter(eventName, json);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1692773679168L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }
}
