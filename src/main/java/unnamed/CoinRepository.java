/*
 * Wraps the coin, withdraw-option and account-binding network calls behind the CoinApi interface
 * and exposes them as one lazily created instance. Every CoinApi method first hands its work to
 * runIfLoggedIn. That method runs the work at once for a user with a stored WeChat user id, or
 * starts a login and runs it afterwards whatever the login outcome. Each request method passes a
 * pair of callbacks to either the EncryptedRequest field or the WithdrawNetController field. The
 * matching handlers pull the "data" or "code" field out of the JSON reply and convert it. Replies
 * and failures are then reported through deliverResult or postError, which forward via
 * ThreadDispatcher.postToMainThread to listener calls that tolerate a null listener.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.base.beans.ali.IAliCallback;
import com.telmeno.core.base.beans.wx.IWxCallback;
import com.telmeno.core.base.beans.wx.WxLoginResult;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.support.functions.coin.bean.CoinConfig;
import com.telmeno.core.support.functions.coin.bean.OperateCoinInfo;
import com.telmeno.core.support.functions.coin.bean.UserCoinInfo;
import com.telmeno.core.support.functions.common.CallBackErrorListener;
import com.telmeno.core.support.functions.common.CallBackListener;
import com.telmeno.core.support.functions.common.CommonResp;
import com.telmeno.core.support.functions.withdraw.controller.WithdrawNetController;
import com.syvetor.vipgift.StringDecoder;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no mutable state of its own. The two final network helpers are built from
 * AdCoreFunctions.getApplication() when the instance is constructed, so that value is read at the
 * first getInstance call and never again.
 */
public class CoinRepository implements CoinApi {
    /**
     * Carries the coin-config, coin-operation, user-coin and coin-record requests. Most send
     * methods take a success lambda receiving a JSONObject and an error lambda receiving a
     * VolleyError; sendBasic and sendWithParam take Volley listener objects instead.
     */
    private final EncryptedRequest coinApi = new EncryptedRequest(com.telmeno.core.adcore.core.AdCoreFunctions.getApplication());
    /**
     * Carries the withdraw-option, withdraw-record, WeChat-bind and account-bind requests.
     */
    private final WithdrawNetController withdrawController = new WithdrawNetController(com.telmeno.core.adcore.core.AdCoreFunctions.getApplication());

