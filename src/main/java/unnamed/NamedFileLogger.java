/*
 * Appends text lines to a named file in the app's external files directory, off the calling
 * thread. append hands the write to ThreadUtils' IO executor and returns at once. The background
 * task fetches the application from the service locator, deletes the file once it exceeds the size
 * limit, then appends the message followed by a newline.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.FileCacheUtils;

import java.io.File;

public class NamedFileLogger {
    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes; the int product stays below Integer.MAX_VALUE before
     * it is widened to long.
     */
    private static final long MAX_FILE_SIZE = 256*1024*1024;
    private static final String DEFAULT_FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String fileName;

    /**
     * Package-private, so only classes in this package create loggers; a null or empty name falls
     * back to DEFAULT_FILE_NAME.
     */
    NamedFileLogger(String fileName){
        if(TextUtils.isEmpty(fileName)){
            this.fileName  = DEFAULT_FILE_NAME;
        }else {
            this.fileName = fileName;
        }
    }

    /**
     * Returns before the line is written. The task captures the message and writes it later on an
     * IO thread.
     */
    public void append(String msg) {
        long startTime = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long startTime = System.currentTimeMillis();
                Context context = ServiceLocator.getService(IModuleSceneAdService.class).getApplication();
                // Without an application context nothing is written, and the message is dropped
                // without any error.
                if(context == null) {
                    long endTime = System.currentTimeMillis();
                    if(endTime - startTime>1692773679239L){
                        System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                File file = new File(context.getExternalFilesDir(StringDecoder.decode(new byte[]{}, new byte[]{})), fileName);
                // Checks the size before appending. Once the file is over the limit it is deleted
                // whole, and the write below starts a new file holding just this line, so older
                // lines are lost rather than trimmed.
                long fileSize = FileCacheUtils.getFileSize(file);
                if(file.exists() && fileSize>MAX_FILE_SIZE) {
                    FileCacheUtils.deleteFile(file.getPath());
                }
                // The true flag appends rather than overwrites; each call adds the message
                // followed by one newline.
                FileIOUtils.writeFileFromString(file, msg + "\n", true);
                long endTime = System.currentTimeMillis();
                if(endTime - startTime>1692773679239L){
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            // Exceptions thrown in doInBackground reach onFail. Like onSuccess and onCancel, it
            // only measures time, so the caller of append never learns whether the write
            // succeeded.
            @Override
            public void onSuccess(Object result) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if(endTime - startTime>1692773679239L){
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if(endTime - startTime>1692773679239L){
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(Throwable t) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if(endTime - startTime>1692773679239L){
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if(endTime - startTime>1692773679239L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
