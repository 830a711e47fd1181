/*
 * Converts between dp and px by handing each value to DensityUtils inside a wall-clock timer,
 * printing the elapsed milliseconds with a decoded suffix only past a fixed threshold.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

// 工具类：用于处理屏幕显示相关的单位转换
public class DisplayUtils {
        // 将dp转为px
        public static int dpToPx(float dpValue) {
            long startTime = System.currentTimeMillis();

            int dp = DensityUtils.dpToPx(dpValue);

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;

            if (executionTime > 1692773678650L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return dp;
        }

        // Kotlin hands an Int, which it does not widen to float
        public static int pxToDp(int pxValue) {
            // The explicit cast is required: without it Java would pick this same int overload
            // again and recurse until the stack overflows.
            return pxToDp((float) pxValue);
        }

        // 将px转为dp
        public static int pxToDp(float pxValue) {
            long startTime = System.currentTimeMillis();

            int dp = DensityUtils.pxToDp(pxValue);

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;

            if (executionTime > 1692773678650L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return dp;
        }
    }
