/* Stand-in for the Baidu Mobads SDK (proprietary, not served): the internal type of a splash ad's inner ad, read by
   reflection; only its type is used. */
package com.baidu.mobads.sdk.internal;

public class dn {
}
