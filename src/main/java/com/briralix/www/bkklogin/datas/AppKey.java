/*
 * String keys used to store app data and the saved credentials.
 */
package com.briralix.www.bkklogin.datas;

/**
 * 存数据的键名
 */

public interface AppKey {

    String APPINFO = "MakevLove";

    String USER_NAME="user_name";

    String USER_PSW="user_psw";
}
