// Stand-in of the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), not the real SDK: plain, no network.
// Hears an app ad's download; the stand-in downloads nothing, so it never calls it.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
}
