/*
 * Turns a JSON object that maps each ad position to an RSA-encrypted string into a map from that
 * position to a list of four strings. parseConfig walks the outer keys and passes each non-empty
 * value to decryptConfig, which uses the class-wide private key through RSAUtils. It hands the
 * plaintext to parseItems, which reads four fields from it as a JSON object. logConfig follows the
 * same path in debug mode only, but it puts each decrypted JSON back into the outer object and
 * logs the whole object rather than returning it.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.encode.RSAUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigDecoder {
    /**
     * Decoded once when the class loads and shared by every call to decryptConfig.
     */
    private static final String privateKey= StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * 获取解析后的广告配置
     */
    public static Map<String, List<String>> parseConfig(String cpmJson) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, List<String>> result = new HashMap<>();
        // A null or empty input returns an empty map, never null.
        if (TextUtils.isEmpty(cpmJson)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1692773678510L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return result;
        }

        // A JSONException from the outer parse ends the loop, and positions already added stay in
        // the partial map that is returned.
        try {
            JSONObject cpmJsonObj = new JSONObject(cpmJson);
            Iterator<String> keys = cpmJsonObj.keys();
            while (keys.hasNext()) {
                String adPos = keys.next();
                String cpmConfig = cpmJsonObj.optString(adPos);

                // Every position gets an entry even when its value is empty or decrypts to
                // nothing, so callers see an empty list rather than a missing key.
                List<String> items = new ArrayList<>();
                if (!TextUtils.isEmpty(cpmConfig)) {
                    String config = decryptConfig(cpmConfig);
                    if (!TextUtils.isEmpty(config)) {
                        // parseItems gives either four entries or none; for example, plaintext
                        // that is not a JSON object adds zero items for this position.
                        items.addAll(parseItems(config));
                    }
                }
                result.put(adPos, items);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1692773678510L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * 解密配置字符串
     */
    public static String decryptConfig(String cpmConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        // The output is returned unchecked: parseConfig skips an empty result, while logConfig
        // passes it straight to new JSONObject.
        String decrypted = RSAUtils.decryptByPrivate(cpmConfig, privateKey);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773678510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return decrypted;
    }

    /**
     * 解析配置列表
     */
    private static List<String> parseItems(String config) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> items = new ArrayList<>();
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(config);
            // optString falls back to an empty string for a missing field, so once the JSON parses
            // the list always holds four entries in this fixed order, with blanks kept in place.
            String firstId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String secondId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String thirdId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String fourthId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            items.add(firstId);
            items.add(secondId);
            items.add(thirdId);
            items.add(fourthId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692773678510L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return items;
    }

    /**
     * 解密并输出cpm json配置
     */
    public static void logConfig(String cpmJson) {
        long currentTimeMillis = System.currentTimeMillis();
        // Outside debug mode the method returns at once, so no decryption is done just for
        // logging.
        if (!AdCore.isDebugMode()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1692773678510L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        // An empty input is logged as an error and nothing else happens.
        if (TextUtils.isEmpty(cpmJson)) {
            LogUtils2.error(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1692773678510L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }

        JSONObject cpmJsonObj;
        try {
            cpmJsonObj = new JSONObject(cpmJson);
            Iterator<String> keys = cpmJsonObj.keys();
            while (keys.hasNext()) {
                String adPos = keys.next();
                String cpmConfig = cpmJsonObj.optString(adPos);
                if (!TextUtils.isEmpty(cpmConfig)) {
                    String config = decryptConfig(cpmConfig);
                    // Overwrites the encrypted string under the same key with its parsed
                    // plaintext; a value that does not decrypt to valid JSON throws and ends the
                    // loop.
                    cpmJsonObj.put(adPos, new JSONObject(config));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any parse failure throws away partly decrypted entries, so the log then prints {}.
            cpmJsonObj = new JSONObject();
        }
        String s = cpmJsonObj.toString();
        // The decoded prefix is joined to the whole object, which now holds the decrypted configs.
        LogUtils2.info(null, StringDecoder.decode(new byte[]{},new byte[]{}) + s);
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1692773678510L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
