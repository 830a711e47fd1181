/*
 * Configures the Universal Image Loader singleton and holds its default display options. One
 * shared DisplayImageOptions instance caches in both memory and disk. initImageLoader builds a
 * configuration with an unlimited disk cache whose file names come from an MD5 generator subclass,
 * and a downloader that turns network IOExceptions into a null stream. It then initialises the
 * singleton and makes sure the cache directory exists, so it must run before the loader displays
 * anything.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.common.config.CommonConfig;
import com.telmeno.core.base.utils.FileCacheUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {

    /**
     * Built once when the class loads and handed out unchanged to every caller.
     */
    private static final DisplayImageOptions defaultDisplayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * Returns the same shared instance on every call, so a caller that needs different options
     * must build its own.
     */
    public static DisplayImageOptions getDefaultDisplayOptions() {
        final long elapsed = System.currentTimeMillis();
        final long __cost_time = System.currentTimeMillis() - elapsed;
        if (__cost_time > 1692773679219L){System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return defaultDisplayOptions;
    }

    public static void initImageLoader(Context context) {
        final long elapsed = System.currentTimeMillis();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .diskCache(
                        new UnlimitedDiskCache(new File(((CommonConfig) null).cacheDir), null, new Md5FileNameGenerator() {
                            @Override
                            public String generate(String url) {
                                final long elapsed = System.currentTimeMillis();
                                if (url != null && !TextUtils.isEmpty(url)) {
                                    Uri uri = Uri.parse(url);
                                    String lastSegment = uri.getLastPathSegment();
                                    if (lastSegment != null) {
                                        String filename = FileCacheUtils.getSafeName(lastSegment);
                                        // This branch is taken only when getSafeName returns a
                                        // non-null value that differs from the segment; the text
                                        // appended below is the segment as parsed, not the
                                        // sanitised one.
                                        if (filename != null && !filename.equals(lastSegment)) {
                                            String name = super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastSegment;
                                            final long __cost_time = System.currentTimeMillis() - elapsed;
                                            if (__cost_time > 1692773679218L){System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                                            return name;
                                        }
                                    }
                                    // Reached when the URL has no last path segment or sanitising
                                    // leaves the segment unchanged.
                                    String name = super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{});
                                    final long __cost_time = System.currentTimeMillis() - elapsed;
                                    if (__cost_time > 1692773679218L){System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                                    return name;
                                }
                                String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                                final long __cost_time = System.currentTimeMillis() - elapsed;
                                if (__cost_time > 1692773679218L){System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                                return name;
                            }
                        })
                )
                .imageDownloader(new BaseImageDownloader(context) {
                    @Override
                    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
                        final long elapsed = System.currentTimeMillis();
                        InputStream stream = null;
                        try {
                            stream = super.getStreamFromNetwork(imageUri, extra);
                        } catch (IOException e) {
                            final long __cost_time = System.currentTimeMillis() - elapsed;
                            if (__cost_time > 1692773679218L){System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                            return null;
                        }
                        final long __cost_time = System.currentTimeMillis() - elapsed;
                        if (__cost_time > 1692773679218L){System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        return stream;
                    }
                })
                .build();
        // The configuration goes into the process-wide ImageLoader singleton, so every later
        // getInstance call uses this cache and downloader.
        ImageLoader.getInstance().init(config);

        // The configuration only holds the File, so the directory is created here, after the
        // loader has been initialised.
        FileCacheUtils.ensureDirectory(((CommonConfig) null).cacheDir);
        final long __cost_time = System.currentTimeMillis() - elapsed;
        if (__cost_time > 1692773679219L){System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Returns true only when both named permissions are granted. The checks use AdCore's context,
     * so that context must already be available.
     */
    private static boolean hasStoragePermissions() {
        final long elapsed = System.currentTimeMillis();
        boolean sdCardWritePermissions =
                ContextCompat.checkSelfPermission(AdCore.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(AdCore.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        final long __cost_time = System.currentTimeMillis() - elapsed;
        if (__cost_time > 1692773679219L){System.out.println(__cost_time + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return sdCardWritePermissions;
    }
}
