package unnamed;

/** The result of a login load: the account data the callers read. */
public class LoadResult {
    public String userId;
    public String token;
    public String phone;
    public String code;
    public String nickname;
    public String avatar;
    public String channel;
    /** The sign-in platform's user info, in the order WeixinAuthHelper reads it. */
    public String firstInfo;
    public String secondInfo;
    public String thirdInfo;
    public String fourthInfo;
    public String fifthInfo;
    public String sixthInfo;
    public String seventhInfo;
    public String eighthInfo;
    public String ninthInfo;
    public String tenthInfo;
    public String eleventhInfo;
}
