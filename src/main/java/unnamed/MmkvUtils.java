/*
 * Returns the MMKV key-value store for a given name by delegating to MmkvHelper.getMmkv and
 * passing its result back unchanged.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.utils.MmkvHelper;
import com.tencent.mmkv.MMKV;

public class MmkvUtils {
    public static MMKV getMmkv(String name) {
        long startTime = System.currentTimeMillis();
        MMKV aObject = MmkvHelper.getMmkv(name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aObject;
    }
}
