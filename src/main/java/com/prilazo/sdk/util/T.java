/*
 * Shows a short toast of the given text in the given context.
 */
package com.prilazo.sdk.util;

import android.content.Context;
import android.widget.Toast;

/** Toast shorthand. */
public class T {
	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
