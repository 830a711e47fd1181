/*
 * Declares twenty-three string constants, keyA through keyW, each produced by StringDecoder.decode
 * once when the interface is first initialized and then shared by every class that reads them.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface AppKeys {
    /**
     * As interface fields these are implicitly public, static and final and are computed in
     * declaration order, so an exception from any one decode call fails initialization of the
     * whole interface.
     */
    String keyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyC = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyD = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyF = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyG = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyH = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyI = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyJ = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyK = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyL = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyM = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyN = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyO = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyP = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyQ = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyR = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyS = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyU = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyV = StringDecoder.decode(new byte[]{}, new byte[]{});
    String keyW = StringDecoder.decode(new byte[]{}, new byte[]{});
}
