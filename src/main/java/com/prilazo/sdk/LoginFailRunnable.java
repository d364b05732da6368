/*
 * Shows a short failure toast, reaching the activity through the LoginCallback that posted this
 * runnable to the UI thread.
 */
package com.prilazo.sdk;

import android.widget.Toast;

class LoginFailRunnable implements Runnable {
    final LoginCallback callback;

    LoginFailRunnable(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity.mActivity, "登录失败", Toast.LENGTH_SHORT).show();
    }
}
