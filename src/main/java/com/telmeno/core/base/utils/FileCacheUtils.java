package com.telmeno.core.base.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Small file helpers of the SDK's log and cache files. */
public class FileCacheUtils {

    public static void appendToFile(String path, String text) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        ensureDirectory(file.getParent());
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(text);
        } catch (IOException ignored) {
        }
    }

    public static long getFileSize(File file) {
        return file != null && file.isFile() ? file.length() : 0;
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    /** A file name from any text: characters other than letters, digits, '.', '-' and '_' become '_'. */
    public static String getSafeName(String name) {
        return name == null ? "" : name.replaceAll("[^A-Za-z0-9._-]", "_");
    }

    public static boolean ensureDirectory(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
