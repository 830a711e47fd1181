package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

/**
 * Stand-in of Umeng share's UMShareAPI (a sign-in service, not rebuilt). Plain, no network: a platform's user info
 * needs its app on the device; without it the listener gets onError, as the SDK gives it. With it, the sign-in would
 * run in that app, which is not here: the listener gets onCancel. Removing an authorization always completes.
 */
public class UMShareAPI {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (!isInstall(activity, platform)) {
            listener.onError(platform, 0, new IllegalStateException(platform + " is not installed"));
        } else {
            listener.onCancel(platform, 0);
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onComplete(platform, 0, Collections.emptyMap());
    }
}
