/*
 * Derives a lowercase file extension from a URL by removing the fragment, then the query, then
 * everything up to the last slash, and maps that extension to a MIME type through Android's
 * MimeTypeMap. When the last path segment has no dot, the extension is empty.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {

    /**
     * @param url 一般为 url
     */
    public static String getFileExtension(String url) {
        // Lowercasing happens before the empty check, so a null url throws here.
        url = url.toLowerCase();
        String extension = "";

        if (!TextUtils.isEmpty(url)) {
            // Remove anything that follows a #
            int filenameLimit = url.lastIndexOf('#');
            // An index of 0 is not removed, so text that starts with # or ? keeps it.
            if (filenameLimit > 0) {
                url = url.substring(0, filenameLimit);
            }

            // Remove anything that follows a ?
            filenameLimit = url.lastIndexOf('?');
            if (filenameLimit > 0) {
                url = url.substring(0, filenameLimit);
            }

            // Example: /v/clip.MP4?x=1#t has already become /v/clip.mp4 and is cut to clip.mp4
            // here, which gives mp4.
            filenameLimit = url.lastIndexOf('/');
            if (filenameLimit >= 0) {
                url = url.substring(filenameLimit + 1);
            }

            if (!url.isEmpty()) {
                int dotPos = url.lastIndexOf('.');
                // A name like archive.tar.gz yields only gz, and a name ending in a dot yields the
                // empty string.
                if (dotPos >= 0) {
                    extension = url.substring(dotPos + 1);
                }
            }
        }
        return extension;
    }

    public static String getMimeTypeFromUrl(String url) {
        String extension = getFileExtension(url);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static String getMimeTypeFromExtension2(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

}
