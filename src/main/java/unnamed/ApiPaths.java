/*
 * Holds two string constants in a nested interface, decoded at class initialization.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class ApiPaths {
    public interface ApiKeys {
        String apiKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
        String apiKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
