package cn.tongdun.android.shell.inter;

/** Stand-in for TongDun's result callback (see FMAgent): receives the device fingerprint. */
public interface FMCallback {
    void onEvent(String blackBox);
}
