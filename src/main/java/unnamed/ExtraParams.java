/*
 * Holds up to three string values picked out of a key-value map by matching each entry's key
 * against three decoded key strings, and exposes them through getters and a formatted toString.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.Map;

public class ExtraParams {
    private String firstValue;
    private String thirdValue;
    private String secondValue;

    public ExtraParams(Map<String, String> map) {
        // A null map leaves every field null. Entries whose key matches none of the decoded keys
        // are ignored, and the else-if chain stores each entry in at most one field.
        if (map == null) return;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                firstValue = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                secondValue = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                thirdValue = entry.getValue();
            }
        }
    }

    @Override
    public String toString() {
        // Joins the values in first, third, second order between decoded text pieces. An unset
        // field prints as the word null through string concatenation.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + firstValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdValue + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondValue + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getFirstValue() {
        return firstValue;
    }

    public String getThirdValue() {
        return thirdValue;
    }

    public String getSecondValue() {
        return secondValue;
    }
}
