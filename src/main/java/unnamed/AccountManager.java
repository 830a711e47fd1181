/*
 * Keeps the signed-in user's profile and membership status in memory and in an MMKV store, and
 * fetches fresh copies through AccountRequest. fetchUserInfo and fetchVipInfo queue a request.
 * Each response's "data" field is parsed with fastjson, cached by saveUserInfo or saveVipInfo, and
 * then handed to the caller on the main thread through ThreadDispatcher. getUserInfo and
 * getVipInfo return the in-memory copy and otherwise load the stored JSON, keyed by a hash of the
 * current host so data from different hosts never mixes. The login methods pass third-party
 * authorization results straight through to the caller, and saveUserId persists the id and reports
 * an analytics event when it changes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentRegistry.ComponentProvider;
import com.syvetor.basis.componentprovider.account.UserInfo;
import com.syvetor.basis.componentprovider.account.UserInfoCallback;
import com.syvetor.basis.componentprovider.account.VipInfo;
import com.syvetor.basis.componentprovider.account.VipInfoCallback;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthCallback;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.syvetor.basis.net.NetConfigHelper;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.AppInfoProvider;
import com.syvetor.basis.utils.Prefs;
import com.syvetor.basis.utils.SessionUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

/**
 * 账号管理
 */
public class AccountManager {
    /**
     * Volatile so that the unlocked first check in getInstance never sees a partly constructed
     * manager.
     */
    private static volatile AccountManager instance;
    private final IPushService pushService;
    /**
     * In-memory caches, null until a fetch succeeds or a getter loads them from MMKV.
     */
    private UserInfo userInfo;
    private VipInfo vipInfo;

    private AccountManager() {
        pushService = ComponentProvider.getInstance().getPushService();
    }

