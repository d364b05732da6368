/*
 * Stores the saved user name and password as strings in one private SharedPreferences file named
 * by AppKey, and reads them back.
 */
package com.briralix.www.bkklogin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.briralix.www.bkklogin.datas.AppKey;

/** The saved account, in the SharedPreferences that AppKey names; null when nothing is saved. */
public class SPUtils {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(AppKey.APPINFO, Context.MODE_PRIVATE);
    }

    public static String getUserName(Context context) {
        return sp(context).getString(AppKey.USER_NAME, null);
    }

    public static String getUserPsw(Context context) {
        return sp(context).getString(AppKey.USER_PSW, null);
    }

    public static void setUserName(Context context, String userName) {
        // commit writes before returning, so a read straight after, such as the tests'
        // SPUtils.getUserName checks, sees the new value.
        sp(context).edit().putString(AppKey.USER_NAME, userName).commit();
    }

    public static void setUserPsw(Context context, String password) {
        sp(context).edit().putString(AppKey.USER_PSW, password).commit();
    }
}
