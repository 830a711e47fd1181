package unnamed;

import android.app.Application;
import android.content.Context;

public interface ApplicationHolder {
    /**
     * Initialize this holder with the application instance.
     */
    void init(Application application);

    /**
     * Call this to get application instance.
     */
    Application getApplication();

    /**
     * Get application context.
     * */
    Context getApplicationContext();
}
