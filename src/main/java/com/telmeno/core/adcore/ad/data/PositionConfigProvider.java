package com.telmeno.core.adcore.ad.data;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.PositionAdCallback;

/**
 * Holds the position configs the backend sends and hands one to whoever loads that position.
 */
public class PositionConfigProvider {
    private static final Map<String, PositionConfigBean> CONFIGS = new ConcurrentHashMap<>();

    /** json: a list of position configs, [{positionId, adConfig: [{adId, adType, adPlatform, ecpm, bidding, adStyle}]}] */
    public static void putConfigs(String json) {
        List<PositionConfigBean> list = JSON.parseArray(json, PositionConfigBean.class);
        for (PositionConfigBean bean : list) {
            CONFIGS.put(bean.getPositionId(), bean);
        }
    }

    public static void load(String positionId, PositionAdCallback callback) {
        PositionConfigBean bean = positionId == null ? null : CONFIGS.get(positionId);
        if (bean == null) {
            callback.onLoadFailed(-1, "no config for position " + positionId);
        } else {
            callback.onConfigLoaded(bean);
        }
    }
}
