/*
 * Lets the user set a new password for an account name taken when the dialog is shown, then logs
 * in with it. resetPwd checks that both entries are non-empty and equal, then sends the MD5 hash
 * through HttpDateRequst.resetPSW. On result 1 it stores the new plain password in BkkLogin and
 * preferences before calling the local signIn. waitingUI is the busy switch, and it is released on
 * each outcome of the reset request. Once the follow-up login runs, a failure dismisses this
 * dialog and reopens the sign-in screen, while success opens the waiting screen.
 */
package com.briralix.www.bkklogin.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.briralix.www.bkklogin.BkkLogin;
import com.briralix.www.bkklogin.datas.AccountBean;
import com.briralix.www.bkklogin.net.HttpDateRequst;
import com.briralix.www.bkklogin.net.OKManager;
import com.briralix.www.bkklogin.utils.GsonUtils;
import com.briralix.www.bkklogin.utils.LogUtil;
import com.briralix.www.bkklogin.utils.MD5Utils;
import com.briralix.www.bkklogin.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class reserPasswordDialog extends BaseDialog {

    private static final String TAG = reserPasswordDialog.class.getSimpleName();
    /**
     * Account whose password is reset; it is set by show() or show(String), so one of them must
     * run before resetPwd.
     */
    private String mName;
    private Button btModify, btCancel;
    private EditText etNewPassword, etConfirmPass;
    private ProgressBar mPb;

    public reserPasswordDialog(Activity context) {
        super(context);
    }

    @Override
    protected void initUI(View view) {
        etNewPassword = fID(view, BkkLogin.getCompentID("id", "et_new_password"));
        etConfirmPass = fID(view, BkkLogin.getCompentID("id", "et_confirm_pas"));

        mPb = fID(view, BkkLogin.getCompentID("id", "progressBar"));
        btCancel = fID(view, BkkLogin.getCompentID("id", "bt_cancel"));
        btCancel.setOnClickListener(onClickListener);
        btModify = fID(view, BkkLogin.getCompentID("id", "bt_modify"));
        btModify.setOnClickListener(onClickListener);

        waitingUI(false);
    }

    @Override
    public void show() {
        super.show();
        // Takes the name of the current login, as when the dialog is opened from the waiting
        // screen.
        mName = BkkLogin.userName;
    }

    public void show(String userName) {
        super.show();
        // Uses the given name instead of BkkLogin.userName.
        mName = userName;
    }

    @Override
    protected int getLayout() {
        return BkkLogin.getCompentID("layout", "reset_password_dialog");
    }

    @Override
    protected void Click(int id) {
        if (id == BkkLogin.getCompentID("id", "bt_cancel")) {
            dismiss();
            BkkLogin.SignIn();
        }
        if (id == BkkLogin.getCompentID("id", "bt_modify")) {
            resetPwd();
        }
    }

    private void resetPwd() {
        // Locks the form before the checks; each branch below unlocks it or leaves that to the
        // request callbacks.
        waitingUI(true);
        // Both entries are trimmed, so " abc " and "abc" count as matching.
        String newPSW1 = etNewPassword.getText().toString().trim();
        String newPSW2 = etConfirmPass.getText().toString().trim();

        if (TextUtils.isEmpty(newPSW1) || TextUtils.isEmpty(newPSW2)) {
            showToast("Password cannot be empty");
            waitingUI(false);
        } else if (newPSW1.equals(newPSW2)) {
            // Only the hash is sent; the plain newPSW1 is kept for BkkLogin and preferences after
            // success.
            String psw = MD5Utils.encode(newPSW1);
            boolean started = HttpDateRequst.resetPSW(mContext, mName, psw, new OKManager.FuncJson() {
                @Override
                public void onFailure() {
                    waitingUI(false);
                    showToast("The request failed, please try again");
                }

                @Override
                public void onResponse(JSONObject jsonObject) throws JSONException {
                    // The form is unlocked as soon as any reply arrives; the follow-up login does
                    // not lock it again.
                    waitingUI(false);
                    LogUtil.logE("jsonObject_result", jsonObject.toString());
                    String result = jsonObject.get("result").toString();

                    if (result.equals("1")) {
                        BkkLogin.userName = mName;
                        BkkLogin.Password = newPSW1;
                        SPUtils.setUserName(mContext, BkkLogin.userName);
                        SPUtils.setUserPsw(mContext, BkkLogin.Password);
                        // The new password is hashed here because signIn sends its argument
                        // unchanged.
                        signIn(mName, MD5Utils.encode(newPSW1));
                    } else {
                        showToast("The request failed, please try again");
                    }
                }
            });
            // Nothing was sent, so no callback will release the form.
            if (!started) {
                waitingUI(false);
                showToast("Please make sure network has been opened");
            }

        } else {
            waitingUI(false);
            showToast("Two input password does not match");
        }
    }

    private void waitingUI(boolean f) {
        btCancel.setEnabled(!f);
        btModify.setEnabled(!f);
        etConfirmPass.setEnabled(!f);
        etNewPassword.setEnabled(!f);
        if (f) {
            mPb.setVisibility(View.VISIBLE);
        } else {
            mPb.setVisibility(View.GONE);
        }
    }


    //使用用户名和加密后的密码进行登录操作，登录成功后保存账号信息并进入等待界面
    private void signIn(String userName, String password) {
        boolean started = HttpDateRequst.signIn(mContext, userName, password, new OKManager.FuncJson() {
            @Override
            public void onFailure() {
                showToast("Login failed, please try again");
                dismiss();
                BkkLogin.SignIn();
            }

            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                String json = GsonUtils.GsonString(jsonObject);
                LogUtil.logE("json", json);
                String result = jsonObject.get("result").toString();
                if (result.equals("1")) {
                    Object user = jsonObject.get("user");
                    AccountBean mAccountBean = GsonUtils.GsonToBean(user.toString(), AccountBean.class);
                    LogUtil.logE(TAG, "登录完成" + mAccountBean.toString());
                    BkkLogin.accountBean = mAccountBean;
                    dismiss();
                    BkkLogin.Waiting();
                } else {
                    showToast("Login failed, please try again");
                    dismiss();
                    BkkLogin.SignIn();
                }
            }
        });
        if (!started) {
            showToast("Login failed, please try again");
            dismiss();
            BkkLogin.SignIn();
        }

    }
}
