/*
 * Builds web and API address strings from the current host, which NetConfigHelper returns for the
 * context AppInfoProvider supplies, joined with path constants produced by StringDecoder.decode.
 * Most builders concatenate host and path, URL-encode that whole string and prepend a decoded
 * leading string, so host and path end up as one encoded unit. Some variants add a second segment
 * that encodes the prefix and path together, and a few skip encoding or skip the host entirely.
 * The class also starts screen navigation through ARouter and PageRouter. Every method is static,
 * and those that use the host fetch it on each call rather than caching it, so results follow host
 * changes.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.net.NetConfigHelper;
import com.syvetor.basis.utils.AppInfoProvider;
import com.syvetor.basis.utils.PageRouter;
import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Stateless holder of static URL builders; the only fields are the decoded constants below.
 */
public class UrlBuilder {

    /**
     * Every constant in this block is decoded once, when the class is first initialized, whereas
     * the decode calls inside the methods run again on every call. The public ones are also read
     * from outside this class.
     */
    public static final String rootPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String accountPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String networkStatePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sessionPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String profilePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String settingsPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String searchPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sessionKeyPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String tokenSecretPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pagePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String basePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String charsetPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String loginPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String versionPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String amountPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String deviceKeyPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String orderPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cartPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String couponPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String listPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String feedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String noticePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String helpKeyPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String historyPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String togglePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Appended after the host in buildEncodedUserUrl before encoding.
     */
    public static final String querySuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String helpPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String pageIndexPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String tagPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String categoryPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String formatPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String statPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String aboutPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String signedSessionPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String menuPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pairPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String menuBasePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String prefixPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passed to String.format in buildFormattedEncodedUrl as an argument, not as the format
     * string, so any percent signs it holds are not treated as format specifiers.
     */
    private static final String formatTemplate = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns one of two decoded strings, chosen by an exact, case-sensitive equals between the
     * current host and a third decoded string.
     */
    public static String resolveNetType() {
        return NetConfigHelper.getHost(AppInfoProvider.getContext()).equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Picks between two decoded texts using only NetConfigHelper.isTestEnvironment; the host is
     * not consulted.
     */
    public static String getNetworkStatusText() {
        if (NetConfigHelper.isTestEnvironment()) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Single-argument URLEncoder.encode uses the platform default charset and turns spaces into
     * plus signs.
     */
    public static String buildEncodedUserUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + querySuffix);
    }

