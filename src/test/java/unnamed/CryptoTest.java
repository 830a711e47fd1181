/*
 * Round-trip tests for the encryption helpers and for merging query parameters. AES uses a
 * 16-character key, and RSA uses a fresh 1024-bit pair passed in as NO_WRAP Base64.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import com.telmeno.core.encode.RSAUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CryptoTest {

    @Test
    public void aesRsaAndCryptoUtilRoundTripAText() throws Exception {
        String key = "0123456789abcdef";
        String sealed = AesUtils.encrypt(key, "1.5");
        assertNotEquals("1.5", sealed);
        assertEquals("1.5", AesUtils.decrypt(sealed, key));
        // A five-character key makes both encrypt and decrypt return an empty string instead of
        // throwing.
        assertEquals("", AesUtils.encrypt("short", "1.5"));
        assertEquals("", AesUtils.decrypt(sealed, "short"));

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        // Each copy is 20 characters, so 40 copies plus 39 commas give 839 characters. A single
        // 1024-bit RSA block cannot hold that much, so the round trip only passes if RSAUtils
        // handles input spread over several blocks.
        String text = String.join(",", Collections.nCopies(40, "account=1&pwd=secret"));
        String rsa = RSAUtils.encryptByPublic(text, Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP));
        assertEquals(text, RSAUtils.decryptByPrivate(rsa, Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP)));

        assertEquals("hello", CryptoUtil.decryptFromBase64(CryptoUtil.encryptToBase64("hello")));
    }

    @Test
    public void urlParamsAreAddedAndReplaced() {
        java.util.Map<String, String> params = new java.util.LinkedHashMap<>();
        params.put("a", "9");
        params.put("c", "3");
        // The existing a is replaced in place, b is kept, and the new c is appended after it.
        assertEquals("http://h/p?a=9&b=2&c=3", UrlParamUtils.addQueryParams("http://h/p?a=1&b=2", params));
    }
}
