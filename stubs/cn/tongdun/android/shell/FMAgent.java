package cn.tongdun.android.shell;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import cn.tongdun.android.shell.inter.FMCallback;

/**
 * Stand-in for TongDun's device-fingerprint SDK (a device-id service that cannot be had here): plain, no network.
 * The fingerprint is a hash of the device's build fields and ANDROID_ID; init hands it to the option's callback,
 * onEvent returns it (empty before init).
 */
public class FMAgent {
    private static String blackBox = "";

    public static class Builder {
        private boolean production;
        private boolean installPackageList = true;
        private boolean sensor = true;
        private FMCallback callback;

        public Builder production(boolean isProduction) { production = isProduction; return this; }
        public Builder disableInstallPackageList() { installPackageList = false; return this; }
        public Builder disableSensor() { sensor = false; return this; }
        public Builder callback(FMCallback fmCallback) { callback = fmCallback; return this; }

        public TDOption build() {
            return new TDOption(production, installPackageList, sensor, callback);
        }
    }

    public static synchronized void init(Context context, TDOption option) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        blackBox = hash(Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.FINGERPRINT + "/" + androidId);
        if (option != null && option.callback != null) option.callback.onEvent(blackBox);
    }

    public static synchronized String onEvent(Context context) {
        return blackBox;
    }

    private static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : digest) out.append(String.format("%02x", b));
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
