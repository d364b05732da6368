/*
 * Server base addresses and the login service endpoints. SERVER selects the release address, and
 * every endpoint is built by appending a path to SERVER.
 */
package com.briralix.www.bkklogin.datas;

/**
 * 网络地址配置
 */

public interface Config {

    //服务器测试地址
    String SERVER_URL_DEBUG = "http://debug.login-service.example:8090";
    //服务器正式地址
    String SERVER_URL = "https://mc.login-service.example";

    String SERVER=SERVER_URL;

    //登入地址
    String LOGIN = SERVER + "/mc/userController/login";
    //注册地址
    String REGISTER = SERVER + "/mc/userController/register";
    //重置密码
    String RESET_PSWURL = SERVER + "/mc/userController/resetPwd";
    //验证邮箱
    String EMAIL_VERIFICATIONUTL = SERVER + "/mc/userController/sendEmail";
    //快捷注册
    String FAST_REGISTER = SERVER + "/mc/userController/fastRegister";
}
