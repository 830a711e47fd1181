/* Stand-in for the Tencent GDT ad SDK (proprietary, not served): the data bound to a template ad view. */
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
