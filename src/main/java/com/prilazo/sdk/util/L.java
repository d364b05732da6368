/*
 * Sends info and error messages to Android's Log, info by default under the tag from
 * JhzSDKContent.
 */
package com.prilazo.sdk.util;

import android.util.Log;

import com.prilazo.sdk.content.JhzSDKContent;

/** Log shorthand. */
public class L {
	public static void i(String msg) {
		Log.i(JhzSDKContent.TAG, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
