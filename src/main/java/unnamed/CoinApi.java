/*
 * Declares the asynchronous coin operations used in this package. No method returns a value; each
 * reports through a CallBackListener typed with its result and a separate CallBackErrorListener.
 * Every method except fetchCoinConfigs takes a businessId.
 */
package unnamed;

import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

interface CoinApi {
     void requestCommon(int type, String businessId, String extra, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener);

     void fetchCoinConfigs(CallBackListener<List<CoinConfig>> callBackListener, CallBackErrorListener callBackErrorListener);

     /**
      * Unlike the typed methods, this one and the record, task and reward fetches hand back raw
      * org.json values, so callers must read the fields themselves.
      */
     void requestJson(String businessId, int type, CallBackListener<JSONObject> callBackListener, CallBackErrorListener callBackErrorListener);

     /**
      * coin is a boxed Double and so may be null; operateCoinsWithNote differs from this method
      * only by the extra remark.
      */
     void operateCoins(String businessId, int type, Double coin, CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

     void operateCoinsWithNote(String businessId, int type, Double coin, String remark, CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

     void fetchCoinConfig(String businessId, CallBackListener<CoinConfig> callBackListener, CallBackErrorListener callBackErrorListener);

     void submitCoinRequest(String businessId, String extra, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener);

     void fetchUserCoinInfo(String businessId, CallBackListener<UserCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

     void fetchCoinRecords(String businessId, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener);

     void fetchCoinTasks(String businessId, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener);

     void fetchCoinRewards(String businessId, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener);
}
