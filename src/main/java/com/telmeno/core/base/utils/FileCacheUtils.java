package com.telmeno.core.base.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/** Small file helpers of the SDK. */
public final class FileCacheUtils {
    private FileCacheUtils() { }

    public static void appendToFile(String path, String text) {
        File file = new File(path);
        ensureDirectory(file.getParent());
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean ensureDirectory(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    public static long getFileSize(File file) {
        return file.exists() ? file.length() : 0;
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    public static String getSafeName(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
