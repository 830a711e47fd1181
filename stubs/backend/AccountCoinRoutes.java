package backend;

import com.syvetor.basis.utils.CipherUtils;
import com.telmeno.core.encode.AESUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import unnamed.ConfigProvider;

/**
 * The account, coin and withdraw part of the backend stand-in (see {@link BackendServer}). It keeps its users, coin
 * balances, coin records and bound withdraw accounts in memory and answers in the JSON envelope {code, msg, data}:
 * /api/user/login (the ad head's user of a device), /api/user/info (the app's user of a device, by its appid),
 * /api/user/vip (its VIP state: no purchase is made here, so none is VIP), /coin/config/list (the coin tasks), /coin/operate (type 1 adds,
 * type 2 spends the AES-encrypted amount; code 1 where the balance is short), /coin/records, /withdraw/bind, and
 * /api/ad/config (the ad positions' configs, the settings' ad.positions); /api/user/alipay/auth (the Alipay auth info
 * for the device, encrypted as the app's requests are), /api/user/cdid (the device's cdid taken), /coin/config (one
 * coin task), /withdraw/options (100, 500 and 1000 coins, each enabled where the code's balance covers it),
 * /withdraw/records (the coins spent of the code),
 * /api/device/activate (the device's activation: the channel the request sends; no install is attributed to a campaign
 * here, so each is of a natural channel, with no winning idea) and /api/device/tracker (the ad trackers' values, kept
 * with the requests).
 */
final class AccountCoinRoutes {
    private static final JSONArray COIN_TASKS = new JSONArray();
    private static final Map<String, Double> balances = new HashMap<>();
    private static final Map<String, JSONArray> records = new HashMap<>();
    private static final Map<String, JSONObject> bound = new HashMap<>();

    static {
        try {
            COIN_TASKS.put(new JSONObject().put("coinCode", "sign_in").put("name", "签到").put("coin", 10));
            COIN_TASKS.put(new JSONObject().put("coinCode", "video").put("name", "看视频").put("coin", 50));
        } catch (JSONException ignored) {
        }
    }

    private AccountCoinRoutes() {
    }

    /** The envelope's text for a routed path, or null where the path is not one of these. */
    static synchronized String answer(String path, String sent) {
        try {
            JSONObject body = sent.isEmpty() ? new JSONObject() : new JSONObject(sent);
            Object data;
            switch (path) {
                case "/api/user/login":
                    String user = "user-" + body.optString("appid", "device");
                    data = new JSONObject().put("userId", user).put("aliBound", bound.containsKey("2"))
                            .put("wxBound", bound.containsKey("1"));
                    break;
                case "/api/user/info":
                    data = new JSONObject().put("userId", "user-" + body.getString("appid"));
                    break;
                case "/api/user/vip":
                    body.getString("appid");
                    data = new JSONObject().put("vip", false).put("expireTime", 0);
                    break;
                case "/coin/config/list":
                    data = COIN_TASKS;
                    break;
                case "/coin/operate":
                    JSONObject op = new JSONObject(AESUtils.decrypt(body.getString("data")));
                    String code = op.getString("code");
                    double coin = op.getDouble("coin");
                    double balance = balances.getOrDefault(code, 0d);
                    if (op.getInt("type") == 2 && balance < coin) return envelope(1, "not enough coins", null);
                    balance += op.getInt("type") == 2 ? -coin : coin;
                    balances.put(code, balance);
                    records.computeIfAbsent(code, k -> new JSONArray())
                            .put(new JSONObject().put("type", op.getInt("type")).put("coin", coin).put("balance", balance));
                    data = new JSONObject().put("balance", balance).put("actualCoin", coin);
                    break;
                case "/coin/records":
                    data = records.getOrDefault(body.optString("code"), new JSONArray());
                    break;
                case "/api/ad/config":
                    data = new JSONArray(ConfigProvider.getInstance().getConfig().text("ad.positions", "[]"));
                    break;
                case "/api/device/activate":
                    data = new JSONObject().put("isNatureChannel", true).put("activityChannel", body.getString("channel"))
                            .put("winningIdea", "");
                    break;
                case "/api/device/tracker":
                    data = new JSONObject().put("trackerId", body.getInt("trackerId"));
                    break;
                case "/withdraw/bind":
                    bound.put(String.valueOf(body.getInt("type")), body);
                    data = body;
                    break;
                case "/api/user/alipay/auth":
                    String target = "target_id=" + body.getString("appid");
                    byte[] info = CipherUtils.encrypt(target.getBytes(StandardCharsets.UTF_8), 3);
                    data = new JSONObject().put("authInfo", Base64.getEncoder().encodeToString(info));
                    break;
                case "/api/user/cdid":
                    data = new JSONObject().put("userId", "user-" + body.getString("appid"))
                            .put("cdid", body.getString("cdid"));
                    break;
                case "/coin/config":
                    String task = body.getString("code");
                    data = null;
                    for (int i = 0; i < COIN_TASKS.length(); i++) {
                        if (COIN_TASKS.getJSONObject(i).getString("coinCode").equals(task)) data = COIN_TASKS.get(i);
                    }
                    if (data == null) return envelope(1, "no coin task " + task, null);
                    break;
                case "/withdraw/options":
                    double have = balances.getOrDefault(body.getString("code"), 0d);
                    JSONArray options = new JSONArray();
                    for (int cost : new int[]{100, 500, 1000}) {
                        options.put(new JSONObject().put("coin", cost).put("enabled", have >= cost));
                    }
                    data = options;
                    break;
                case "/withdraw/records":
                    JSONArray spent = new JSONArray();
                    JSONArray all = records.getOrDefault(body.getString("code"), new JSONArray());
                    for (int i = 0; i < all.length(); i++) {
                        if (all.getJSONObject(i).getInt("type") == 2) spent.put(all.get(i));
                    }
                    data = spent;
                    break;
                default:
                    return null;
            }
            return envelope(0, "ok", data);
        } catch (JSONException | RuntimeException e) {
            return envelope(400, "bad request: " + e.getMessage(), null);
        }
    }

    private static String envelope(int code, String msg, Object data) {
        try {
            return new JSONObject().put("code", code).put("msg", msg).put("data", data == null ? JSONObject.NULL : data).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
