/*
 * Receives the outcome of a login started from MainActivity0 and logs the user's name and id on
 * success. It shows a success or failure toast by posting a runnable to the activity's UI thread.
 */
package com.prilazo.sdk;

import com.prilazo.sdk.bean.JhzUser;
import com.prilazo.sdk.callback.JhzLoginCallBack;
import com.prilazo.sdk.util.L;

class LoginCallback implements JhzLoginCallBack {
    final MainActivity0 activity;

    LoginCallback(MainActivity0 activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish(JhzUser user) {
        // The toast is posted to the UI thread because this callback may run elsewhere; the user
        // is logged only after posting.
        activity.mActivity.runOnUiThread(new LoginSuccessRunnable(this));
        L.i("test", "进入登录成功:" + user.getUserName());
        L.i("test", "进入登录成功:" + user.getUserId());
    }

    @Override
    public void onError(String s) {
        L.i("test", "进入登录失败:" + s);
        activity.mActivity.runOnUiThread(new LoginFailRunnable(this));
    }
}
