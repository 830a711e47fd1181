package com.telmeno.core.support.functions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telmeno.core.base.net.AppIdentity;

/** The support module's pages of the privacy settings, each a web page of the backend (settings' default.host). */
public final class SupportPages {
    private SupportPages() {
    }

    /** Opens the backend's page at {@code path} in the browser. */
    public static void open(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppIdentity.buildUrl(AppIdentity.getHost(), "", path)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Feedback. */
    public static void openFeedback(Context context) {
        open(context, "feedback");
    }

    /** Privacy policy. */
    public static void openPrivacyPolicy(Context context) {
        open(context, "privacy");
    }

    /** User terms. */
    public static void openUserTerms(Context context) {
        open(context, "user-terms");
    }

    /** Permissions the app asks for. */
    public static void openPermissions(Context context) {
        open(context, "permissions");
    }

    /** Third-party SDKs the app holds. */
    public static void openSdkList(Context context) {
        open(context, "sdk-list");
    }

    /** The user data the app keeps. */
    public static void openUserDataList(Context context) {
        open(context, "user-data");
    }
}
