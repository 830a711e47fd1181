/*
 * Keeps one identifier in a text file on external storage, one key-separator-value entry per line,
 * and caches it in memory. On the first call, under the class lock, it creates the file if needed
 * and scans it for a line starting with the key. If no value is found, it takes the Android ID
 * from DeviceInfo and appends it under that key. Once the cache is filled, later calls return it
 * without touching the file.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class LocalIdStore {

    private static final String separator = StringDecoder.decode(new byte[]{},new byte[]{});
    /**
     * volatile so the unlocked null check outside the synchronized block sees a value fully
     * written inside it.
     */
    private static volatile String cachedDeviceId;
    private static String filePath = null;

    // The first value read or created is cached and returned for every later call, whatever the key.
    public static String getOrCreateValue(final Context context, final String key) {
        long startTime=System.currentTimeMillis();
        	// The path is built once, from the external storage directory plus a fixed suffix, and
        	// reused afterwards.
        	if (filePath == null) {
		            filePath = Environment.getExternalStorageDirectory().toString()
		                    + StringDecoder.decode(new byte[]{},new byte[]{}).concat(StringDecoder.decode(new byte[]{},new byte[]{}).concat(StringDecoder.decode(new byte[]{},new byte[]{})));
		        }
		        String result;
		        if (cachedDeviceId == null) {
		            synchronized (LocalIdStore.class) {
		                if (cachedDeviceId == null) {
		                    File file = new File(filePath);
		                    // Creates missing parent directories and an empty file. An IOException
		                    // is ignored, and the read below then fails and falls through to the
		                    // Android ID.
		                    if (!file.exists()) {
		                        file.getParentFile().mkdirs();
		                        try {
		                            file.createNewFile();
		                        } catch (IOException e) {
		                        }
		                    }
		                    try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
		                        String line;
		                        while((line=bufferedReader.readLine())!=null) {
		                            // Matching uses startsWith, so a line whose key merely begins
		                            // with the given key also matches. Every matching line
		                            // overwrites the value, so the last match wins. Lines that
		                            // split into fewer than two parts are skipped.
		                            if (line.startsWith(key)) {
		                                String[] split =line.split(separator);
		                                if (split.length >= 2) {
		                                    cachedDeviceId = split[1];
		                                }
		                            }
		                        }
		                    } catch (Exception e) {
		                    }
		                    // Both null and empty values fall back to the Android ID. A newline is
		                    // written before the entry, so a new file's first line stays blank.
		                    if (TextUtils.isEmpty(cachedDeviceId)) {
		                        cachedDeviceId = DeviceInfo.getAndroidId(context);
		                        try (BufferedWriter bw = new BufferedWriter(new FileWriter(file, true))) {
		                            bw.newLine();
		                            bw.write(key + separator + cachedDeviceId);
		                            bw.flush();
		                        } catch (Exception e) {
		                        }
		
		                    }
		                }
		            }
		        }
		
		        result=cachedDeviceId;long elapsed=System.currentTimeMillis() - startTime; if(elapsed>1692773679236L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}) ); return result;
    }
}
