/*
 * Single shared constant, decoded once when the interface is initialized.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface StringConstants {
    String text = StringDecoder.decode(new byte[]{}, new byte[]{});
}
