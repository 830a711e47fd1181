/* Stand-in for AndroidVideoCache (published only on JCenter, not served): a small proxy on 127.0.0.1 that streams a
 * video from its origin to the player and keeps a copy in the cache directory; a fully cached video is handed out as
 * its file. Only the members the app calls; no range requests. */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Scanner;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;
    private final long maxCacheSize;
    private ServerSocket serverSocket;

    private HttpProxyCacheServer(File cacheRoot, FileNameGenerator fileNameGenerator, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        this.maxCacheSize = maxCacheSize;
        cacheRoot.mkdirs();
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
            Thread acceptor = new Thread(this::acceptRequests, "video-cache-proxy");
            acceptor.setDaemon(true);
            acceptor.start();
        } catch (IOException e) {
            serverSocket = null;
        }
    }

    /** The cached file when the video is complete, else the proxy's url for it (the origin url when it is down). */
    public String getProxyUrl(String url) {
        File cached = getCacheFile(url);
        if (cached.exists()) {
            // The library also touches the file at this point, renewing its date for the size
            // trim; this stub does not, so the trim goes by write time alone.
            return Uri.fromFile(cached).toString();
        }
        if (serverSocket == null) {
            return url;
        }
        try {
            return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    public String getCacheRoot() {
        return cacheRoot.getAbsolutePath();
    }

    public File getCacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    public File getTempCacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url) + ".download");
    }

    private void acceptRequests() {
        while (true) {
            try {
                Socket socket = serverSocket.accept();
                new Thread(() -> serve(socket)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * Each request here opens its own origin connection and copy, where the library shares one
     * download among the clients of a url.
     */
    private void serve(Socket socket) {
        try (Socket client = socket) {
            String requestLine = new Scanner(client.getInputStream()).nextLine();
            String url = URLDecoder.decode(requestLine.split(" ")[1].substring(1), "UTF-8");
            HttpURLConnection origin = (HttpURLConnection) new URL(url).openConnection();
            File temp = getTempCacheFile(url);
            OutputStream out = client.getOutputStream();
            String type = origin.getContentType() == null ? "video/mp4" : origin.getContentType();
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: " + type + "\r\nContent-Length: " + origin.getContentLengthLong()
                    + "\r\nConnection: close\r\n\r\n").getBytes("UTF-8"));
            try (InputStream in = origin.getInputStream(); OutputStream copy = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    copy.write(buffer, 0, read);
                    out.write(buffer, 0, read);
                }
            }
            out.flush();
            temp.renameTo(getCacheFile(url));
            trimCache();
        } catch (Exception ignored) {
        }
    }

    private synchronized void trimCache() {
        File[] files = cacheRoot.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        for (int i = 0; total > maxCacheSize && i < files.length; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    public static class Builder {
        private final File cacheRoot;
        /**
         * The library's default names files by an MD5 of the url; here it is the url's hashCode,
         * so two urls can share a file.
         */
        private FileNameGenerator fileNameGenerator = url -> String.valueOf(url.hashCode());
        private long maxCacheSize = 512 * 1024 * 1024L;

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            cacheRoot = new File(base, "video-cache");
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public Builder maxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot, fileNameGenerator, maxCacheSize);
        }
    }
}
