/* Stand-in for the Baidu Mobads SDK (proprietary, not served): the banner view. Only its type is used. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }
}
