package com.syvetor.basis.componentprovider.syh;

/** Hears how a {@link SyhTask} loads; callers override what they need. */
public class SyhListener {
    public void onLoaded() {
    }

    public void onFailed(String error) {
    }
}
