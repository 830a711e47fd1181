package com.telmeno.core.adcore.core.managers;

import android.util.ArrayMap;

/**
 * What Baidu is told of the bidding of a position: the ad type of the ad unit and whether it bids.
 */
public class BidRecordManager {
    private static final BidRecordManager INSTANCE = new BidRecordManager();

    public static BidRecordManager getInstance() {
        return INSTANCE;
    }

    public ArrayMap<String, String> getBaiduParams(int positionType, boolean bidding) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("position_type", String.valueOf(positionType));
        params.put("bidding", bidding ? "1" : "0");
        return params;
    }
}
