/*
 * Callback pair for a registration outcome, given as an error message or a result string.
 */
package com.prilazo.sdk.callback;

public interface JhzRegisterCallBack {
	public void onError(String msg);
	public void onFinish(String result);
}
