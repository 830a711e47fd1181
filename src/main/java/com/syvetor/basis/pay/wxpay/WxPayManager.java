package com.syvetor.basis.pay.wxpay;

/** Keeps the callback of the WeChat payment under way until WeChat answers. */
public final class WxPayManager {
    private static final WxPayManager INSTANCE = new WxPayManager();
    private WxPayCallback callback;

    public static WxPayManager getInstance() {
        return INSTANCE;
    }

    public WxPayCallback getCallback() {
        return callback;
    }

    public void setCallback(WxPayCallback callback) {
        this.callback = callback;
    }
}
