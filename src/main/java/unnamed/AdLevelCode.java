/*
 * Wraps an integer ad level code in CodeHolder, with three named levels: 1, 2 and 3.
 */
package unnamed;

import com.telmeno.core.base.common.CodeHolder;

public class AdLevelCode extends CodeHolder {
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;

    public AdLevelCode(int code) {
        super(code);
    }

}
