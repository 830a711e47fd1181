package com.telmeno.core.base.services;

import android.content.Context;

/** The SDK's own counts that its statistics carry. */
public interface ISdkConfigService {
    int getAdShowTimes(Context context);

    int getAdClickTimes(Context context);
}
