/*
 * Callback pair through which a login reports either an error message or the parsed JhzUser.
 */
package com.prilazo.sdk.callback;

import com.prilazo.sdk.bean.JhzUser;

public interface JhzLoginCallBack {
	public void onError(String msg);
	public void onFinish(JhzUser user);
}
