package com.telmeno.core.support.net.decode;

/** Login of a game account by password or by the code (token) of an earlier login. */
public class GameAccountLoginRequest {
    private String userName;
    private String password;
    private String code;

    public GameAccountLoginRequest(String userName, String password, String code) {
        this.userName = userName;
        this.password = password;
        this.code = code;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public String getCode() {
        return code;
    }
}
