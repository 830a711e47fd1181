package unnamed;

import com.syvetor.basis.utils.AppContext;

/** The app's configuration as the crash log writer sees it: the app's name. */
public final class ConfigCenter {
    private static final ConfigCenter INSTANCE = new ConfigCenter();
    private final AppConfig appConfig = new AppConfig();

    public static ConfigCenter getInstance() {
        return INSTANCE;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public static class AppConfig {
        public String getAppName() {
            return AppContext.getContext().getApplicationInfo().loadLabel(AppContext.getContext().getPackageManager()).toString();
        }
    }
}
