package com.prilazo.sdk.util;

import android.content.Context;

/** Finds the app's resources by name. */
public class ResUtil {
	private final Context context;

	private ResUtil(Context context) {
		this.context = context;
	}

	public static ResUtil getInstance(Context context) {
		return new ResUtil(context);
	}

	/** The layout's id, or 0 when the app has no layout of that name. */
	public int getLayoutId(String name) {
		return context.getResources().getIdentifier(name, "layout", context.getPackageName());
	}
}
