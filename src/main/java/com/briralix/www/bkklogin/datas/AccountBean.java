package com.briralix.www.bkklogin.datas;

/**
 * The signed-in account, the "user" object of the server's answer.
 */
public class AccountBean {
    public String userId;
    public String userName;
    public String email;

    @Override
    public String toString() {
        return "AccountBean{userId=" + userId + ", userName=" + userName + ", email=" + email + "}";
    }
}
