/*
 * Declares eight string constants, logTagA to logTagH, computed by StringDecoder.decode once when
 * the interface is first initialized and shared by every class reading them.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface LogKeys {
    String logTagA = StringDecoder.decode(new byte[]{}, new byte[]{});
    String logTagB = StringDecoder.decode(new byte[]{}, new byte[]{});
    String logTagC = StringDecoder.decode(new byte[]{}, new byte[]{});
    String logTagD = StringDecoder.decode(new byte[]{}, new byte[]{});
    String logTagE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String logTagF = StringDecoder.decode(new byte[]{}, new byte[]{});
    String logTagG = StringDecoder.decode(new byte[]{}, new byte[]{});
    String logTagH = StringDecoder.decode(new byte[]{}, new byte[]{});
}
