/* Stand-in for the Meishu ad SDK (proprietary, not served): the data of a served ad: who advertises it. */
package com.meishu.sdk.core.domain;

public class AdData {
    private final String aderId;

    public AdData(String aderId) {
        this.aderId = aderId;
    }

    public String getAderId() {
        return aderId;
    }
}
