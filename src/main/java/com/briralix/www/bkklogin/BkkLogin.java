/*
 * Static entry point for a dialog-based login flow. init stores the host Activity once, loads the
 * saved user name and password through SPUtils and opens the sign-in dialog. After that, SignIn,
 * SignUp, Waiting and ForgetPasswrod each build a fresh dialog on the UI thread, and all of them
 * rely on mActivity having been set by init. reset clears the Activity so that init can run again.
 * getCompentID looks up resource ids by name through reflection on the host package's R classes,
 * which is how every dialog finds its layouts and views.
 */
package com.briralix.www.bkklogin;

import android.app.Activity;
import android.content.Context;

import com.briralix.www.bkklogin.datas.AccountBean;
import com.briralix.www.bkklogin.dialog.ForgetPasswordDialog;
import com.briralix.www.bkklogin.dialog.SignInDialog;
import com.briralix.www.bkklogin.dialog.SignUpDialog;
import com.briralix.www.bkklogin.dialog.WaitingDialog;
import com.briralix.www.bkklogin.utils.LogUtil;
import com.briralix.www.bkklogin.utils.SPUtils;
import com.briralix.www.bkklogin.utils.filesUtil;

public class BkkLogin {

    public static AccountBean accountBean;
    public static String userName;
    public static String Password;
    private static Activity mActivity;

    private static final String TAG = BkkLogin.class.getSimpleName();

    /**
     * The null check runs inside the posted runnable, so calls made before reset show the sign-in
     * dialog only the first time.
     */
    public static void init(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.logE(TAG,"init="+mActivity);
                if (mActivity == null) {
                    mActivity = activity;
                    userName = SPUtils.getUserName(mActivity);
                    Password = SPUtils.getUserPsw(mActivity);
                    LogUtil.logE(TAG, "调用线程=" + Thread.currentThread().getId());
                    SignInDialog signInDialog = new SignInDialog(mActivity);
                    signInDialog.showSignIn();
                }
            }
        });
    }

    /**
     * Needs init to have run first, because a null mActivity throws NullPointerException here.
     * Each call creates a new dialog and does not dismiss any dialog already showing.
     */
    public static void SignIn() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SignInDialog signInDialog = new SignInDialog(mActivity);
                LogUtil.logE(TAG, "SignIn");
                signInDialog.show();
            }
        });
    }

    public static void SignUp() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SignUpDialog signUpDialog = new SignUpDialog(mActivity);
                LogUtil.logE(TAG, "SignUp");
                signUpDialog.show();
            }
        });
    }

    public static void Waiting() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WaitingDialog waitingDialog = new WaitingDialog(mActivity);
                LogUtil.logE(TAG, "Waiting");
                waitingDialog.show();
            }
        });
    }

    public static void ForgetPasswrod() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ForgetPasswordDialog forgetPasswordDialog = new ForgetPasswordDialog(mActivity);
                LogUtil.logE(TAG, "ForgetPasswrod");
                forgetPasswordDialog.show();
            }
        });
    }


    /**
     * A single static slot holds the listener, so a second setLoginClick replaces the first one.
     */
    public static OnLoginClick MyOnLoginClick;

    public static void setLoginClick(OnLoginClick onLoginClick) {
        MyOnLoginClick = onLoginClick;
    }

    public interface OnLoginClick {
        void LoginComplete(AccountBean accountBean);
    }

    public static void cancelLoginClick() {
        MyOnLoginClick = null;
    }

    /**
     * Clears only the account and the Activity; userName, Password and MyOnLoginClick keep their
     * values.
     */
    public static void reset() {
        accountBean=null;
        mActivity=null;
    }

    /**
     * For example, className "id" and idName "rl" load the class "<package>.R$id" and read its
     * static int field rl. The argument to getInt is ignored because the field is static. Any
     * failure is logged and 0 is returned.
     */
    public static int getCompentID(String className, String idName) {
        int id = 0;
        try {
            Class<?> cls = Class.forName(mActivity.getPackageName() + ".R$" + className);
            id = cls.getField(idName).getInt(cls);
        } catch (Exception e) {
            LogUtil.logE("Error", "缺少"+idName+"文件!");
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Writes a fixed test string through filesUtil.
     */
    public static void text(Context context) {
        filesUtil.setFilesString(context, "1=(测试的数据)");
    }
}
