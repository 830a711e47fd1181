/*
 * Resolves a splash timeout for the user's current group from a JSON array kept in MMKV, through
 * one shared instance. saveCachedJson stores the array; getTimeout parses it, picks the first
 * entry whose userGroup equals GroupCodeUtils.getCurrentGroup and caches the result. hasTimeout
 * reports whether that lookup found an entry.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * Caches the first splash timeout configuration for the current user group.
 */
public class SplashTimeoutCache {

    private final int TIMEOUT_UNSET = -2;// No value set

    public static final String TIMEOUT_CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final MMKV mmkv;
    /**
     * -1 means not yet resolved; after the first getTimeout call it holds a found timeout or
     * TIMEOUT_UNSET and is not looked up again, even if saveCachedJson later stores new JSON.
     */
    private int timeout = -1;// -1 until resolved
    private String cacheJson;

    public static SplashTimeoutCache getInstance(){return SingletonHolder.INSTANCE;}
    private static class SingletonHolder {
        private static final SplashTimeoutCache INSTANCE = new SplashTimeoutCache();
    }

    private SplashTimeoutCache(){
        mmkv = MMKV.defaultMMKV();
    }

    /**
     * Whether a timeout is configured for the current user group
     */
    public boolean hasTimeout(){
        return getTimeout() != TIMEOUT_UNSET;
    }

    /**
     * Matches by exact string equality, so for group 3 a piece "3" matches but " 3" does not; null
     * or empty input gives false.
     */
    private boolean inGroup(String groups){
        if (TextUtils.isEmpty(groups))  return false;

        int userToken = GroupCodeUtils.getCurrentGroup();
        String group = String.valueOf(userToken);
        try {
            String[] ids =groups.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for(String id:ids){
                if(group.equals(id)) return true;
            }
        }catch (Exception ex){
            return false;
        }


        return false;

    }

    public int getTimeout(){
        if(timeout == -1){
            if(TextUtils.isEmpty(cacheJson)) cacheJson = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(cacheJson)) {
                List<FirstSplashTimeoutBean> firstSplashTimeoutBeans = null;
                try {
                    firstSplashTimeoutBeans = JSONArray.parseArray(cacheJson, FirstSplashTimeoutBean.class);
                } catch (Exception ex) {

                }
                if (firstSplashTimeoutBeans != null) {
                    int userToken = GroupCodeUtils.getCurrentGroup();
                    for (FirstSplashTimeoutBean item : firstSplashTimeoutBeans) {
                        if (item.userGroup != null && item.userGroup.intValue() == userToken) {
                            // An entry that matches the group but has no timeout yields 5.
                            timeout = item.timeout == null?5: item.timeout.intValue();
                            break;
                        }
                    }
                }
            }
        }

        // No stored JSON, a parse failure, no matching entry, or a matched timeout of -1 all end
        // here.
        if(timeout == -1) timeout = TIMEOUT_UNSET;

        return timeout;
    }

    /**
     * Save timeout configuration
     */
    public void saveCachedJson(String json){
        if(TextUtils.isEmpty(json))return;
        cacheJson = json;
        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }
}
