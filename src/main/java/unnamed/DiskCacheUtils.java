/*
 * Opens the body of a cached HTTP response stored as two files named by the hex MD5 of the URL:
 * the .0 file holds metadata lines and the .1 file holds the body. The metadata is scanned for a
 * gzip Content-Encoding, and the body is returned raw or wrapped in an Okio gzip decoder. The
 * result is null for an empty URL, a missing file or any error, and the caller must close the
 * returned stream.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.BufferedSource;
import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

public class DiskCacheUtils {

    private static final int INDEX_METADATA = 0;
    private static final int INDEX_DATA = 1;

    public static InputStream openCacheStream(File cacheDir, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        // 获取缓存 key
        String md5Stream = ByteString.encodeUtf8(url.toString()).md5().hex();
        // Both files must exist; for a key abc they are abc.0 and abc.1 inside cacheDir.
        File metadataFile = new File(cacheDir.getAbsolutePath(), md5Stream + "." + INDEX_METADATA);
        File dataFile = new File(cacheDir.getAbsolutePath(), md5Stream + "." + INDEX_DATA);
        if (!metadataFile.exists() || !dataFile.exists()) {
            return null;
        }

        try {
            boolean isEncodingGzip = false;
            BufferedReader reader = new BufferedReader(new FileReader(metadataFile), 1024);
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // Any line that contains both words counts as a match, and scanning stops at the
                // first one instead of parsing the headers.
                if (line.contains("Content-Encoding") && line.contains("gzip")) {
                    isEncodingGzip = true;
                    break;
                }
            }
            reader.close();
            InputStream in = new FileInputStream(dataFile);
            if (!isEncodingGzip) {
                return in;
            }

            Source resultSource = Okio.source(in);
            // GzipSource inflates lazily as the caller reads, so bad compressed data fails during
            // reads, not here.
            BufferedSource bufferedSource = Okio.buffer(new GzipSource(resultSource));
            return bufferedSource.inputStream();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception was caught.
        return null;
    }

}