    /**
     * Double-checked locking: only the first call(s) take the class lock, and the second check
     * inside it stops two racing threads from each building an instance.
     */
    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /**
     * Drops the singleton, so the next getInstance builds a new manager with empty caches; it
     * locks the same class monitor as getInstance.
     */
    public static synchronized void release() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * 请求用户信息并缓存
     */
    public void fetchUserInfo(UserInfoCallback callback) {
        // Building the request can throw; that error reaches the callback synchronously on the
        // calling thread, not through a main-thread post.
        try {
            AccountRequest.getInstance().requestUserProfile(
                    response -> handleUserInfoResponse(callback, response),
                    error -> notifyUserInfoError(callback, error)
            );
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void handleUserInfoResponse(UserInfoCallback callback, JSONObject response) {
        UserInfo result = JSON.parseObject(response.optString("data"), UserInfo.class);
        // A null parse result is sent down the network-error path with the message "no user info",
        // and nothing is cached.
        if (result == null) {
            notifyUserInfoError(callback, new VolleyError("no user info"));
            return;
        }
        // Caching happens before the post, so getUserInfo already returns this result when
        // onSuccess runs.
        saveUserInfo(result);
        if (callback != null) {
            // Posting keeps every callback on the main thread, whatever thread Volley delivered
            // the response on.
            ThreadDispatcher.postToMainThread(() -> notifyUserInfo(callback, result));
        }
    }

    private static void notifyUserInfo(UserInfoCallback callback, UserInfo result) {
        callback.onSuccess(result);
    }

    private static void notifyUserInfoError(UserInfoCallback callback, VolleyError error) {
        if (callback != null) {
            ThreadDispatcher.postToMainThread(() -> deliverErrorMessage(callback, error));
        }
    }

    private static void deliverErrorMessage(UserInfoCallback callback, VolleyError error) {
        // Passes the VolleyError's message as is, which may be null.
        callback.onError(error.getMessage());
    }

    /**
     * 请求vip信息并缓存
     */
    public void fetchVipInfo(VipInfoCallback callback) {
        try {
            AccountRequest.getInstance().requestAccountStatus(
                    response -> handleVipInfoResponse(callback, response),
                    error -> notifyVipError(callback, error)
            );
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void handleVipInfoResponse(VipInfoCallback callback, JSONObject response) {
        VipInfo result = JSON.parseObject(response.optString("data"), VipInfo.class);
        // Unlike the user path, an empty VIP result does not go through notifyVipError but gets
        // its own message via notifyVipEmpty.
        if (result == null) {
            if (callback != null) {
                ThreadDispatcher.postToMainThread(() -> notifyVipEmpty(callback));
            }
        } else {
            saveVipInfo(result);
            if (callback != null) {
                ThreadDispatcher.postToMainThread(() -> notifyVipInfo(callback, result));
            }
        }
    }

    private static void notifyVipEmpty(VipInfoCallback callback) {
        callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private static void notifyVipInfo(VipInfoCallback callback, VipInfo result) {
        callback.onSuccess(result);
    }

    private static void notifyVipError(VipInfoCallback callback, VolleyError error) {
        if (callback != null) {
            ThreadDispatcher.postToMainThread(() -> deliverVipError(callback, error));
        }
    }

    private static void deliverVipError(VipInfoCallback callback, VolleyError error) {
        callback.onError(error.getMessage());
    }

    /**
     * 拉起支付宝授权
     */
    public void alipayLogin(Context context, AlipayAuthCallback callback) {
        // Each override forwards to the caller's callback without a null check, so callback must
        // be non-null.
        ThirdPartyLoginManager.getInstance().loginAlipay(context, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        });
    }

    /**
     * 拉起登录授权
     */
    public void login(Context context, LoadResultCallback callback) {
        // Same pass-through wrapping as alipayLogin, for the other login provider's LoadResult.
        ThirdPartyLoginManager.getInstance().loginWeixin(context, new LoadResultCallback() {
            @Override
            public void onResult(LoadResult result) {
                callback.onResult(result);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        });
    }

    /**
     * 重置当前session态
     */
    private void resetSession() {
        // 重置当前session
        SessionUtils.clear();
        // 清除当前登录态
        ComponentProvider.getInstance().getAccountService().logout();
    }

    /**
     * Reads the stored user id. If it is empty, it reads once more after 2000 ms on the main
     * thread and passes that value, which may still be null, to onFailure. Any exception is
     * swallowed.
     */
    public void loadCachedData() {
        try {
            String userId = Prefs.getPrefs(AppContext.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            if (TextUtils.isEmpty(userId)) {
                // 本地暂无时延迟 2 秒再读取一次
                ThreadDispatcher.postToMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String finalUserId = Prefs.getPrefs(AppContext.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        AccountManager.this.onFailure(finalUserId);
                    }
                }, 2000);
            } else {
                onFailure(userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveUserId(String userId) {
        // 空值不存
        if (userId == null) {
            return;
        }
        // Read before the write below, so the comparison is with the id known before this call.
        String oldUserId = ComponentProvider.getInstance().getUserService().getUserId();
        // 上报userId与之前的存储的userId不一致就上报
        if (!TextUtils.isEmpty(userId) && !userId.equals(oldUserId)) {
            // Reported only when the id is non-empty and differs from the old one. JSON or
            // tracking failures are swallowed so the id is stored regardless.
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
                SensorsDataAPI.sharedInstance().track("user_id", properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Prefs editor = Prefs.getEditor(AppContext.getContext());
        editor.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        editor.apply();
    }

    /**
     * 对外提供获取 userInfo 的方法
     */
    public UserInfo getUserInfo() {
        // A missing or unparsable stored value leaves userInfo null, so the next call reads MMKV
        // again.
        if (userInfo == null) {
            String host = NetConfigHelper.getHost(AppInfoProvider.getAppInfo());
            // Key is "user_info_" plus the decimal String hash of the host, which may be negative,
            // e.g. "user_info_-1234".
            String v = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getString("user_info_" + host.hashCode(), null);
            userInfo = JSON.parseObject(v, UserInfo.class);
        }
        return userInfo;
    }

    /**
     * 数据持久化
     */
    private void saveUserInfo(UserInfo userInfo) {
        // Order: memory cache, then the session user id, then the JSON copy under the same
        // host-hashed key that getUserInfo reads.
        this.userInfo = userInfo;
        SessionUtils.setSessionUserId(userInfo.userId);
        MMKV mmkv = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(userInfo).toString();
        String hosts = NetConfigHelper.getHost(AppInfoProvider.getAppInfo());
        mmkv.putString("user_info_" + hosts.hashCode(), json);
    }

    /**
     * 对外提供获取 VipInfo 的方法
     */
    public VipInfo getVipInfo() {
        if (vipInfo == null) {
            String host = NetConfigHelper.getHost(AppInfoProvider.getAppInfo());
            String v = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getString("vip_info_" + host.hashCode(), null);
            vipInfo = JSON.parseObject(v, VipInfo.class);
        }
        return vipInfo;
    }

    /**
     * 数据持久化
     */
    private void saveVipInfo(VipInfo vipInfo) {
        // Same order as saveUserInfo without the session update; the key prefix "vip_info_"
        // matches getVipInfo.
        this.vipInfo = vipInfo;
        MMKV mmkv = MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = JSON.toJSON(this.vipInfo).toString();
        String host = NetConfigHelper.getHost(AppInfoProvider.getAppInfo());
        mmkv.putString("vip_info_" + host.hashCode(), json);
    }

    /**
     * Receives the id read by loadCachedData, possibly null or empty after the delayed retry.
     */
    public void onFailure(String cachedUserId) {
    }

}
