package cn.tongdun.android.shell;

import cn.tongdun.android.shell.inter.FMCallback;

/** Stand-in for TongDun's options (see FMAgent), made by FMAgent.Builder. */
public class TDOption {
    final boolean production;
    final boolean installPackageList;
    final boolean sensor;
    final FMCallback callback;

    TDOption(boolean production, boolean installPackageList, boolean sensor, FMCallback callback) {
        this.production = production;
        this.installPackageList = installPackageList;
        this.sensor = sensor;
        this.callback = callback;
    }
}
