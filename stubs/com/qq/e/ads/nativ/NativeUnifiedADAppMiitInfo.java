/* Stand-in for the Tencent GDT ad SDK (proprietary, not served): the app facts of a download ad that the MIIT rules
   ask to show. */
package com.qq.e.ads.nativ;

public class NativeUnifiedADAppMiitInfo {
    private final String name;

    NativeUnifiedADAppMiitInfo(String name) {
        this.name = name;
    }

    public String getVersionName() {
        return "1.0";
    }

    public String getAuthorName() {
        return name + " developer";
    }

    public String getPrivacyAgreement() {
        return "";
    }

    public String getPermissionsUrl() {
        return "";
    }
}
