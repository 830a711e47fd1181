/*
 * Parses the map returned by the Alipay AuthTask into named fields. The constructor copies
 * resultStatus, result and memo from the map. It then splits result into pieces, and for each
 * piece that begins with a known prefix it strips that prefix, and optionally the surrounding
 * markers, to fill userId, authCode, scope or sign. Any field that is never matched stays null.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.Map;

public class AlipayAuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String scope;
    private String sign;
    private String userId;
    private String authCode;

    public AlipayAuthResult(Map<String, String> rawResult, boolean removeBraces) {

        // A null map skips all parsing and leaves every field null.
        if (rawResult == null) {

            return;
		}

        // Keys other than these three are ignored; scope, sign, userId and authCode come only from
        // parsing result.
        for (String key : rawResult.keySet()) {

            if (TextUtils.equals(key, "resultStatus")) {

                resultStatus = rawResult.get(key);

            } else if (TextUtils.equals(key, "result")) {

                result = rawResult.get(key);

            } else if (TextUtils.equals(key, "memo")) {

                memo = rawResult.get(key);
            }
        }

        String[] resultValue = result.split(StringDecoder.decode(new byte[]{18},new byte[]{}));

        for (String value : resultValue) {

            // The prefix checks run in order and each piece fills at most one field. A later piece
            // with the same prefix overwrites the earlier value.
            if (value.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {

                userId = unquote(stripPrefix(StringDecoder.decode(new byte[]{},new byte[]{}), value), removeBraces);

            } else if (value.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {

                authCode = unquote(stripPrefix(StringDecoder.decode(new byte[]{},new byte[]{}), value), removeBraces);

            } else if (value.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {

                scope = unquote(stripPrefix(StringDecoder.decode(new byte[]{},new byte[]{}), value), removeBraces);

            } else if (value.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {

                sign = unquote(stripPrefix(StringDecoder.decode(new byte[]{},new byte[]{}), value), removeBraces);
			}
		}
	}

    /**
     * Does nothing when removeBraces is false or the value is null or empty. replaceFirst treats
     * its argument as a regular expression and removes the first match, and the trailing marker is
     * removed by dropping exactly one last character.
     */
    private String unquote(String value, boolean removeBraces) {

        if (removeBraces && !TextUtils.isEmpty(value)) {

            if (value.startsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {

                value = value.replaceFirst(StringDecoder.decode(new byte[]{},new byte[]{}), "");
            }

            if (value.endsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {

                value = value.substring(0, value.length() -1);
            }
        }

        return value;
    }

	@Override
    public String toString() {

        // Null fields are appended as the text "null" by StringBuilder.
        StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(scope)
                .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(resultStatus)
                .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(memo)
                .append(StringDecoder.decode(new byte[]{},new byte[]{}))
                .append(result)
                .append(StringDecoder.decode(new byte[]{},new byte[]{}));

		return builder.toString();
    }

    /**
     * Precondition: value starts with prefix. For example, a 3-character prefix on a 10-character
     * value returns characters 3 through 9.
     */
    private String stripPrefix(String prefix, String value) {

		return value.substring(prefix.length(), value.length());
    }

    public String getResultStatus() {

		return resultStatus;
    }

    public String getAuthCode() {

		return authCode;
    }

    public String getMemo() {

		return memo;
    }

    public String getResult() {

		return result;
    }

    public String getSign() {

		return sign;
    }

    public String getScope() {

		return scope;
    }

    public String getUserId() {

		return userId;
    }
}
