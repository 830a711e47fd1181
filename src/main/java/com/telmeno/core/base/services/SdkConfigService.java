package com.telmeno.core.base.services;

import android.content.Context;

/**
 * The SDK's own ISdkConfigService. The counters of ads shown and clicked are not in the first commit, so none are
 * counted here and the statistics carry no totals.
 */
class SdkConfigService implements ISdkConfigService {
    @Override
    public int getAdShowTimes(Context context) {
        return 0;
    }

    @Override
    public int getAdClickTimes(Context context) {
        return 0;
    }
}
