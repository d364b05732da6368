package com.prilazo.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the SDK's values (every caller stores text) in the app's SharedPreferences. */
public class SPUtil {
	private static final String FILE_NAME = "jhzsdk";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	public static void put(Context context, String key, Object value) {
		sp(context).edit().putString(key, String.valueOf(value)).commit();
	}

	/** The stored value; the default when nothing is stored. */
	public static Object get(Context context, String key, Object defaultValue) {
		return sp(context).getString(key, (String) defaultValue);
	}
}
