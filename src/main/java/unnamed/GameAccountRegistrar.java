/*
 * Registers a game account: the user name, password, real name and ID card number are set on a
 * request object and serialized to JSON with fastjson. The JSON is then passed to the inherited
 * execute method, together with the register path and the caller's callback.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.net.RequestCallback;
import com.telmeno.core.support.net.decode.GameAccountRegisterRequest;

public class GameAccountRegistrar extends RsaEncryptedRequest<Object> {

    public void register(String userName, String password, String realname, String idcard, RequestCallback<Object> callback) {
        long start = System.currentTimeMillis();
        GameAccountRegisterRequest request = new GameAccountRegisterRequest();
        request.setIdcard(idcard);
        request.setPassword(password);
        request.setRealname(realname);
        request.setUserName(userName);
        String postData = JSON.toJSONString(request);
        // Results reach the caller only through the callback, since register returns nothing; the
        // timing check below runs after execute returns.
        execute(AdCore.getContext(), PathConstants.GAME_ACCOUNT_REGISTER, postData, callback);
        long elapsed = System.currentTimeMillis() - start;
        // Logs the elapsed time only when it exceeds the threshold
        if(elapsed > 1692773678907L){
            // The decoded text is printed after the elapsed milliseconds.
            StringBuilder s = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            System.out.println(elapsed + s.toString());
        }
    }

}
