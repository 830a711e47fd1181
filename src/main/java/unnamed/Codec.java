package unnamed;

import android.util.Base64;

/** Base64 codec of AesUtils: its encoder gives one line without breaks, its decoder takes any Base64 text. */
public final class Codec {

    public static Encoder getEncoder() {
        return new Encoder();
    }

    public static Decoder getDecoder() {
        return new Decoder();
    }

    public static final class Encoder {
        public Encoder withOptions() {
            return this;
        }

        public String encodeToString(byte[] data) {
            return Base64.encodeToString(data, Base64.NO_WRAP);
        }
    }

    public static final class Decoder {
        public byte[] decode(String text) {
            return Base64.decode(text, Base64.DEFAULT);
        }
    }
}
