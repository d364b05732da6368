/*
 * Shows a short success toast, using the activity held by the LoginCallback that posts this
 * runnable to the UI thread.
 */
package com.prilazo.sdk;

import android.widget.Toast;

class LoginSuccessRunnable implements Runnable {
    final LoginCallback callback;

    LoginSuccessRunnable(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity.mActivity, "登录成功", Toast.LENGTH_SHORT).show();
    }
}
