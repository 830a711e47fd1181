/*
 * Fills placeholders in UI text and maps numeric product ids to fixed labels by range. {channel}
 * is replaced with a channel string and {app} with the app's label. getChannel works the channel
 * out once, preferring the channel from AdCore's config and otherwise choosing by product id, then
 * stores it in a static field that both replaceKeywords overloads read through. replacePackageName
 * caches the app label in the same lazy way. These caches are plain static fields with no
 * synchronization.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;

public class TextReplacer {
    /**
     * These are regular expressions for String.replaceAll, so the braces are escaped to match
     * literally.
     */
    public static final String keywordPattern = "\\{channel\\}";
    public static final String packagePattern = "\\{app\\}";

    /**
     * Decoded once when the class loads. mapCodeToLabel picks among these labels by id range. The
     * fields are public and non-final, so other code can reassign them.
     */
    public static String label15xx = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String label14xx = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String label150xx = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String labelLowRange = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String label174xx = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Filled by the first replacePackageName call that has a non-null context and non-empty text,
     * then reused for every later call.
     */
    private static String appPackageId;

    /**
     * Only a non-empty value here short-circuits getChannel. Assigning it from outside overrides
     * the lookup.
     */
    public static String cachedChannel;

    /**
     * 替换文本中的占位符为渠道号
     */
    public static void replaceKeywords(TextView text) {
        long startTime = System.currentTimeMillis();
        if (text == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678648L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        CharSequence txt = text.getText();
        // Only plain String text is rewritten. Styled CharSequence text, such as a
        // SpannableString, is left as it is. When the text is a String, setText is called even if
        // it contained no placeholder.
        if (txt instanceof String) {
            String txtStr = (String) txt;
            text.setText(txtStr.replaceAll(keywordPattern, TextReplacer.getChannel()));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 替换文本中的占位符为渠道号
     */
    public static String replaceKeywords(String txt) {
        long startTime = System.currentTimeMillis();
        // Null or empty input is returned unchanged, without computing the channel.
        if (TextUtils.isEmpty(txt)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678648L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return txt;
        }
        String aString = txt.replaceAll(keywordPattern, TextReplacer.getChannel());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aString;
    }

    /**
     * 获取渠道号
     */
    public static String getChannel() {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(cachedChannel)) {
            String aString = cachedChannel;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678648L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aString;
        }

        String pid = AdCore.getProductId();
        String channel = StringDecoder.decode(new byte[]{}, new byte[]{});
        String newPid = "";
        // With no config, newPid stays "", and the choice falls to the product id branch below.
        if (AdCore.getConfig() != null)
            newPid = AdCore.getConfig().getChannel();
        // The config's channel wins whenever it is non-empty. Otherwise the channel is replaced
        // only when the product id equals the decoded constant, and every other id keeps the
        // default decoded value.
        if (!TextUtils.isEmpty(newPid)) {
            channel = newPid;
        } else {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(pid)) {
                channel = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        // Cached whatever it is, but the check at the top only reuses a non-empty value.
        cachedChannel = channel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    /**
     * 替换文本中的占位符为 PackageUtils.getAppLabel 的结果
     */
    public static String replacePackageName(Context context, String txt) {
        long startTime = System.currentTimeMillis();
        if (context == null || TextUtils.isEmpty(txt)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678648L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return txt;
        }
        if (TextUtils.isEmpty(appPackageId)) {
            appPackageId = PackageUtils.getAppLabel(context, context.getPackageName());
        }
        // Replaces every {app} occurrence in the text with the cached label.
        String aString = txt.replaceAll(packagePattern, appPackageId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aString;
    }

    /**
     * 根据编号所在区间映射为对应标签，不在任何区间时原样返回
     */
    public static String mapCodeToLabel(String pid) {
        long startTime = System.currentTimeMillis();
        // Null or blank input is returned as given. Ids are parsed without trimming, so " 123"
        // throws NumberFormatException, which is caught and printed, and the original string comes
        // back.
        if (!StringUtils.isTrimEmpty(pid)) {
            try {
                int id = Integer.parseInt(pid);
                // The ranges do not overlap, so the order of these checks does not change the
                // result. Examples: "15050" maps to label150xx, "0" and "-1" map to labelLowRange,
                // and "16000" comes back unchanged.
                if (14000 <= id && id <= 14499) {
                    pid = label14xx;
                } else if (15100 <= id && id <= 15999) {
                    pid = label15xx;
                } else if (-1 <= id && id <= 1499) {
                    pid = labelLowRange;
                } else if (15000 <= id && id <= 15099) {
                    pid = label150xx;
                } else if (17400 <= id && id <= 17499) {
                    pid = label174xx;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pid;
    }

    /**
     * Tests the same 14000–14499 range that mapCodeToLabel maps to label14xx. A null or
     * non-numeric product id makes Integer.valueOf throw NumberFormatException, so the method
     * returns false.
     */
    public static boolean isSpecialRange() {
        long startTime = System.currentTimeMillis();
        int id = 0;
        try {
            String pid = AdCore.getProductId();
            id = Integer.valueOf(pid);
        } catch (NumberFormatException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678648L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean aBoolean = (14000 <= id && id <= 14499);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aBoolean;
    }
}
