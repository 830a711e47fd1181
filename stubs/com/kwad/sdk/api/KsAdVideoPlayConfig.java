// Stand-in of the Kuaishou ad SDK (com.kwad.sdk), not the real SDK: plain, no network.
// How a native ad's video view plays.
package com.kwad.sdk.api;

public interface KsAdVideoPlayConfig {
    void setVideoSoundEnable(boolean enable);
}
