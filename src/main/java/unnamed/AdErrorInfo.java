/*
 * Pairs an integer error code with a String message through CodeHolder.
 */
package unnamed;

import com.telmeno.core.base.common.CodeHolder;

public class AdErrorInfo extends CodeHolder<String> {

    public static final int DEFAULT_CODE = 1;

    public AdErrorInfo(int code, String message) {
        super(code, message);
    }
}
