/*
 * Keeps one process-wide manager tied to the application context and hands out one AlarmScheduler
 * per action name, creating and caching it on first request. Each scheduler listens on the package
 * name joined to the action by KEY_SEPARATOR, so each action gets its own broadcast action and
 * receiver.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;

public class AlarmSchedulerManager {

    private static final String KEY_SEPARATOR = StringDecoder.decode(new byte[]{}, new byte[]{});
    //按 action 缓存的调度器
    private HashMap<String, AlarmScheduler> schedulers = new HashMap<String, AlarmScheduler>();
    private Context context;
    private static AlarmSchedulerManager INSTANCE;

    /**
     * Keeps the application context when one exists, so cached schedulers hold it rather than the
     * caller's context.
     */
    private AlarmSchedulerManager(Context context) {
        Context appContext = context.getApplicationContext();
        this.context = appContext == null ? context : appContext;
    }

    public static AlarmSchedulerManager getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        // The instance is rebuilt when the caller's application context differs from the stored
        // one; the new instance starts with an empty cache, so later getScheduler calls build
        // fresh schedulers.
        if(INSTANCE == null || INSTANCE.context != context.getApplicationContext()) {
            INSTANCE = new AlarmSchedulerManager(context);
        }

        AlarmSchedulerManager instance = INSTANCE;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692773678704L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    public AlarmScheduler getScheduler(String action) {
        long startTime = System.currentTimeMillis();
        // A null or empty action returns null without creating a scheduler.
        if(TextUtils.isEmpty(action)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1692773678704L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            // Locking the map makes look-up and insert one step, so concurrent calls for the same
            // action get the same scheduler.
            synchronized(this.schedulers) {
                AlarmScheduler scheduler = this.schedulers.get(action);
                if(scheduler == null) {
                    scheduler = new AlarmScheduler(this.context, this.context.getPackageName() + KEY_SEPARATOR + action);
                    this.schedulers.put(action, scheduler);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1692773678704L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return scheduler;
            }
        }
    }
}
