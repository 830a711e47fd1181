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
     void postCoinAction(int type, String businessId, String extra, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener);

     void getCoinConfigList(CallBackListener<List<CoinConfig>> callBackListener, CallBackErrorListener callBackErrorListener);

     void queryCoinInfo(String businessId, int type, CallBackListener<JSONObject> callBackListener, CallBackErrorListener callBackErrorListener);

     void operateCoin(String businessId, int type, Double coin, CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

     void operateCoinWithRemark(String businessId, int type, Double coin, String remark, CallBackListener<OperateCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

     void getCoinConfig(String businessId, CallBackListener<CoinConfig> callBackListener, CallBackErrorListener callBackErrorListener);

     void reportCoinEvent(String businessId, String extra, CallBackListener<CommonResp> callBackListener, CallBackErrorListener callBackErrorListener);

     void getUserCoinInfo(String businessId, CallBackListener<UserCoinInfo> callBackListener, CallBackErrorListener callBackErrorListener);

     void getCoinRecordList(String businessId, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener);

     void getCoinHistoryList(String businessId, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener);

     void getCoinDetailList(String businessId, CallBackListener<JSONArray> callBackListener, CallBackErrorListener callBackErrorListener);
}
