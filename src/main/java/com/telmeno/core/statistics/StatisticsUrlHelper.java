package com.telmeno.core.statistics;

import android.net.Uri;
import android.text.TextUtils;

import com.telmeno.core.base.common.ad.SceneAdPath;

public class StatisticsUrlHelper {
    /** the url with the ad position and source it was opened from, for the page's statistics */
    public static String appendAdPath(String url, SceneAdPath path) {
        if (TextUtils.isEmpty(url) || path == null) {
            return url;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("positionId", path.getPositionId())
                .appendQueryParameter("source", path.getSource())
                .build().toString();
    }
}
