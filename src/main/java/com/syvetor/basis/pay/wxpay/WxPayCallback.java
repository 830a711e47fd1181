package com.syvetor.basis.pay.wxpay;

import android.util.Pair;

/** Result of a WeChat payment: (0 paid, 1 cancelled, 2 failed, 3 unknown; message). */
public interface WxPayCallback {
    void onPayResult(Pair<Integer, String> result);
}
