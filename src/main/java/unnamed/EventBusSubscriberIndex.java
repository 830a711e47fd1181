/*
 * Precomputed subscriber index for greenrobot EventBus. A static initializer fills a map from
 * subscriber class to its handler descriptions, and getSubscriberInfo answers EventBus lookups
 * from that map. MainActivity registers six handlers and SplashScreen one, all delivered on the
 * main thread. Classes absent from the map get null, leaving EventBus to find their handlers by
 * its own means.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;
import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusSubscriberIndex implements SubscriberInfoIndex {

    private static final Map<Class<?>, SubscriberInfo> subscriberInfos = new HashMap<>();

    static {
        addEventBusSubscriberIndex();

        addSplashEventBusSubscriberIndex();
    }

    private static void addEventBusSubscriberIndex() {
        // The true flag asks EventBus to also check superclasses. Entries ending in "0, true" are
        // sticky handlers with priority 0 (the first, third and sixth events), while the
        // three-argument entries use the library defaults of priority 0 and not sticky.
        addSubscriberInfo(new SimpleSubscriberInfo(MainActivity.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EventFirst.class, ThreadMode.MAIN, 0, true),
                        new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EventSecond.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EventThird.class, ThreadMode.MAIN, 0, true),
                        new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EventFourth.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EventFifth.class, ThreadMode.MAIN),
                        new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), EventSixth.class, ThreadMode.MAIN, 0, true)
                })
        );
    }

    private static void addSplashEventBusSubscriberIndex() {
        addSubscriberInfo(new SimpleSubscriberInfo(SplashScreen.class, true,
                new SubscriberMethodInfo[]{
                        new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SplashEvent.class, ThreadMode.MAIN, 0, true)
                }));
    }

    private static void addSubscriberInfo(SubscriberInfo subscriberInfo) {
        // A second entry for the same subscriber class replaces the first.
        subscriberInfos.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = subscriberInfos.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
