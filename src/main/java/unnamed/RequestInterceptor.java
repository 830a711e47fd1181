package unnamed;

/** Decides for a failed request of the app whether to send it again; carries the app's NetConfig. */
public abstract class RequestInterceptor {
    private final NetConfig netConfig;

    public RequestInterceptor(NetConfig netConfig) {
        this.netConfig = netConfig;
    }

    public NetConfig getNetConfig() {
        return netConfig;
    }

    public abstract boolean shouldRetry(int statusCode, String bodyText);
}
