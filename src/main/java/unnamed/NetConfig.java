/*
 * Immutable settings object made through its nested Builder. Each setter stores one value and
 * returns the builder for chaining, and build copies all four values into a new NetConfig.
 */
package unnamed;

/** How the app's requests go out: host, encryption, retries, timeout. */
public class NetConfig {
    private final boolean encrypted;
    private final int retries;
    private final int timeoutSeconds;
    private final String host;

    /**
     * Copies the values at build time, so later changes to the same builder do not affect configs
     * that were already built.
     */
    private NetConfig(Builder builder) {
        encrypted = builder.encrypted;
        retries = builder.retries;
        timeoutSeconds = builder.timeoutSeconds;
        host = builder.host;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isEncrypted() { return encrypted; }
    public int getRetries() { return retries; }
    public int getTimeoutSeconds() { return timeoutSeconds; }
    public String getHost() { return host; }

    /**
     * Fields that are never set keep Java's defaults: false, 0 retries, 0 seconds and a null host.
     * build does not validate them.
     */
    public static class Builder {
        private boolean encrypted;
        private int retries;
        private int timeoutSeconds;
        private String host;

        public Builder setEncrypted(boolean encrypted) { this.encrypted = encrypted; return this; }
        public Builder setRetries(int retries) { this.retries = retries; return this; }
        public Builder setTimeoutSeconds(int timeoutSeconds) { this.timeoutSeconds = timeoutSeconds; return this; }
        public Builder setHost(String host) { this.host = host; return this; }

        public NetConfig build() {
            return new NetConfig(this);
        }
    }
}
