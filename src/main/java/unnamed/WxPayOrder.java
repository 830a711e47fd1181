package unnamed;

/** A WeChat pay order as the backend hands it out. */
public class WxPayOrder {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
