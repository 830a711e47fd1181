/*
 * Three hooks for a load: a result on success, an error text on failure, and a finish signal.
 * LOG_TAG is a string constant that every implementer inherits.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

/**
 * 加载回调
 */
public interface LoadResultCallback {
    String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /**
     * 加载成功
     * */
    void onResult(LoadResult result);
    
    /**
     * 加载异常
     * */
    void onError(String err);
    
    /**
     * 加载结束
     * */
    void onFinish();
}
