/*
 * Result codes the server puts in a reply's result field. Callers compare them after toString(),
 * so a JSON number 1 and the string "1" both match SUCCESS.
 */
package com.prilazo.sdk.content;

public class JhzMessage {
	/** 成功 */
	public static final String SUCCESS = "1";
	/** 失败 */
	public static final String FAILED = "0";
	/** 请求数据存在,比如注册时,邮箱长度,用户名长度 */
	public static final String ERROR_DATA = "2";
	/** 邮箱被注册过了 */
	public static final String ERROR_EMAILED = "3";
	/** 用户名重复 */
	public static final String ERROR_USERED = "4";

	/** 邮箱格式错误 */
	public static final String ERROR_EMAILFORMAT = "5";

}
