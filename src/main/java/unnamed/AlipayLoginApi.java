/*
 * Contract for Alipay login and logout. Each call takes a Context and reports its outcome through
 * an AlipayAuthCallback.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthCallback;

public interface AlipayLoginApi {
    void loginAlipay(Context context, AlipayAuthCallback callback);

    void logoutAlipay(Context context, AlipayAuthCallback callback);
}