    /**
     * Returns the instance held by InstanceHolder. The JVM initialises that holder class, and so
     * constructs the repository, only on its first use. Creation is therefore lazy and needs no
     * explicit locking to avoid a race.
     */
    public static CoinRepository getInstance() {
        long startTime = System.currentTimeMillis();
        CoinRepository instance = InstanceHolder.instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Runs the given action once a user session exists. If the IUserService lookup returns null,
     * the action is never run and the caller's listeners receive nothing. A stored WeChat user
     * with a non-null user id runs the action synchronously on the calling thread. Otherwise
     * loginByAdHead is started and the action runs from its callback on both success and failure,
     * so the request is sent even when that login fails.
     */
    private void runIfLoggedIn(Runnable action) {
        long startTime = System.currentTimeMillis();
        IUserService userService = com.telmeno.core.base.services.ServiceLocator.getService(IUserService.class);
        if (userService != null) {
            WxUserLoginResult wxUserInfo = userService.getWxUserInfo();
            if (wxUserInfo != null && wxUserInfo.getUserId() != null) {
                action.run();
            } else {
                userService.loginByAdHead(
                        result -> runOnLoginSuccess(action, result),
                        error -> runOnLoginError(action, error));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Login success callback: the login result is not read, and the action simply runs.
     */
    private static void runOnLoginSuccess(Runnable action, WxUserLoginResult loginResult) {
        long startTime = System.currentTimeMillis();
        action.run();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Login failure callback: the VolleyError is dropped and the action runs exactly as on
     * success.
     */
    private static void runOnLoginError(Runnable action, VolleyError error) {
        long startTime = System.currentTimeMillis();
        action.run();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取金币配置
     */
    private void requestCoinConfigs(CallBackErrorListener errorListener,
                                    CallBackListener<List<CoinConfig>> successListener) {
        // The listener order here is error first, success second, the reverse of the public
        // fetchCoinConfigs. The reply's "data" string is parsed by fastjson into a CoinConfig list
        // with no check on it. Whatever parseArray returns for a missing or non-array field is
        // delivered to the success listener.
        long startTime = System.currentTimeMillis();
        // sendBasic takes raw Volley listener objects, so the response arrives typed as Object and
        // is cast to JSONObject. A response of any other type would throw ClassCastException
        // inside onResponse.
        coinApi.sendBasic(new Response.Listener() {
                              @Override
                              public void onResponse(Object response) {
                                  long startTime = System.currentTimeMillis();
                                  parseResponse((JSONObject) response);
                                  long elapsed = System.currentTimeMillis() - startTime;
                                  if (elapsed > 1692773678869L) {
                                      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                  }
                              }

                              // This is a plain method of the anonymous listener, called only from
                              // onResponse. optString yields an empty string when "data" is
                              // absent, so parseArray always receives a non-null string.
                              public void parseResponse(JSONObject jsonObject) {
                                  long startTime = System.currentTimeMillis();
                                  List<CoinConfig> configs = JSON.parseArray(
                                          jsonObject.optString("data"), CoinConfig.class);
                                  deliverResult(configs, errorListener, successListener);
                                  long elapsed = System.currentTimeMillis() - startTime;
                                  if (elapsed > 1692773678869L) {
                                      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                  }
                              }
                          }
                , new Response.ErrorListener() {
                    // Network or server failures go straight to postError, so the error listener
                    // receives the CommonResp built from this VolleyError.
                    public void onErrorResponse(VolleyError volleyError) {
                        long startTime = System.currentTimeMillis();
                        postError(volleyError, errorListener);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678869L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry point. It defers requestCoinConfigs until runIfLoggedIn allows it and swaps the
     * listeners into the private method's error-then-success order.
     */
    @Override
    public void fetchCoinConfigs(CallBackListener<List<CoinConfig>> callBackListener,
                                 CallBackErrorListener callBackErrorListener) {
        long startTime = System.currentTimeMillis();
        runIfLoggedIn(() -> requestCoinConfigs(callBackErrorListener, callBackListener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取单个金币配置
     */
    private void requestCoinConfig(String coinCode,
                                   CallBackErrorListener errorListener,
                                   CallBackListener<CoinConfig> successListener) {
        // Fetches one CoinConfig for coinCode through sendWithParam. Unlike the list variant, a
        // reply without a JSON object under "data" is turned into an error instead of a null
        // result.
        long startTime = System.currentTimeMillis();
        coinApi.sendWithParam(coinCode, new Response.Listener() {
                              @Override
                              public void onResponse(Object response) {
                                  long startTime = System.currentTimeMillis();
                                  parseResponse((JSONObject) response);
                                  long elapsed = System.currentTimeMillis() - startTime;
                                  if (elapsed > 1692773678869L) {
                                      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                  }
                              }

                              public void parseResponse(JSONObject jsonObject) {
                                  long startTime = System.currentTimeMillis();
                                  // optJSONObject returns null both when "data" is missing and
                                  // when it holds a non-object such as a string or array. For
                                  // example, {"data":"x"} and {"data":[1]} both take the error
                                  // branch.
                                  JSONObject dataObj = jsonObject.optJSONObject("data");
                                  if (dataObj == null) {
                                      // A VolleyError with no network response and no message is
                                      // posted, so the error listener gets whatever
                                      // CommonResp.dealByVolleyError makes of it. The return keeps
                                      // parsing and success delivery from also happening.
                                      postError(new VolleyError(), errorListener);
                                      return;
                                  }
                                  // The object is turned back into its string form so that
                                  // fastjson can map it onto CoinConfig.
                                  CoinConfig config = JSON.parseObject(dataObj.toString(), CoinConfig.class);
                                  deliverResult(config, errorListener, successListener);
                                  long elapsed = System.currentTimeMillis() - startTime;
                                  if (elapsed > 1692773678869L) {
                                      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                  }
                              }
                          }
                , new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError volleyError) {
                        long startTime = System.currentTimeMillis();
                        postError(volleyError, errorListener);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678869L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same pattern as fetchCoinConfigs: the request waits on runIfLoggedIn, and the success and
     * error listeners are swapped into the private method's order.
     */
    @Override
    public void fetchCoinConfig(String coinCode,
                                CallBackListener<CoinConfig> callBackListener,
                                CallBackErrorListener callBackErrorListener) {
        long startTime = System.currentTimeMillis();
        runIfLoggedIn(() -> requestCoinConfig(coinCode, callBackErrorListener, callBackListener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 操作金币（带广告备注）
     */
    @Override
    public void operateCoinsWithNote(String operateCode, int operateType, Double amount, String adId,
                                     CallBackListener<OperateCoinInfo> successListener,
                                     CallBackErrorListener errorListener) {
        // The ad statistics cache is queried with adId before adId itself is tested, so get is
        // also called when adId is null. If either adId or the cached bean is missing, the plain
        // coin operation is sent. Otherwise five ad fields are copied out of the bean and sent
        // along with the operation.
        long startTime = System.currentTimeMillis();
        StatisticsAdBean adBean = com.telmeno.core.adcore.ad.loader.cache.StatisticsAdBeanCache.getInstance().get(adId);
        // An adId that has no cached bean is treated the same as no adId at all, and the server
        // receives no ad details.
        if (adId == null || adBean == null) {
            runIfLoggedIn(() -> requestOperateCoin(operateCode, operateType, amount, errorListener, successListener));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692773678871L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The values are copied into locals now, on the calling thread. A request still waiting
        // for login therefore sends these values even if the cached bean changes later.
        String placementId = adBean.getPlacementId();
        // The position type is sent as text; for example, a value of 3 becomes "3".
        String positionType = String.valueOf(adBean.getAdPositionType());
        double ecpm = adBean.getTrueEcpm();
        String sourceId = adBean.getSourceId();
        String posId = adBean.getAdPosId();
        // A named runnable is used here instead of a lambda. It receives this repository together
        // with every value the ad-aware request needs, and runIfLoggedIn decides when it runs.
        runIfLoggedIn(new OperateCoinWithAdRunnable(this, operateCode, operateType, amount, adId, ecpm, placementId, positionType, sourceId, posId, errorListener, successListener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a coin operation with no ad details through sendEncrypted. It is reached only from the
     * fallback branch of operateCoinsWithNote.
     */
    private void requestOperateCoin(String coinCode, int operateType, Double amount,
                                    CallBackErrorListener errorListener,
                                    CallBackListener<OperateCoinInfo> successListener) {
        long startTime = System.currentTimeMillis();
        coinApi.sendEncrypted(coinCode, operateType, amount, jsonObject -> handleOperateCoinResponse(errorListener, successListener, jsonObject), error -> handleOperateCoinError(errorListener, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses "data" into OperateCoinInfo, then reads actualCoin separately from the same object
     * and writes it back. The value falls back to -1 when the key is absent or not numeric:
     * {"data":{"actualCoin":12.5}} gives 12.5, and {"data":{}} gives -1. When "data" is not an
     * object, the parsed info is delivered without that override. Both branches call
     * deliverResult, so no server code field is read and the success listener must judge the
     * outcome from the info itself.
     */
    private void handleOperateCoinResponse(CallBackErrorListener errorListener,
                                           CallBackListener<OperateCoinInfo> successListener,
                                           JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        OperateCoinInfo coinInfo = JSON.parseObject(jsonObject.optString("data"), OperateCoinInfo.class);
        JSONObject dataObj = jsonObject.optJSONObject("data");
        if (dataObj != null) {
            coinInfo.setActualCoin(dataObj.optDouble("actualCoin", -1));
            deliverResult(coinInfo, errorListener, successListener);
        } else {
            deliverResult(coinInfo, errorListener, successListener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the Volley failure unchanged to postError.
     */
    private void handleOperateCoinError(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the coin operation through sendEncryptedDetailed together with the ad id, eCPM,
     * placement, position type, source and position id captured in operateCoinsWithNote. Its reply
     * is handled exactly like the plain operation.
     */
    void requestOperateCoinWithAd(String coinCode, int operateType, Double amount,
                                          String adId, double ecpm, String placementId,
                                          String positionType, String sourceId, String posId,
                                          CallBackErrorListener errorListener,
                                          CallBackListener<OperateCoinInfo> successListener) {
        long startTime = System.currentTimeMillis();
        coinApi.sendEncryptedDetailed(coinCode, operateType, amount, adId, ecpm, placementId,
                positionType, sourceId, posId,
                jsonObject -> handleOperateCoinWithAdResponse(errorListener, successListener, jsonObject),
                error -> handleOperateCoinWithAdError(errorListener, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same parsing as handleOperateCoinResponse: actualCoin is re-read from the data object and
     * set to -1 when it is absent or non-numeric.
     */
    private void handleOperateCoinWithAdResponse(CallBackErrorListener errorListener,
                                                 CallBackListener<OperateCoinInfo> successListener,
                                                 JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        OperateCoinInfo coinInfo = JSON.parseObject(jsonObject.optString("data"), OperateCoinInfo.class);
        JSONObject dataObj = jsonObject.optJSONObject("data");
        if (dataObj != null) {
            coinInfo.setActualCoin(dataObj.optDouble("actualCoin", -1));
            deliverResult(coinInfo, errorListener, successListener);
        } else {
            deliverResult(coinInfo, errorListener, successListener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ad-aware failures are reported the same way as every other failure, through postError.
     */
    private void handleOperateCoinWithAdError(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Backs operateCoins. It differs from requestOperateCoin only in going through
     * sendEncryptedLite; the parameters and reply handling match.
     */
    private void requestOperateCoinByType(String coinCode, int operateType, Double amount,
                                          CallBackErrorListener errorListener,
                                          CallBackListener<OperateCoinInfo> successListener) {
        long startTime = System.currentTimeMillis();
        coinApi.sendEncryptedLite(coinCode, operateType, amount, jsonObject -> handleOperateCoinByTypeResponse(errorListener, successListener, jsonObject), error -> handleOperateCoinByTypeError(errorListener, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Coin operation without ad details. Unlike operateCoinsWithNote, there is no cache lookup,
     * and the request always uses the lite send variant.
     */
    @Override
    public void operateCoins(String operateCode, int operateType, Double amount,
                             CallBackListener<OperateCoinInfo> successListener,
                             CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        runIfLoggedIn(() -> requestOperateCoinByType(operateCode, operateType, amount, errorListener, successListener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Third copy of the actualCoin handling. A change to how OperateCoinInfo is built from the
     * reply has to be made in all three operation response handlers to keep them consistent.
     */
    private void handleOperateCoinByTypeResponse(CallBackErrorListener errorListener,
                                                 CallBackListener<OperateCoinInfo> successListener,
                                                 JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        OperateCoinInfo coinInfo = JSON.parseObject(jsonObject.optString("data"), OperateCoinInfo.class);
        JSONObject dataObj = jsonObject.optJSONObject("data");
        if (dataObj != null) {
            coinInfo.setActualCoin(dataObj.optDouble("actualCoin", -1));
            deliverResult(coinInfo, errorListener, successListener);
        } else {
            deliverResult(coinInfo, errorListener, successListener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure of the lite operation also reaches the caller only through postError.
     */
    private void handleOperateCoinByTypeError(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends coinCode and operateType through sendWithCode. The caller receives the full reply
     * object, not just its "data" field, and no parsing is done here.
     */
    private void requestCoinJson(String coinCode, int operateType,
                                 CallBackErrorListener errorListener,
                                 CallBackListener<JSONObject> successListener) {
        long startTime = System.currentTimeMillis();
        coinApi.sendWithCode(coinCode, operateType, jsonObject -> handleCoinJsonResponse(errorListener, successListener, jsonObject), error -> handleCoinJsonError(errorListener, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The whole JSONObject goes to the success listener, which must read every field it needs
     * itself.
     */
    private void handleCoinJsonResponse(CallBackErrorListener errorListener,
                                        CallBackListener<JSONObject> successListener,
                                        JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        deliverResult(jsonObject, errorListener, successListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleCoinJsonError(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry point for the raw JSON request. Its listeners are swapped into the
     * error-then-success order after login.
     */
    @Override
    public void requestJson(String coinCode, int operateType,
                            CallBackListener<JSONObject> successListener,
                            CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        runIfLoggedIn(() -> requestCoinJson(coinCode, operateType, errorListener, successListener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends userId through sendEncryptedString. The reply's "data" string is mapped onto
     * UserCoinInfo without a presence check.
     */
    private void requestUserCoinInfo(String userId,
                                     CallBackErrorListener errorListener,
                                     CallBackListener<UserCoinInfo> successListener) {
        long startTime = System.currentTimeMillis();
        coinApi.sendEncryptedString(userId, jsonObject -> handleUserCoinInfoResponse(errorListener, successListener, jsonObject), error -> handleUserCoinInfoError(errorListener, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Defers the user coin lookup until runIfLoggedIn runs it. The userId comes from the caller,
     * not from the logged-in session.
     */
    @Override
    public void fetchUserCoinInfo(String userId,
                                  CallBackListener<UserCoinInfo> successListener,
                                  CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        runIfLoggedIn(() -> requestUserCoinInfo(userId, errorListener, successListener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * optString gives an empty string when "data" is missing, and whatever parseObject returns for
     * it is delivered as is.
     */
    private void handleUserCoinInfoResponse(CallBackErrorListener errorListener,
                                            CallBackListener<UserCoinInfo> successListener,
                                            JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        UserCoinInfo coinInfo = JSON.parseObject(jsonObject.optString("data"), UserCoinInfo.class);
        deliverResult(coinInfo, errorListener, successListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleUserCoinInfoError(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches records for coinCode through sendPlain. The caller receives the raw JSONArray found
     * under "data".
     */
    private void requestCoinArray(String coinCode,
                                  CallBackErrorListener errorListener,
                                  CallBackListener<JSONArray> successListener) {
        long startTime = System.currentTimeMillis();
        coinApi.sendPlain(coinCode, jsonObject -> handleCoinArrayResponse(errorListener, successListener, jsonObject), error -> handleCoinArrayError(errorListener, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchCoinRecords(String coinCode,
                                 CallBackListener<JSONArray> successListener,
                                 CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        runIfLoggedIn(() -> requestCoinArray(coinCode, errorListener, successListener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * optJSONArray returns null when "data" is absent or not an array, and that null is delivered
     * to the success listener. For example, {"data":{}} yields null rather than an error.
     */
    private void handleCoinArrayResponse(CallBackErrorListener errorListener,
                                         CallBackListener<JSONArray> successListener,
                                         JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        JSONArray recordsArray = jsonObject.optJSONArray("data");
        deliverResult(recordsArray, errorListener, successListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleCoinArrayError(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the withdraw controller for withdraw options. The result is the "data" array, or null
     * when it is missing or not an array.
     */
    private void requestWithdrawList(String coinCode,
                                     CallBackErrorListener errorListener,
                                     CallBackListener<JSONArray> successListener) {
        long startTime = System.currentTimeMillis();
        withdrawController.getWithdrawOptions(coinCode, jsonObject -> handleWithdrawListResponse(errorListener, successListener, jsonObject), error -> handleWithdrawListError(errorListener, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The userId argument is passed on as the first argument of getWithdrawOptions. That is the
     * same parameter that requestWithdrawList names coinCode.
     */
    @Override
    public void fetchCoinTasks(String userId,
                               CallBackListener<JSONArray> successListener,
                               CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        runIfLoggedIn(() -> requestWithdrawList(userId, errorListener, successListener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same extraction as handleCoinArrayResponse: a missing or non-array "data" becomes a null
     * success result.
     */
    private void handleWithdrawListResponse(CallBackErrorListener errorListener,
                                            CallBackListener<JSONArray> successListener,
                                            JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        JSONArray recordsArray = jsonObject.optJSONArray("data");
        deliverResult(recordsArray, errorListener, successListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleWithdrawListError(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the withdraw controller for withdraw records for coinCode. Its reply is handled like
     * the other array requests.
     */
    private void requestWithdrawRecords(String coinCode,
                                        CallBackErrorListener errorListener,
                                        CallBackListener<JSONArray> successListener) {
        long startTime = System.currentTimeMillis();
        withdrawController.getWithdrawRecords(coinCode, jsonObject -> handleWithdrawRecordsResponse(errorListener, successListener, jsonObject), error -> handleWithdrawRecordsError(errorListener, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps onto getWithdrawRecords after login, with the listener order swapped.
     */
    @Override
    public void fetchCoinRewards(String coinCode,
                                 CallBackListener<JSONArray> successListener,
                                 CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        runIfLoggedIn(() -> requestWithdrawRecords(coinCode, errorListener, successListener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delivers the "data" array of withdraw records, or null when the field is missing or not an
     * array.
     */
    private void handleWithdrawRecordsResponse(CallBackErrorListener errorListener,
                                               CallBackListener<JSONArray> successListener,
                                               JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        JSONArray recordsArray = jsonObject.optJSONArray("data");
        deliverResult(recordsArray, errorListener, successListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleWithdrawRecordsError(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Binds a WeChat account after login. The result is a CommonResp built from the reply's code
     * field.
     */
    @Override
    public void submitCoinRequest(String coinCode, String param,
                                  CallBackListener<CommonResp> successListener,
                                  CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        runIfLoggedIn(() -> ensureWxBound(coinCode, param, successListener, errorListener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getService must return non-null here, because hasBindWxInfo is called on the result without
     * a check. runIfLoggedIn only runs this after the same lookup returned non-null. With an
     * existing WeChat binding, the bind request is sent directly. Otherwise WeChat authorisation
     * runs first with the application context, and the bind request follows only on result code 0.
     */
    private void ensureWxBound(String coinCode, String param,
                               CallBackListener successListener,
                               CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        IUserService userService = com.telmeno.core.base.services.ServiceLocator.getService(IUserService.class);
        if (userService.hasBindWxInfo()) {
            requestWxBind(coinCode, param, successListener, errorListener);
        } else {
            com.telmeno.core.adcore.core.AdCoreFunctions.authorizeWxLogin(com.telmeno.core.adcore.core.AdCoreFunctions.getApplication(), new IWxCallback() {
                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                    long startTime = System.currentTimeMillis();
                    // A null result and any non-zero result code both count as failure. An error
                    // is posted, and no bind request is made.
                    if (wxLoginResult == null || wxLoginResult.getResultCode() != 0) {
                        postError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678870L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    requestWxBind(coinCode, param, successListener, errorListener);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692773678870L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Left empty: only the authorisation result drives this flow, so the login and SDK
                // response callbacks start nothing.
                @Override
                public void loginCallback(WxUserLoginResult wxUserLoginResult) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692773678870L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResp(BaseResp baseResp) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692773678870L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends coinCode and param to bindWxAccount. The reply is reduced to its code in
     * handleWxBindResponse.
     */
    private void requestWxBind(String coinCode, String param,
                               CallBackListener successListener,
                               CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        withdrawController.bindWxAccount(coinCode, param, jsonObject -> handleWxBindResponse(errorListener, successListener, jsonObject), error -> handleWxBindError(errorListener, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a CommonResp from the reply's code with an empty message; a missing code becomes -2.
     * It is delivered through the success path whatever the code. A server-side rejection
     * therefore reaches the success listener and must be told apart by its code: {"code":0} gives
     * 0, and {} gives -2.
     */
    private void handleWxBindResponse(CallBackErrorListener errorListener,
                                      CallBackListener successListener,
                                      JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        int code = jsonObject.optInt("code", -2);
        CommonResp resp = new CommonResp(code, "");
        deliverResult(resp, errorListener, successListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only transport-level failures reach the error listener here; rejections carried in the
     * reply's code go through the success path.
     */
    private void handleWxBindError(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Binds a payout account after login. Type 1 uses the WeChat flow and type 2 the Ali flow. Any
     * other type does nothing, so neither listener is called.
     */
    @Override
    public void requestCommon(int type, String accountId, String note,
                              CallBackListener<CommonResp> successListener,
                              CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        runIfLoggedIn(() -> ensureAccountBound(type, accountId, note, successListener, errorListener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same precondition as ensureWxBound: the IUserService lookup must return non-null, because
     * its binding checks are called without a null test.
     */
    private void ensureAccountBound(int type, String accountId, String note,
                                    CallBackListener successListener,
                                    CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        IUserService userService = com.telmeno.core.base.services.ServiceLocator.getService(IUserService.class);
        // Type 1 mirrors ensureWxBound. An existing WeChat binding goes straight to the bind
        // request; otherwise authorisation must return code 0 first.
        if (type == 1) {
            if (userService.hasBindWxInfo()) {
                requestAccountBind(type, accountId, note, successListener, errorListener);
            } else {
                com.telmeno.core.adcore.core.AdCoreFunctions.authorizeWxLogin(com.telmeno.core.adcore.core.AdCoreFunctions.getApplication(), new IWxCallback() {
                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult wxLoginResult) {
                        long startTime = System.currentTimeMillis();
                        // A null or non-zero authorisation result ends the flow with an error and
                        // no bind request.
                        if (wxLoginResult == null || wxLoginResult.getResultCode() != 0) {
                            postError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1692773678870L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        requestAccountBind(type, accountId, note, successListener, errorListener);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678870L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Intentionally empty: the bind is triggered only from
                    // onWxLoginAuthorizeResult.
                    @Override
                    public void loginCallback(WxUserLoginResult wxUserLoginResult) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678870L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResp(BaseResp baseResp) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678870L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        } else if (type == 2) {
            // Type 2: an existing Ali binding skips straight to the bind request.
            if (userService.hasBindAliInfo()) {
                requestAccountBind(type, accountId, note, successListener, errorListener);
            } else {
                // Ali authorisation is given the current top activity rather than the application
                // context. When no activity is on top, the flow fails at once with an error, and
                // the return skips the authorisation call.
                if (ActivityUtils.getTopActivity() == null) {
                    postError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})), errorListener);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692773678871L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // On success, the login result is not read and the bind request follows. On
                // failure, the SDK's message s is appended to the posted error text.
                com.telmeno.core.adcore.core.AdCoreFunctions.authorizeAliLogin(ActivityUtils.getTopActivity(), new IAliCallback() {
                    @Override
                    public void onLoginSuccessful(com.telmeno.core.base.beans.ali.AliLoginResult aliLoginResult) {
                        long startTime = System.currentTimeMillis();
                        requestAccountBind(type, accountId, note, successListener, errorListener);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678870L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onLoginFailure(String s) {
                        long startTime = System.currentTimeMillis();
                        postError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{}) + s), errorListener);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692773678870L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends type, accountId and note to bindAccount. The reply is handled like the WeChat bind,
     * with code -2 when the field is absent.
     */
    private void requestAccountBind(int type, String accountId, String note,
                                    CallBackListener successListener,
                                    CallBackErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        withdrawController.bindAccount(type, accountId, note, jsonObject -> handleAccountBindResponse(errorListener, successListener, jsonObject), error -> handleAccountBindError(errorListener, error));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * As in handleWxBindResponse, every reply is reported as a success carrying the server code.
     * For example, {"code":5} arrives at onSuccess with code 5.
     */
    private void handleAccountBindResponse(CallBackErrorListener errorListener,
                                           CallBackListener successListener,
                                           JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        int code = jsonObject.optInt("code", -2);
        CommonResp resp = new CommonResp(code, "");
        deliverResult(resp, errorListener, successListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Transport failures of the account bind go to postError like all other failures.
     */
    private void handleAccountBindError(CallBackErrorListener errorListener, VolleyError error) {
        long startTime = System.currentTimeMillis();
        postError(error, errorListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every failure path in this class ends here. Delivery is handed to
     * ThreadDispatcher.postToMainThread instead of calling the listener directly.
     */
    private void postError(VolleyError volleyError, CallBackErrorListener listener) {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.postToMainThread(() -> deliverError(listener, volleyError));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null listener is skipped without any error. Otherwise the VolleyError is converted by
     * CommonResp.dealByVolleyError before onError is called.
     */
    private static void deliverError(CallBackErrorListener listener, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onError(CommonResp.dealByVolleyError(volleyError));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counterpart of postError for successes. The type parameter ties the result to the listener's
     * type: for example, a CoinConfig result for fetchCoinConfig, or a JSONArray for
     * fetchCoinRecords.
     */
    private <T> void deliverResult(T result, CallBackErrorListener errorListener, CallBackListener<T> successListener) {
        long startTime = System.currentTimeMillis();
        ThreadDispatcher.postToMainThread(() -> deliverSuccess(successListener, result));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a raw listener and an Object result, so no type check happens at this point. Callers
     * that pass raw-typed listeners, such as the bind handlers, get no compile-time check of the
     * result type.
     */
    private static void deliverSuccess(CallBackListener listener, Object result) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onSuccess(result);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692773678871L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder for the single instance. It is referenced only from getInstance, so it is loaded and
     * the repository built only when getInstance first reads the field.
     */
    private static class InstanceHolder {
        private static final CoinRepository instance = new CoinRepository();
    }
}
