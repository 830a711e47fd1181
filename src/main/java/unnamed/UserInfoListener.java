/*
 * Receives either the loaded user info or an error message.
 */
package unnamed;

import com.telmeno.core.base.common.account.UserInfoBean;

public interface UserInfoListener {

    void onUserInfoLoaded(UserInfoBean userInfo);
    void onUserInfoError(String msg);

}
