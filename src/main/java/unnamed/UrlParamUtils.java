/*
 * Merges a map of query parameters into a URL. Keys already present with a non-empty value are
 * rewritten in place by regex substitution. The remaining keys are appended with Uri.Builder only
 * after all replacements, so the builder starts from the rewritten string. Appended keys come out
 * in HashMap iteration order.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

public class UrlParamUtils {

    /**
     * 将map中的参数添加到url上， 若已经存在且有值，则替换原值。
     */
    public static String addQueryParams(String url, Map<String, String> params){
        long startTime = System.currentTimeMillis();
        Uri uri=Uri.parse(url);
        Map<String, String> paramsToAdd = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            // getQueryParameter returns null for an absent key and "" for "a=", and both cases go
            // to appending. So "?a=&b=1" with {a: x} becomes "?a=&b=1&a=x".
            if(TextUtils.isEmpty(uri.getQueryParameter(key))) {
                paramsToAdd.put(key, entry.getValue());
            } else {
                url = replaceQueryParam(url, key, entry.getValue());
            }
        }

        if(paramsToAdd.size() > 0) {
            Uri.Builder builder=Uri.parse(url).buildUpon();

            for (Map.Entry<String, String> p : paramsToAdd.entrySet()){
                // appendQueryParameter encodes the key and value. Values set by replaceQueryParam
                // are inserted as given instead.
                builder.appendQueryParameter(p.getKey(), p.getValue());
            }
            url = builder.toString();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    private static String replaceQueryParam(String url, String paramName, String newValue) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(paramName)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678648L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }
        // The lookbehind anchors the match to a ? or &, so replacing "a" leaves "xa=1" alone. The
        // value runs up to the next & or #. paramName is used as regex text, and every occurrence
        // is replaced: "?a=1&a=2" becomes "?a=v&a=v".
        String regex = "(?<=[?&])" + paramName + "=[^&#]*";
        // 参数值按字面替换，避免其中的 $ 或 \ 被当作分组引用
        String replacement = paramName + "="
                + (newValue == null ? null : Matcher.quoteReplacement(newValue));

        String aString = url.replaceAll(regex, replacement);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678648L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return aString;
    }
}
