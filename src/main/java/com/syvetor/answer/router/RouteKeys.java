/*
 * Holds eight string constants, each decoded once by StringDecoder.decode from a pair of byte
 * arrays when the interface is first initialized. As interface fields they are implicitly public,
 * static and final, so the program shares a single value per key.
 */
package com.syvetor.answer.router;

import com.syvetor.vipgift.StringDecoder;

/**
 * 路由常量。
 */
public interface RouteKeys {
    String ROUTE_KEY_1 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    String ROUTE_KEY_2 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    String ROUTE_KEY_3 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    String ROUTE_KEY_4 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    String ROUTE_KEY_5 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    String ROUTE_KEY_6 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    String ROUTE_KEY_7 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    String ROUTE_KEY_8 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

}
