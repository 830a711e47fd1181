package com.telmeno.core.adcore.core;

/**
 * The callbacks of an ad's life that its loaders and renders report.
 */
public interface IAdListener {

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();
}
