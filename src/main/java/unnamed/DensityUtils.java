package unnamed;

import com.blankj.utilcode.util.SizeUtils;

public class DensityUtils {

    public static int dpToPx(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }

    public static int pxToDp(float pxValue) {
        return SizeUtils.px2dp(pxValue);
    }
}
