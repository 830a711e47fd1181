/*
 * A plain bean for a registration request: user name, password, real name and ID card number, each
 * set through its own setter. Every field stays null until it is set, and the bean does no
 * checking, so validating the values is up to the code that fills it.
 */
package com.telmeno.core.support.net.decode;

/** Registration of a game account with the real name and ID card number. */
public class GameAccountRegisterRequest {
    private String userName;
    private String password;
    private String realname;
    private String idcard;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
}
