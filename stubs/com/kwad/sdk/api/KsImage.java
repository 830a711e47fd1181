// Stand-in of the Kuaishou ad SDK (com.kwad.sdk), not the real SDK: plain, no network.
package com.kwad.sdk.api;

public class KsImage {
    private final String imageUrl;

    KsImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
