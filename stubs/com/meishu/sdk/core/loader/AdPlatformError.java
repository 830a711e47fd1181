/* Stand-in for the Meishu ad SDK (proprietary, not served): the error the ad platform answers a load with. */
package com.meishu.sdk.core.loader;

public class AdPlatformError {
    private final int code;
    private final String message;

    public AdPlatformError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
