/* Stand-in for the Tencent GDT ad SDK (proprietary, not served): the container a self-rendered ad is bound to. */
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }
}
