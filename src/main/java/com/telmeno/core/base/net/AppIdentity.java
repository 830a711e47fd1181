package com.telmeno.core.base.net;

import android.content.Context;

import com.syvetor.basis.net.NetConfigHelper;

/** Who the SDK's requests come from. */
public class AppIdentity {

    /** The id the backend knows this install by. */
    public static String getIdentity(Context context) {
        return NetConfigHelper.getAppId(context);
    }
}
