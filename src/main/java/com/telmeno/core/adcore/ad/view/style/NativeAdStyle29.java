/*
 * Uses its own layout and rebuilds the whole app-info line from all four details whenever any one
 * of them is set. Because of this, the details may be set in any order.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmeno.core.R;

/**
 * Feed style 1 with the downloaded app's details (version, developer, privacy agreement, permissions) under the
 * description, as the ad network hands them in.
 */
public class NativeAdStyle29 extends NativeAdStyle1 {

    private String versionName;
    private String authorName;
    private String privacyAgreement;
    private String permissions;

    public NativeAdStyle29(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getAdContainerLayout() {
        // The layout must contain a TextView with id app_info, which showAppInfo looks up on every
        // call.
        return R.layout.ssdk_native_ad_style_29;
    }

    public void setAdAppVersionName(String versionName) {
        this.versionName = versionName;
        showAppInfo();
    }

    public void setAdAppAuthorName(String authorName) {
        this.authorName = authorName;
        showAppInfo();
    }

    public void setAdAppPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
        showAppInfo();
    }

    public void setAdAppPermissions(String permissions) {
        this.permissions = permissions;
        showAppInfo();
    }

    private void showAppInfo() {
        StringBuilder info = new StringBuilder();
        // The order is fixed: version, author, privacy, permissions. Empty or null parts are
        // skipped and the rest are joined with " | ". For example, version "1.2", no author and
        // privacy "P" give "1.2 | P".
        for (String part : new String[]{versionName, authorName, privacyAgreement, permissions}) {
            if (!TextUtils.isEmpty(part)) {
                info.append(info.length() > 0 ? " | " : "").append(part);
            }
        }
        TextView appInfoTV = mAdContainer.findViewById(R.id.app_info);
        appInfoTV.setText(info);
    }
}
