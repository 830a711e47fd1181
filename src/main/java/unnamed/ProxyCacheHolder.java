/*
 * Keeps one caching proxy server for the app, created on first use, whose files are named by a
 * hash of the URL plus the URL's file name. getProxy builds the server once and returns the same
 * instance after that. The two status checks call getProxy first so that the static field is set
 * before they read it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.danikula.videocache.HttpProxyCacheServer;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;

public class ProxyCacheHolder {

    private ProxyCacheHolder() {
    }

    private static HttpProxyCacheServer proxyInstance;

    public static HttpProxyCacheServer getProxy(Context context) {
        HttpProxyCacheServer instance = proxyInstance;
        if (instance == null) {
            instance = createProxy(context);
            proxyInstance = instance;
        }
        return instance;
    }

    private static HttpProxyCacheServer createProxy(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .fileNameGenerator(new FileNameGenerator())
                .maxCacheSize(4 * 128 * 1024 * 1024L) // 512 MB
                .build();
    }

    public static class FileNameGenerator implements com.danikula.videocache.file.FileNameGenerator {
        private static final int DEFAULT_LENGTH = 4;

        @Override
        public String generate(String url) {
            String extension = getExtension(url);
            // the url's hash tells apart videos of one file name, and names those whose path has no extension
            String baseName = HashUtils.hash(url) + getBaseName(url);
            if (!TextUtils.isEmpty(extension)) {
                return baseName + StringDecoder.decode(new byte[]{}, new byte[]{}) + extension;
            } else {
                return baseName;
            }
        }

        private String getExtension(String url) {
            String extension = "";
            int indexQues = url.lastIndexOf('?');
            if (indexQues != -1) {
                url = url.substring(0, indexQues);
            }
            int indexPoint = url.lastIndexOf('.');
            int indexLine = url.lastIndexOf('/');
            try {
                // A dot only counts if it comes after the last slash, so a dot in the host or in a
                // folder name is not taken as an extension.
                if (indexPoint != -1 && indexPoint > indexLine) {
                    extension = url.substring(indexPoint + 1, url.length());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return extension;
        }

        private String getBaseName(String url) {
            String baseName = "";
            int indexQues = url.lastIndexOf('?');
            if (indexQues != -1) {
                url = url.substring(0, indexQues);
            }
            int indexPoint = url.lastIndexOf('.');
            int indexLine = url.lastIndexOf('/');
            try {
                if (indexPoint != -1 && indexPoint > indexLine) {
                    // Takes the text between the last slash and the last dot, so the base name is
                    // empty whenever the URL has no extension.
                    baseName = url.substring(indexLine + 1, indexPoint);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return baseName;
        }
    }

    public static boolean isCacheDirectoryReady(Context context) {
        getProxy(context);
        String cacheDir = proxyInstance.getCacheRoot();
        return new File(cacheDir).exists();
    }

    public static boolean isFullyCached(Context context, String url) {
        getProxy(context);
        File file = proxyInstance.getTempCacheFile(url);
        File tmpFile = proxyInstance.getCacheFile(url);
        // Here file is the temp file from getTempCacheFile and tmpFile is the completed file from
        // getCacheFile, so this is true only when no temp file remains and the completed cache
        // file exists.
        return !file.exists() && tmpFile.exists();
    }
}
