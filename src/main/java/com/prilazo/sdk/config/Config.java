/*
 * Collects the endpoint addresses used by the SDK's requests. All but one are built at class load
 * by appending a path to SERVER_URL.
 */
package com.prilazo.sdk.config;

public class Config {
	/**
	 * Base for every endpoint below except register_web, which is a complete address on its own.
	 */
	public static final String SERVER_URL = "https://mc.gameserver.example";
	public static final String SERVER_URL_DEBUG = "http://192.168.0.150:8080";

	/** 登录 */
	public final static String login = SERVER_URL + "/mc/userController/login";

	/** 注册 */
	public final static String register = SERVER_URL
			+ "/mc/userController/register";

	/** 登出 */
	public final static String logout = SERVER_URL
			+ "/mc/userController/logout";

	/** 修改密码 */
	public final static String modifyPwd = SERVER_URL
			+ "/mc/userController/modifyPwd";

	/** 获取验证码 */
	public final static String logincode = SERVER_URL
			+ "/mc/code/login/verifyCode";

	/** 注册网址 */
	public final static String register_web = "https://www.gameserver.example/user/register/game/1.html";
	
	/**配置表下载*/
	public final static String configDown = SERVER_URL + "/mc/game/configDown";
	
	/**资源文件*/
	public final static String gameresource = SERVER_URL + "/mc/game/resources";
	
	/**检查更新*/
	public final static String update = SERVER_URL + "/mc/appController/update";
}
