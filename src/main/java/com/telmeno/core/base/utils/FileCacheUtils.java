package com.telmeno.core.base.utils;

import java.io.File;
import java.io.FileWriter;

/** File helpers of the SDK's caches and logs. */
public class FileCacheUtils {

    public static void appendToFile(String path, String text) {
        if (path == null || path.isEmpty()) return;
        try (FileWriter writer = new FileWriter(path, true)) {
            writer.write(text);
        } catch (Exception ignored) {
        }
    }

    public static long getFileSize(File file) {
        return file.isFile() ? file.length() : 0;
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }
}
