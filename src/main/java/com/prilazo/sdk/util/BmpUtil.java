package com.prilazo.sdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

public class BmpUtil {
	/** Decodes the stream and scales the bitmap to width x height; null when it is no image. */
	public static Bitmap getBitmapFromStream(InputStream stream, int width, int height) {
		Bitmap bitmap = BitmapFactory.decodeStream(stream);
		if (bitmap == null) {
			return null;
		}
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
