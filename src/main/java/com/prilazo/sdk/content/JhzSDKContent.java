/*
 * Holds one shared public string constant, TAG.
 */
package com.prilazo.sdk.content;

public class JhzSDKContent {
	public static final String TAG="JhzSDK";

}
