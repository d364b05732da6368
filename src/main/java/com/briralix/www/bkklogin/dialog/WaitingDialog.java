/*
 * Shows the signed-in user for two seconds before reporting a finished login. show() first saves
 * the credentials from BkkLogin to preferences. It then schedules a task that dismisses the
 * dialog, writes the account's string form to a file and calls
 * BkkLogin.MyOnLoginClick.LoginComplete with BkkLogin.accountBean. Tapping change account or
 * change password cancels that task, so the callback fires only when the user does nothing.
 */
package com.briralix.www.bkklogin.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.briralix.www.bkklogin.BkkLogin;
import com.briralix.www.bkklogin.utils.LogUtil;
import com.briralix.www.bkklogin.utils.SPUtils;
import com.briralix.www.bkklogin.utils.filesUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Describe:等待界面
 */
public class WaitingDialog extends BaseDialog {
    private static final String TAG = WaitingDialog.class.getSimpleName();
    private Timer timer;

    public WaitingDialog(Activity context) {
        super(context);
    }

    @Override
    protected void initUI(View view) {
        TextView tvUserName = fID(view, BkkLogin.getCompentID("id", "et_username"));
        TextView tvChangeAccount = fID(view, BkkLogin.getCompentID("id", "tv_change_account"));
        tvChangeAccount.setOnClickListener(onClickListener);
        TextView tvChangePassword = fID(view, BkkLogin.getCompentID("id", "tv_change_password"));
        tvChangePassword.setOnClickListener(onClickListener);

        // Filled from BkkLogin.userName, which the login paths set before calling
        // BkkLogin.Waiting().
        tvUserName.setText(BkkLogin.userName);
    }

    //保存账号后进行2秒倒计时，结束后回调登录完成
    @Override
    public void show() {
        SPUtils.setUserName(mContext, BkkLogin.userName);
        SPUtils.setUserPsw(mContext, BkkLogin.Password);
        // A cancelled Timer cannot be reused, so a new one is created each time the dialog is
        // shown.
        if (timer == null) {
            timer = new Timer();
        } else {
            timer.cancel();
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread after 2000 ms; BkkLogin.accountBean must be non-null
                // here or toString() throws.
                LogUtil.logD(TAG, "定时器！！！！！" + BkkLogin.accountBean.toString());
                dismiss();
                filesUtil.setFilesString(mContext, BkkLogin.accountBean.toString());
                if (BkkLogin.MyOnLoginClick != null) {
                    BkkLogin.MyOnLoginClick.LoginComplete(BkkLogin.accountBean);
                }

            }
        }, 2000);
        super.show();
    }

    @Override
    protected int getLayout() {
        return BkkLogin.getCompentID("layout", "waiting_dialog");
    }

    //取消倒计时，同时根据点击的控件进行对应的操作
    @Override
    protected void Click(int id) {
        // Cancelling first stops the pending completion whichever link was tapped.
        timer.cancel();
        if (id == BkkLogin.getCompentID("id", "tv_change_account")) {
            dismiss();
            BkkLogin.SignIn();
        }
        //打开修改密码界面
        if (id == BkkLogin.getCompentID("id", "tv_change_password")) {
            dismiss();
            reserPasswordDialog reserPasswordDialog = new reserPasswordDialog(mContext);
            reserPasswordDialog.show();
        }
    }

}
