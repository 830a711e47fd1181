package unnamed;

import android.text.TextUtils;

import com.telmeno.core.encode.EncodeUtils;

/** Reads the code back out of a token that TextEncoder made. */
public class CodeUtils {

    /** the code in the token, "" when the text is no token */
    public static String findCode(String token) {
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        try {
            String code = EncodeUtils.decode(token.trim());
            return code == null ? "" : code;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
