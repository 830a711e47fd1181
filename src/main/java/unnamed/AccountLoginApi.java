/*
 * A single-method contract: an implementation logs in for the named activity in the given context
 * and reports the outcome to the LoginCallback.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public interface AccountLoginApi {
    void loginWithCallback(String activityName, Context context, LoginCallback callback);
}
