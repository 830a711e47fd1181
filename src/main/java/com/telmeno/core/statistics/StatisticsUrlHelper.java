package com.telmeno.core.statistics;

import android.net.Uri;
import android.text.TextUtils;

import com.telmeno.core.base.common.ad.SceneAdPath;

/** Adds the ad path (position and source) to a page's address, for the page's statistics. */
public final class StatisticsUrlHelper {
    private StatisticsUrlHelper() {
    }

    public static String appendAdPath(String url, SceneAdPath path) {
        if (TextUtils.isEmpty(url) || path == null) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (!TextUtils.isEmpty(path.getPosId())) builder.appendQueryParameter("posId", path.getPosId());
        if (!TextUtils.isEmpty(path.getSource())) builder.appendQueryParameter("source", path.getSource());
        return builder.build().toString();
    }
}
