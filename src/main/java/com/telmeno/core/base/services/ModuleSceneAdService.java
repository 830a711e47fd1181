/*
 * Answers the module service's questions by reading AdCore and the package manager, with fixed
 * values where the SDK keeps none: Android ID is never disabled, and the upload filter list starts
 * empty.
 */
package com.telmeno.core.base.services;

import android.app.Application;
import android.content.pm.PackageManager;

import com.telmeno.core.adcore.core.AdCore;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConstants;

/** The SDK's own IModuleSceneAdService, answering from AdCore. */
class ModuleSceneAdService implements IModuleSceneAdService {
    private final List<String> filterUploadEvents = new ArrayList<>();

    @Override
    public Application getApplication() {
        return AdCore.getApplication();
    }

    @Override
    public int getNetMode() {
        return AdCore.getParams().getNetMode();
    }

    @Override
    public boolean isDisableAndroidId() {
        return false;
    }

    @Override
    public List<String> getFilterUploadEventList() {
        // Returns the live list, not a copy, so an edit by one caller is seen by every later
        // caller.
        return filterUploadEvents;
    }

    @Override
    public int getAppVersionCode() {
        try {
            Application app = getApplication();
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when the package manager cannot find the app's own package.
            return 0;
        }
    }

    @Override
    public boolean isDebug() {
        return AdCore.isDebug();
    }

    @Override
    public String getPrdId() {
        return AppConstants.PRODUCT_CODE;
    }

    @Override
    public boolean isOnlyPreInit() {
        // Returns true until the user agrees to the privacy terms, meaning only the pre-init has
        // run.
        return !AdCore.isPrivacyAgreed();
    }
}
