/*
 * A static holder: the setter replaces the single shared interceptor and the getter returns it,
 * which is null until the first set call.
 */
package unnamed;

/** Holds the app's RequestInterceptor for the network layer. */
public final class InterceptorRegistry {
    private static RequestInterceptor requestInterceptor;

    private InterceptorRegistry() { }

    public static void setRequestInterceptor(RequestInterceptor interceptor) {
        requestInterceptor = interceptor;
    }

    public static RequestInterceptor getRequestInterceptor() {
        return requestInterceptor;
    }
}
