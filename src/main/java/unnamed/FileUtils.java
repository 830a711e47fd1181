/*
 * Static helpers for file cleanup and stream copying. deleteRecursively empties a directory tree
 * depth first, and copyStream pumps one stream into another and then closes both.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static void deleteRecursively(String dir, boolean deleteIfEmpty) {
        if (TextUtils.isEmpty(dir)) {
            return;
        }

        File f = new File(dir);
        if (!f.exists()) {
            // Do nothing.
            return;
        }

        File[] fs = f.listFiles();
        // listFiles() returns null when the path is not a directory
        if (fs != null) {
            for (File innerFile : fs) {
                if (innerFile.isDirectory()) {
                    deleteRecursively(innerFile.getAbsolutePath(), deleteIfEmpty);
                } else {
                    innerFile.delete();
                }
            }
        }

        // With deleteIfEmpty false, only files are removed and the directory skeleton stays,
        // because subdirectories are also passed false.
        if (deleteIfEmpty) {
            f.delete();
        }
    }

    public static void copyStream(InputStream input, OutputStream out) throws IOException {
        byte[] buffer = new byte[512];
        int read;

        // Copies in chunks of up to 512 bytes until read returns -1; both streams are closed
        // afterwards, so callers must not reuse them.
        while ((read = input.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }

        input.close();
        out.close();
    }
}
