package unnamed;

/** Turns a request's text into its sent form or back (RsaEncryptor, RsaDecryptor). */
public interface StringCipher {
    String process(String value);
}
