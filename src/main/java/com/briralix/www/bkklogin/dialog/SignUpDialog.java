/*
 * Collects an email, a user name and a password for a new account, checks them locally, and posts
 * the registration with an MD5-hashed password. judge maps the server's numeric result to a
 * message. On success it saves the credentials and logs straight in with the password that was
 * already hashed. The fields userName, password and md5Psw carry the submitted values from
 * signUp() to the asynchronous judge and signIn calls. Login failures after a successful
 * registration send the user back to the sign-in screen instead of unlocking this form.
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
import com.briralix.www.bkklogin.datas.SignUpBean;
import com.briralix.www.bkklogin.net.HttpDateRequst;
import com.briralix.www.bkklogin.net.OKManager;
import com.briralix.www.bkklogin.utils.GsonUtils;
import com.briralix.www.bkklogin.utils.LogUtil;
import com.briralix.www.bkklogin.utils.MD5Utils;
import com.briralix.www.bkklogin.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:注册界面
 */
public class SignUpDialog extends BaseDialog {
    private static final String TAG = SignUpDialog.class.getSimpleName();
    private EditText etEmail, etUserName, etPassword;
    private Button btSubmit, btBack;
    private ProgressBar mPb;
    /**
     * Hash of the last submitted password, reused for the login after registration so it is not
     * hashed twice.
     */
    private String md5Psw;
    /**
     * Plain values from the last submit; they are saved to BkkLogin and preferences only when
     * registration succeeds.
     */
    private String userName, password;

    public SignUpDialog(Activity context) {
        super(context);
    }

    @Override
    protected void initUI(View view) {
        etEmail = fID(view, BkkLogin.getCompentID("id", "et_email"));
        etUserName = fID(view, BkkLogin.getCompentID("id", "et_username"));
        etPassword = fID(view, BkkLogin.getCompentID("id", "et_password"));

        mPb = fID(view, BkkLogin.getCompentID("id", "progressBar"));
        btBack = fID(view, BkkLogin.getCompentID("id", "bt_back"));
        btBack.setOnClickListener(onClickListener);
        btSubmit = fID(view, BkkLogin.getCompentID("id", "bt_submit"));
        btSubmit.setOnClickListener(onClickListener);

        // Starts idle, with the controls enabled and the progress bar hidden.
        signUp(false);
    }

    @Override
    protected int getLayout() {
        return BkkLogin.getCompentID("layout", "sign_up_dialog");
    }

    @Override
    protected void Click(int id) {
        if (id == BkkLogin.getCompentID("id", "bt_back")) {
            dismiss();
            BkkLogin.SignIn();
        }
        if (id == BkkLogin.getCompentID("id", "bt_submit")) {
            // Locks the form first; the rejected and failed paths in signUp() and judge() unlock
            // it again.
            signUp(true);
            signUp();
        }
    }

    /**
     * Busy switch: true disables all five controls and shows the progress bar, false does the
     * reverse.
     */
    private void signUp(boolean f) {
        LogUtil.logD(TAG, "f=" + f);
        btBack.setEnabled(!f);
        btSubmit.setEnabled(!f);
        etEmail.setEnabled(!f);
        etPassword.setEnabled(!f);
        etUserName.setEnabled(!f);
        if (f) {
            mPb.setVisibility(View.VISIBLE);
        } else {
            mPb.setVisibility(View.GONE);
        }
    }

    //判断账号、用户名和密码是不是空，密码是不是符合格式。判断完成有结果后根据result结果进行信息提示
    private void signUp() {
        // These values are not trimmed, unlike on sign-in, so a password of six spaces passes the
        // length check.
        String email = etEmail.getText().toString();
        userName = etUserName.getText().toString();
        password = etPassword.getText().toString();
        LogUtil.logD(TAG, "登录：" + "email=" + email + ";userName=" + userName);
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            signUp(false);
            showToast("Email/username/password is empty, please input");
        } else if (userName.length() < 3) {
            signUp(false);
            showToast("Enter the user name is too short, please enter again");
        } else if (password.length() < 6) {
            signUp(false);
            showToast("Enter the password is too short, please enter again");
        } else {
            md5Psw = MD5Utils.encode(password);
            boolean started = HttpDateRequst.signUp(mContext, email, userName, md5Psw, new OKManager.FuncJson() {
                @Override
                public void onFailure() {
                    signUp(false);
                    showToast("Registration failed");

                }

                @Override
                public void onResponse(JSONObject jsonObject) throws JSONException {
                    LogUtil.logE("jsonObject", jsonObject.toString());
                    String json = GsonUtils.GsonString(jsonObject);
                    // The Gson form of the JSONObject nests the reply under nameValuePairs, so
                    // result is read from there.
                    SignUpBean mJsonBean = GsonUtils.GsonToBean(json, SignUpBean.class);
                    LogUtil.logE("result", "" + mJsonBean.nameValuePairs.result);
                    judge(mJsonBean.nameValuePairs.result);
                }
            });
            // started false means nothing was sent and no callback will unlock the form.
            if (!started) {
                signUp(false);
                showToast("Registration failed");
            }
        }
    }

    /**
     * 根据注册账号result的结果进行信息提示，并根据注册成功跳转到相应的页面
     *
     * @param result 网络请求结果值
     */
    private void judge(int result) {
        // The codes are 1 success, 0 generic failure, 2 data error, 3 email taken, 4 user name
        // taken and 5 bad email format; any other value shows no message and leaves the form
        // locked.
        if (1 == result) {
            BkkLogin.userName = userName;
            BkkLogin.Password = password;
            SPUtils.setUserName(mContext, BkkLogin.userName);
            SPUtils.setUserPsw(mContext, BkkLogin.Password);
            // md5Psw is passed because this signIn sends the password as given, without hashing it
            // again.
            signIn(userName, md5Psw);
        } else if (0 == result) {
            signUp(false);
            showToast("Registration failed");
        } else if (2 == result) {
            signUp(false);
            showToast("Data error");
        } else if (3 == result) {
            signUp(false);
            showToast("Email has been registered");
        } else if (4 == result) {
            showToast("The user name has been registered");
            signUp(false);
        } else if (5 == result) {
            showToast("Email address format is not correct");
            signUp(false);
        }
    }

    //使用用户名和加密后的密码进行登录操作，登录成功后保存账号信息并进入等待界面
    private void signIn(String userName, String password) {
        boolean started = HttpDateRequst.signIn(mContext, userName, password, new OKManager.FuncJson() {
            @Override
            public void onFailure() {
                showToast("Login failed, please try again");
                // On failure the sign-in screen is opened, which now holds the credentials just
                // saved; this dialog is not dismissed on this path.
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
                    BkkLogin.SignIn();
                }
            }
        });
        if (!started) {
            showToast("Login failed, please try again");
            BkkLogin.SignIn();
        }

    }
}
