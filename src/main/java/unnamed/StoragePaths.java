/*
 * Builds absolute directory paths under the external storage root, each computed once when the
 * interface is first initialized; every path after appDir extends it with File.separator and a
 * decoded segment.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.vipgift.StringDecoder;

import java.io.File;

public interface StoragePaths {
    /**
     * Paths under the external storage root directory, joined with File.separator.
     */
    String externalRootDir = Environment.getExternalStorageDirectory().getPath();
    /**
     * Base directory for the paths below
     */
    String appDir = externalRootDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheDir = appDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String filesDir = appDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String logDir = appDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String tempDir = appDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String backupDir = appDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    String exportDir = appDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * AppConstants.SUB_DIR_NAME and the decoded segment are joined with no separator, so any
     * separator between them must come from the segment itself; crashDir is built the same way.
     */
    String dbDir = appDir + File.separator + AppConstants.SUB_DIR_NAME + StringDecoder.decode(new byte[]{}, new byte[]{});
    String crashDir = appDir + File.separator + AppConstants.SUB_DIR_NAME + StringDecoder.decode(new byte[]{}, new byte[]{});
    String thumbDir = appDir + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
}
