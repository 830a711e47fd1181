// Stand-in of the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not the real SDK: plain, no network.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
