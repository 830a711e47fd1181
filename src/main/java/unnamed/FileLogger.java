/*
 * Appends debug log lines to a file on external storage without blocking the caller. log does
 * nothing unless the app reports debug mode; otherwise writeAsync hands writeLog to a lazily
 * created single-thread executor. writeLog deletes the file once it exceeds MAX_LOG_SIZE, then
 * appends one formatted line of timestamp, level and both messages.
 */
package unnamed;

import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.syvetor.basis.utils.AppInfoProvider;
import com.syvetor.vipgift.StringDecoder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileLogger {
    /** Log file size above which the file is deleted */
    public static final long MAX_LOG_SIZE = 536870912L;

    private static final String LOG_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static ExecutorService writer;

    public static void log(String msg1,String msg2){
        if (AppInfoProvider.isDebugMode()) {
            writeAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), msg1,msg2);
        }
    }

    private static void writeAsync(String level,String msg1,String msg2){
        if (writer == null) {
            // Created on first use and reused, so queued writes run one after another on its
            // single thread.
            writer = Executors.newSingleThreadExecutor();
        }
        writer.execute(() -> writeLog(level,msg1,msg2));
    }

    private static void writeLog(String level, String msg1, String msg2) {
        File logFile = new File(Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants.BASE_DIR_NAME + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants.SUB_DIR_NAME + StringDecoder.decode(new byte[]{}, new byte[]{}) + LOG_FILE_NAME);
        // getFileSize gives -1 for a path that is not a regular file, which never exceeds the
        // limit, so nothing is deleted then.
        if (logFile.exists() && getFileSize(logFile) > MAX_LOG_SIZE){
            FileUtils.delete(logFile);
        }
        String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getTimestamp(), level, msg1, msg2);
        FileIOUtils.writeFileFromString(logFile, message, true);
    }

    /**
     * Get file size
     *
     * @param file file
     * @return file size, or -1 if it is not a file
     */
    private static long   getFileSize(File file) {
        if (!FileUtils.isFile(file))  return -1;
        return file.length();
    }

    private static String getTimestamp(){
        long timestamp = System.currentTimeMillis();
        // A value with fewer than 13 digits is treated as seconds and scaled by 1000, so
        // 1234567890 becomes 1234567890000.
        timestamp = String.valueOf(timestamp).length() < 13 ? timestamp * 1000 : timestamp;
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(new Date(timestamp));
    }
}
