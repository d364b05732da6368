/*
 * Passes error and debug messages with the caller's tag straight to Android's Log.
 */
package com.briralix.www.bkklogin.utils;

import android.util.Log;

public class LogUtil {
    public static void logE(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logD(String tag, String msg) {
        Log.d(tag, msg);
    }
}
