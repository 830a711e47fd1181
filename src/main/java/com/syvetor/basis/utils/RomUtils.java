package com.syvetor.basis.utils;

import android.os.Build;

/** Which maker's system the phone runs: 0 for others, else the place of the maker in ROMS plus one. */
public class RomUtils {
    private static final String[] ROMS = {"huawei", "xiaomi", "oppo", "vivo", "meizu", "samsung"};

    public static int getRomType() {
        for (int i = 0; i < ROMS.length; i++) {
            if (ROMS[i].equalsIgnoreCase(Build.MANUFACTURER)) {
                return i + 1;
            }
        }
        return 0;
    }

    /** Xiaomi's system shows the small icon in its colours; the others want a white one. */
    public static boolean isColorSmallIcon() {
        return getRomType() == 2;
    }
}
