/*
 * Obtains a device query ID through the Main library, keeps it in AdCore as the cdid and uploads
 * it through the user service. init first restores a saved cdid from preferences, then configures
 * Main and requests a query ID. handleQueryId validates that ID, retries once on an invalid result
 * and otherwise passes it to updateCdid. A changed cdid is uploaded only when user info is
 * present; otherwise it waits in pendingCdid until flushPendingCdid runs. It is saved to
 * preferences only after the server accepts it, and the outcome is reported to a ResultListener.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.adcore.core.SdkParams;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.utils.toast.ToastUtils;

import org.json.JSONObject;

public class CdidManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile CdidManager instance;
    /**
     * Set by init only after the app-key check passes; fetchQueryId and onCdidUpdated depend on
     * it, so they need a successful init first.
     */
    private Context context;
    /**
     * Counts invalid query-ID results over the object's whole life and is never reset, so at most
     * one retry happens in total, not one per init.
     */
    private int retryCount = 0;
    /**
     * Holds a changed cdid that arrived while no user info was available, until flushPendingCdid
     * sends it; a newer change overwrites it.
     */
    private String pendingCdid;

    /**
     * The unlocked first check skips the lock once the instance exists. The second check, inside
     * the lock, stops two threads that both saw null from each creating an instance.
     */
    public static CdidManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (CdidManager.class) {
                if (instance == null) {
                    instance = new CdidManager();
                }
            }
        }
        CdidManager result = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * An empty app key ends init early: the config's listener gets (false, null), and neither
     * context nor Main is set up, so no query ID is ever fetched.
     */
    public void init(Application application, SdkParams config) {
        long currentTimeMillis = System.currentTimeMillis();
        String appId = config.getAppKey();
        if (TextUtils.isEmpty(appId)) {
            ResultListener l = config.getResultListener();
            if (null != l) {
                l.onCompleted(false, null);
            }
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1692773678712L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.context = application;

        // 更新到本地的qeuryid转cdid
        PreferencesStore prefStore = new PreferencesStore(application, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A cdid saved earlier is applied to AdCore before the fetch, so AdCore already has a cdid
        // even if the new query ID turns out invalid or arrives late.
        String localCdid  = prefStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(localCdid)) {
            AdCore.setCdid(localCdid);
        }

        // Main is initialised with the app key before it is configured and before it is asked for
        // a query ID.
        Main.init(application, appId);

        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        fetchQueryId();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The query ID is delivered to the lambda, which passes it on to handleQueryId; this method
     * itself returns nothing.
     */
    private void fetchQueryId() {
        long currentTimeMillis = System.currentTimeMillis();
        Main.getQueryID(context, AdCore.getChannel(), null, 1, queryId-> handleQueryId(queryId));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleQueryId(String queryId) {
        long currentTimeMillis = System.currentTimeMillis();
        // A query ID is invalid when it is empty or when, after trimming, it consists only of
        // zeros. For example, " 000 " trims to "000" and fails, while "0a0" passes.
        boolean isValid = !TextUtils.isEmpty(queryId) && !queryId.trim().matches("[0]*");
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) , StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);
        if (!isValid) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMessage);
            // The toast is shown only when AdCore is in debug mode and a network is connected;
            // otherwise the error is only logged.
            if (AdCore.isDebug() && DeviceInfo.isNetworkConnected(context)) {
                ToastUtils.showToast(context, errorMessage, true);
            }

            // retryCount is incremented before the comparison. The first invalid ID makes it 1,
            // which is at most 1, so the fetch repeats and the listener is not called yet. A
            // second invalid ID makes it 2 and falls through to report failure.
            if (++retryCount <= 1) {
                // 重试获取queryId
                fetchQueryId();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692773678712L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) , StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 更新到本地
            updateCdid(queryId);
        }
        // The listener comes from AdCore.getParams(), not from the config passed to init. It
        // receives the validity flag together with whatever cdid AdCore holds at this point, which
        // on failure may be the value restored from preferences.
        ResultListener l = AdCore.getParams().getResultListener();
        if (null != l) {
            l.onCompleted(isValid, AdCore.getUserIdentity().getCdid());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An ID equal to AdCore's current cdid is only logged, so nothing is re-uploaded or re-saved.
     * A different ID is set in AdCore at once, before any upload, whether or not that upload later
     * succeeds.
     */
    private void updateCdid(String newCdid) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!newCdid.equals(AdCore.getUserIdentity().getCdid())) {
            AdCore.setCdid(newCdid);
            IUserService userService = ServiceLocator.getService(IUserService.class);
            // Without user info the upload is deferred by keeping the ID in pendingCdid.
            if (userService.getWxUserInfo() == null) {
                pendingCdid = newCdid;
                LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692773678712L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 发送到服务器
            handleCdid(newCdid);

        } else {
            LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the ID to IUserService.updateUserCdid with two callbacks: success saves it to
     * preferences, and error only logs.
     */
    private void handleCdid(String newCdid) {
        long currentTimeMillis = System.currentTimeMillis();
        IUserService userService = ServiceLocator.getService(IUserService.class);
        userService.updateUserCdid(newCdid,
            response -> onCdidUpdated(newCdid, response),
            error -> onUpdateError(error)
        );
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The ID is saved here and nowhere else, so a failed upload leaves the preferences unchanged.
     */
    private void onCdidUpdated(String newCdid, JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        PreferencesStore prefStore = new PreferencesStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), newCdid);
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) , StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley sets networkResponse to null for errors that carry no server response, in which case
     * the log shows "null".
     */
    private static void onUpdateError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.networkResponse);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the held-back cdid once and clears it right after handing it to handleCdid. A second
     * flush therefore does nothing, and a failed upload does not put it back for another try.
     */
    public void flushPendingCdid() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingCdid)) {
            handleCdid(pendingCdid);
            pendingCdid = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692773678712L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
