/*
 * Plugs RSA into BaseRequest: each request object creates its own RsaEncryptor and hands it out as
 * its encryptor, while getDecryptor returns null, so no decryptor is supplied.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * 加密请求
 *
 */
public class RsaEncryptedRequest<T> extends BaseRequest<T> {

    /**
     * Created once per request object and returned by every getEncryptor call.
     */
    private StringCipher encryptor = new RsaEncryptor();

    @Override
    protected StringCipher getEncryptor() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() - t > 1692773678906L) {
            System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return encryptor;
    }

    @Override
    protected StringCipher getDecryptor() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() - t > 1692773678906L) {
            System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }
}
