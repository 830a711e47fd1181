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
}