    public static String buildEncodedDeviceUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + deviceKeyPath);
    }

    /**
     * Logs at error level the same address it returns, so the log line and the result always
     * match.
     */
    public static String buildLoggedUrl() {
        String apiUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subPath = NetConfigHelper.getHost(AppInfoProvider.getContext()) + networkStatePath;
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + apiUrl + URLEncoder.encode(subPath));
        // The encoding is computed a second time here instead of reusing the logged value; both
        // calls receive the same input.
        return apiUrl + URLEncoder.encode(subPath);
    }

    public static String buildEncodedSessionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + sessionKeyPath);
    }

    /**
     * The page number is appended after a decoded separator and inside the encoded part. For
     * pageNo 2 the encoded text ends in the separator followed by 2. Negative numbers keep their
     * minus sign.
     */
    public static String buildPageUrl(final int pageNo) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + pagePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageNo);
    }

    /**
     * The sub-path is built from tokenSecretPath, a decoded separator and the page number.
     */
    public static String buildSignedUrl(final int pageNo) {
        String freedomUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subPath = NetConfigHelper.getHost(AppInfoProvider.getContext()) + tokenSecretPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageNo;
        // This tail encodes the unencoded leading string plus the sub-path, so the full target
        // appears twice in the result: once encoded after the prefix and once, prefix included,
        // after a second decoded string.
        String hash = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(freedomUrl + subPath);
        return freedomUrl + URLEncoder.encode(subPath) + hash;
    }

    /**
     * The same construction as buildSignedUrl. The int is placed where the page number goes there.
     */
    public static String buildSignedUrlByIndex(final int deviceIndex) {
        String freedomUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subPath = NetConfigHelper.getHost(AppInfoProvider.getContext()) + tokenSecretPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceIndex;
        String hash = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(freedomUrl + subPath);
        return freedomUrl + URLEncoder.encode(subPath) + hash;
    }

    public static String buildEncodedTokenUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + tokenPath);
    }

    /**
     * Encodes exactly what getBaseUrl returns, so changes to basePath affect both methods.
     */
    public static String buildEncodedBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(getBaseUrl());
    }

    /**
     * Returns host plus basePath with no encoding, for callers that need the raw address.
     */
    public static String getBaseUrl() {
        return NetConfigHelper.getHost(AppInfoProvider.getContext()) + basePath;
    }

    /**
     * Uses the two-argument URLEncoder.encode with a decoded charset name, which declares
     * UnsupportedEncodingException. If that exception is thrown, the stack trace is printed and
     * encodedResult stays null, which string concatenation renders as the text null.
     */
    public static String buildEncodedCharsetUrl() {
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        String encodedResult = null;
        try {
            encodedResult = URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + charsetPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        return result + encodedResult;
    }

    /**
     * AppConstants.CONFIG_VALUE_43 is appended after loginPath inside the encoded portion.
     */
    public static String buildEncodedLoginUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + loginPath + AppConstants.CONFIG_VALUE_43);
    }

    /**
     * Does not use the host. CONFIG_VALUE_43 is wrapped between two decoded strings, and that
     * whole string is encoded after a decoded prefix.
     */
    public static String buildEncodedRedirectUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants.CONFIG_VALUE_43 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String buildEncodedVersionUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + versionPath);
    }

    /**
     * The double is appended using Double.toString, so 5 becomes 5.0, 0.1 stays 0.1 and 10000000
     * becomes 1.0E7, all inside the encoded part.
     */
    public static String buildEncodedAmountUrl(final double amount) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + amountPath + amount);
    }

    public static String buildEncodedAccountUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + profilePath);
    }

    public static String buildEncodedProfileUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + settingsPath);
    }

    /**
     * The key is appended as given, without encoding, between the decoded prefix and two decoded
     * strings. Only host plus searchPath plus value is encoded, so for value 7 the encoded text
     * ends in 7.
     */
    public static String buildQueryUrl(final String key, final int value) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(key)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + searchPath + value)).toString();
    }

    /**
     * The inner StringBuffer lays out host, signedPath, then path, offset, size and flag, each
     * preceded by a decoded separator, and the whole is encoded once. For offset 0, size 20 and
     * flag true the inner text ends with 0, the separator, 20, the separator and true, because
     * append(boolean) writes true or false.
     */
    public static String buildParamUrl(final String path, final int offset, final int size, boolean flag) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(
                new StringBuffer(NetConfigHelper.getHost(AppInfoProvider.getContext()))
                        .append(signedPath)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(path)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(offset)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(size)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(flag).toString()
        )).toString();
    }

    /**
     * Same layout as buildParamUrl, but min and max are doubles, so 1.5 is written as 1.5 and 2 as
     * 2.0.
     */
    public static String buildRangeUrl(final String param, final double min, final double max, final boolean bool) {
        return new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{})).append(URLEncoder.encode(
                new StringBuffer(NetConfigHelper.getHost(AppInfoProvider.getContext()))
                        .append(signedPath)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(param)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(min)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(max)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(bool).toString()
        )).toString();
    }

    public static String buildEncodedFeedUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + feedPath);
    }

    public static String buildEncodedCartUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + cartPath);
    }

    public static String buildEncodedOrderUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + orderPath);
    }

    public static String buildEncodedCouponUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + couponPath);
    }

    public static String buildEncodedListUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + listPath);
    }

    /**
     * The keyword is placed inside the encoded part, so its special characters are encoded
     * together with the host; a null keyword would be written as the text null.
     */
    public static String buildEncodedSearchUrl(final String keyword) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + listPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyword);
    }

    public static String buildEncodedHistoryUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + historyPath);
    }

    /**
     * Reuses historyPath and adds a decoded separator followed by the category.
     */
    public static String buildEncodedFilterUrl(final String category) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + historyPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + category);
    }

    public static String buildEncodedNoticeUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + noticePath);
    }

    public static String buildEncodedShareUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + sharePath);
    }

    public static String buildEncodedHelpKeyUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + helpKeyPath);
    }

    /**
     * The boolean is written as 1 or 0, not true or false. For index 4 and enabled true, the
     * encoded text ends in 4, a decoded separator and 1.
     */
    public static String buildEncodedToggleUrl(int index, boolean enabled) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + togglePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + index + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? 1 : 0));
    }

    public static String buildEncodedHelpUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + helpPath);
    }

    /**
     * pageIndexPath is followed directly by the number, with no separator in between.
     */
    public static String buildEncodedPageIndexUrl(int pageNo) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + pageIndexPath + pageNo);
    }

    public static String buildEncodedKeyUrl(String parameter) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + keyPath + parameter);
    }

    public static String buildEncodedTagUrl(String parameter) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + tagPath + parameter);
    }

    /**
     * Ignores the host. It encodes one of two decoded strings, depending on whether the test
     * environment is active, after the same decoded prefix.
     */
    public static String buildEncodedPrivacyUrl() {
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        return NetConfigHelper.isTestEnvironment() ? result + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{})) : result + URLEncoder.encode(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * TextUtils.isEmpty(null) is true, so this takes the no-suffix branch of
     * buildEncodedFormattedUrl.
     */
    public static String buildDefaultUrl() {
        return buildEncodedFormattedUrl(null);
    }

    public static String buildEncodedFormattedUrl(String suffix) {
        // A null or empty suffix omits both the separator and the suffix; otherwise they follow
        // formatPath inside the encoded text.
        String encoded = TextUtils.isEmpty(suffix) ? URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + formatPath) : URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + formatPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
        // The already-encoded text is a format argument, so its percent escapes are copied
        // literally and not parsed as specifiers.
        String formatted = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);
        // Encodes the whole formatted string a second time, and that result is appended after a
        // decoded string.
        String sig = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(formatted);
        return formatted + sig;
    }

    public static String buildEncodedStatusUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + statPath);
    }

    /**
     * Builds an ARouter postcard for a decoded route, adds the two ints as extras under decoded
     * keys, and navigation() starts the route.
     */
    public static void navigateWithIds(int listId, int detailId) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), listId)
                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), detailId)
                .navigation();
    }

    public static String buildEncodedAboutUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + aboutPath);
    }

    /**
     * Same double-encoding construction as buildSignedUrl, here with signedSessionPath and no
     * numeric tail.
     */
    public static String buildSignedSessionUrl() {
        String freedomUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subPath = NetConfigHelper.getHost(AppInfoProvider.getContext()) + signedSessionPath;
        String hash = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(freedomUrl + subPath);
        return freedomUrl + URLEncoder.encode(subPath) + hash;
    }

    /**
     * The sub-path uses menuPath, not tokenPath, before the same double-encoding construction.
     */
    public static String buildSignedTokenUrl() {
        String freedomUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        String subPath = NetConfigHelper.getHost(AppInfoProvider.getContext()) + menuPath;
        String hash = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(freedomUrl + subPath);
        return freedomUrl + URLEncoder.encode(subPath) + hash;
    }

    /**
     * other is written before key in the path, the reverse of the parameter order, each preceded
     * by a decoded separator.
     */
    public static String buildEncodedPairUrl(String key, final String other) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + pairPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + other + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
    }

    public static String buildEncodedMenuUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + menuBasePath);
    }

    /**
     * Sends three boolean extras, fixed at true, false and true, plus testClass as a string extra,
     * to a decoded ARouter route.
     */
    public static void navigateWithFlags(String testClass) {
        ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), testClass)
                .navigation();
    }

    /**
     * Plain substring test against statPath; a null path throws NullPointerException from
     * contains.
     */
    public static boolean containsKeyword(String path) {
        return path.contains(statPath);
    }

    /**
     * Nothing is encoded here; host, prefixPath and the caller's path are joined as given.
     */
    public static String buildPrefixedUrl(String path) {
        return NetConfigHelper.getHost(AppInfoProvider.getContext()) + prefixPath + path;
    }

    /**
     * Formats five values into a decoded template: host, formatTemplate, both prefixes and the
     * long. It then applies Android's Uri.encode, which writes spaces as %20 instead of the plus
     * sign URLEncoder uses.
     */
    public static String buildFormattedEncodedUrl(String prefix1, String prefix2, long param) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), NetConfigHelper.getHost(AppInfoProvider.getContext()), formatTemplate, prefix1, prefix2, param));
    }

    /**
     * The encoded part is host plus tokenPath, the same as in buildEncodedTokenUrl; only the
     * decoded leading string is taken separately.
     */
    public static String buildLoginUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + tokenPath);
    }

    public static String buildEncodedSettingsUrl() {
        // The path comes from an inline decode call rather than one of the fields.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(NetConfigHelper.getHost(AppInfoProvider.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Opens host plus a decoded path through PageRouter.open with a null second argument. The two
     * methods below follow the same pattern with their own decoded paths.
     */
    public static void trackPageViewEvent() {
        PageRouter.open(NetConfigHelper.getHost(AppInfoProvider.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null);
    }

    public static void trackClickEvent() {
        PageRouter.open(NetConfigHelper.getHost(AppInfoProvider.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null);
    }

    public static void trackExposureEvent() {
        PageRouter.open(NetConfigHelper.getHost(AppInfoProvider.getContext()) + StringDecoder.decode(new byte[]{}, new byte[]{}), (String) null);
    }
}
