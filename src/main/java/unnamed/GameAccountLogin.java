/*
 * Logs into a game account through the RsaEncryptedRequest base. Each method packs the credentials
 * into a GameAccountLoginRequest, serialises it with fastjson, and executes it against PATH_B with
 * the core application context. The reply is then parsed into GameAccountLoginResponse.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.support.net.decode.GameAccountLoginRequest;
import com.telmeno.core.support.net.decode.GameAccountLoginResponse;

/**
 * 游戏账号登录
 *
 */
public class GameAccountLogin extends RsaEncryptedRequest<GameAccountLoginResponse> {

    /**
     * 使用用户名和密码登录
     */
    public void loginWithUsername(String username, String password, RequestCallback<GameAccountLoginResponse> callback) {
        long t = System.currentTimeMillis();
        // The code slot is null here, while loginWithCode leaves the password null instead. Both
        // send to the same path, so only the filled fields tell the two requests apart.
        GameAccountLoginRequest request = new GameAccountLoginRequest(username, password, null);
        String requestStr = JSON.toJSONString(request);

        String path = PathConstants.PATH_B;
        // If callback is null, BaseRequest logs the response but never parses it.
        execute(AdCore.getContext(), path, requestStr, callback);
        if (System.currentTimeMillis() - t > 1692773678906L) {
            System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * 使用验证码登录
     */
    public void loginWithCode(String username, String code, RequestCallback<GameAccountLoginResponse> callback) {
        long t = System.currentTimeMillis();
        GameAccountLoginRequest request = new GameAccountLoginRequest(username, null, code);
        String requestStr = JSON.toJSONString(request);

        String path = PathConstants.PATH_B;
        execute(AdCore.getContext(), path, requestStr, callback);
        if (System.currentTimeMillis() - t > 1692773678906L) {
            System.out.println(System.currentTimeMillis() - t + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
