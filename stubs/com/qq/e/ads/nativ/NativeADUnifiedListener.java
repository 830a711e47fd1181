/* Stand-in for the Tencent GDT ad SDK (proprietary, not served): the callbacks of a self-rendered ad load. */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;
import java.util.List;

public interface NativeADUnifiedListener {
    void onNoAD(AdError error);

    void onADLoaded(List<NativeUnifiedADData> ads);
}
