/*
 * Static helpers for the account endpoints: each method checks connectivity, builds a small form
 * of string fields and hands it with the caller's callback to the shared OKManager instance. The
 * server's reply reaches the caller only through that callback. The returned boolean only says
 * whether the request was handed to OKManager, not whether the account action succeeded. No state
 * is kept between calls, so the methods can be called in any order.
 */
package com.briralix.www.bkklogin.net;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.briralix.www.bkklogin.utils.LogUtil;
import com.briralix.www.bkklogin.utils.NetUtil;

import java.util.LinkedHashMap;

public class HttpDateRequst {
    private static final String TAG = HttpDateRequst.class.getSimpleName();
    /**
     * 登录方法
     *
     * @param context  上下文
     * @param userName 用户名
     * @param psw      密码
     * @param callBack 回调
     *
     * @return  表示网络是否链接正常
     */
    public static boolean signIn(Context context, String userName, String psw, OKManager.FuncJson callBack) {
        //判断网络是否连接
        boolean isSent = false;
        // This check alone decides the return value; with no network nothing is sent and the
        // method returns false.
        if (NetUtil.isNetworkConnected(context)) {
            //要提交的数据
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            // Sign-in always sends type "1"; signUp sends no type field.
            params.put("type", "1");
            params.put("userName", userName);
            params.put("password", psw);

            // Only key names are logged, for example [type, userName, password], so the values
            // stay out of the log.
            Log.e("params", params.keySet().toString());
            String signInUrl = "https://api.example/mc/userController/login";
            LogUtil.logE("NetUtil", signInUrl);
            // A true return below means only that this call was made; whether the login worked is
            // known only once callBack receives the reply.
            OKManager.getInstance().sendComplexForm(signInUrl, params, callBack);

            isSent = true;
        } else {
            // Only signIn and signUp tell the user about a missing network; the other methods
            // return false without a toast.
            Toast.makeText(context, "Network Error", Toast.LENGTH_SHORT).show();
        }
        return isSent;
    }
    /**
     *
     * 注册的方法
     * @param context
     * @param email
     * @param userName
     * @param psw
     * @param callBack
     * @return
     */
    public static boolean signUp(Context context, String email, String userName, String psw, OKManager.FuncJson callBack) {

        boolean isSent = false;
        if (NetUtil.isNetworkConnected(context)) {
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("userName", userName);
            params.put("password", psw);
            // LinkedHashMap keeps insertion order, so the fields iterate as userName, password,
            // email.
            params.put("email", email);

            Log.e("params", params.keySet().toString());
            String signUpUrl = "https://api.example/mc/userController/register";
            LogUtil.logE("NetUtil", signUpUrl);
            OKManager.getInstance().sendComplexForm(signUpUrl, params, callBack);

            isSent = true;
        } else {
            Toast.makeText(context, "Network Error", Toast.LENGTH_SHORT).show();
        }
        return isSent;

    }

    /**
     * 自动注册的接口
     *
     * @param context
     * @param callBack
     * @return
     */
    public static boolean signUpInstant(Context context, OKManager.FuncString callBack) {
        boolean isSent = false;
        if (NetUtil.isNetworkConnected(context)) {
            LogUtil.logE("signUpInstant", "https://api.example/mc/userController/fastRegister");
            String signUpInstantUrl = "https://api.example/mc/userController/fastRegister";
            // This request carries no parameters, and its reply goes to a FuncString callback
            // rather than the FuncJson used by the other methods.
            OKManager.getInstance().asyncJsonStringByURL(signUpInstantUrl, callBack);


            isSent = true;
        }
        // With no network this returns false without showing a toast.
        return isSent;
    }

    /**
     * 发送邮件
     * @param context
     * @param userName
     * @param callback
     * @return
     */
    public static boolean sendEmail(Context context,String userName,  OKManager.FuncJson callback) {

        boolean isSent = false;
        if (NetUtil.isNetworkConnected(context)) {
            String sendEmailUrl = "https://api.example/mc/userController/sendEmail";
            LogUtil.logE("sendEmailUrl",sendEmailUrl);
            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            // The user name is the only field this request sends.
            params.put("userName", userName);

            OKManager.getInstance().sendComplexForm(sendEmailUrl, params, callback);
            isSent = true;
        }
        return isSent;
    }

    /**
     * 重置密码
     * @param context
     * @param UserName
     * @param newPsw
     * @param callBack
     * @return
     */
    public static boolean resetPSW(Context context, String UserName, String newPsw, OKManager.FuncJson callBack){

        boolean isSent = false;
        if (NetUtil.isNetworkConnected(context)) {

            String resetPswURL = "https://api.example/mc/userController/resetPwd";

            LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();
            params.put("userName", UserName);
            // The new password goes under the key "pwd", not "password" as in signIn and signUp.
            params.put("pwd", newPsw);

            OKManager.getInstance().sendComplexForm(resetPswURL, params, callBack);

            isSent = true;
        }
        return isSent;
    }

}
