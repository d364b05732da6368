/*
 * Runs the sign-in dialog. It binds the form, checks the typed credentials, posts them with an
 * MD5-hashed password through HttpDateRequst, and on success stores the returned account in
 * BkkLogin and opens the waiting screen. The boolean overload signIn(f) is the one switch for the
 * busy state, and the request outcomes call it to unlock the form. Saved credentials in
 * BkkLogin.userName and BkkLogin.Password start an automatic login in showSignIn, with a timer
 * that shows the dialog only if the request is still running after one second. Quick registration
 * passes the server-issued account into the same login path.
 */
package com.briralix.www.bkklogin.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.briralix.www.bkklogin.BkkLogin;
import com.briralix.www.bkklogin.datas.AccountBean;
import com.briralix.www.bkklogin.datas.SignUpBean;
import com.briralix.www.bkklogin.net.HttpDateRequst;
import com.briralix.www.bkklogin.net.OKManager;
import com.briralix.www.bkklogin.utils.GsonUtils;
import com.briralix.www.bkklogin.utils.LogUtil;
import com.briralix.www.bkklogin.utils.MD5Utils;
import com.briralix.www.bkklogin.utils.SignUpIntantBean;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:登录界面
 */
public class SignInDialog extends BaseDialog {
    private static final String TAG = SignInDialog.class.getSimpleName();
    private EditText teName, tePassword;
    private Button btSignIn, btSignUp, btQuickLogin;
    private ProgressBar mPb;
    private TextView tvForgetPassword;
    /**
     * Delayed show for the automatic login; signIn(false) cancels it once a request outcome
     * arrives.
     */
    private Timer timer;

    public SignInDialog(Activity context) {
        super(context);
    }

    @Override
    protected void initUI(View view) {
        teName = fID(view, BkkLogin.getCompentID("id", "et_name"));
        tePassword = fID(view, BkkLogin.getCompentID("id", "et_password"));

        mPb = fID(view, BkkLogin.getCompentID("id", "progressBar"));
        btSignIn = fID(view, BkkLogin.getCompentID("id", "bt_sign_in"));
        btSignIn.setOnClickListener(onClickListener);
        btSignUp = fID(view, BkkLogin.getCompentID("id", "bt_sign_up"));
        btSignUp.setOnClickListener(onClickListener);
        btQuickLogin = fID(view, BkkLogin.getCompentID("id", "bt_quick_login"));
        btQuickLogin.setOnClickListener(onClickListener);
        tvForgetPassword = fID(view, BkkLogin.getCompentID("id", "tv_forget_password"));
        tvForgetPassword.setOnClickListener(onClickListener);

        // Starts the form idle, with the controls enabled and the progress bar hidden.
        signIn(false);
    }

    //快速登录，首先判断有没有保存上次登录用户名和密码，如果保存就直接进行自动登录操作，如果没有就跳转登录/注册界面
    public void showSignIn() {
        // If either saved credential is missing there is no automatic login, so the form is shown
        // for manual entry.
        if (BkkLogin.userName == null) {
            show();
        } else if (BkkLogin.Password == null) {
            show();
        } else {
            // A cancelled java.util.Timer cannot schedule new tasks, so a fresh one replaces any
            // earlier timer.
            if (timer == null) {
                timer = new Timer();
            } else {
                timer.cancel();
                timer = new Timer();
            }
            // The TimerTask runs on the timer's own thread, so showing and locking the dialog is
            // posted back to the UI thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    LogUtil.logD(TAG, "定时器！！！！！");
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            show();
                            signIn(true);
                        }
                    });
                }
            }, 1000);
            // The login starts at once; if it ends within the 1000 ms delay, signIn(false) cancels
            // the timer and the dialog is never shown.
            signIn(BkkLogin.userName, BkkLogin.Password);
        }
    }

    @Override
    public void show() {
        super.show();
        if (BkkLogin.userName != null && BkkLogin.userName != "") {
            teName.setText(BkkLogin.userName);
        }
        if (BkkLogin.Password != null && BkkLogin.Password != "") {
            tePassword.setText(BkkLogin.Password);
        }
    }

    @Override
    protected int getLayout() {
        return BkkLogin.getCompentID("layout", "sign_in_dialog");
    }

    @Override
    protected void Click(int id) {
        if (id == BkkLogin.getCompentID("id", "bt_sign_in")) {
            // The form is locked before the check; signIn() unlocks it again on empty input, and
            // the request callbacks unlock it once a reply arrives.
            signIn(true);
            signIn();
        }
        if (id == BkkLogin.getCompentID("id", "bt_sign_up")) {
            LogUtil.logD(TAG, "点击了注册");
            dismiss();
            BkkLogin.SignUp();
        }
        if (id == BkkLogin.getCompentID("id", "bt_quick_login")) {
            LogUtil.logD(TAG, "点击了快速注册");
            fastRegister();
        }
        if (id == BkkLogin.getCompentID("id", "tv_forget_password")) {
            LogUtil.logD(TAG, "点击了忘记密码");
            dismiss();
            BkkLogin.ForgetPasswrod();
        }
    }

    //快速注册，注册成功后使用返回的账号和密码登录
    private void fastRegister() {
        signIn(true);
        // started is false when the request could not be sent, so no callback will come and the
        // form is unlocked below.
        boolean started = HttpDateRequst.signUpInstant(mContext, new OKManager.FuncString() {
            @Override
            public void onFailure() {
                signIn(false);
                showToast("Please make sure network has been opened");
            }

            @Override
            public void onResponse(String result) {
                LogUtil.logD(TAG, "快速注册返回");
                SignUpBean beanResult = GsonUtils.GsonToBean(result, SignUpBean.class);
                // A result of 1 means success; the same JSON is then parsed a second time into
                // SignUpIntantBean to read the issued userName and passWord.
                if (1 == beanResult.result) {
                    SignUpIntantBean mIntentBean = GsonUtils.GsonToBean(result, SignUpIntantBean.class);
                    // The busy state stays on because the login request carries the flow on from
                    // here.
                    signIn(mIntentBean.userName, mIntentBean.passWord);
                } else {
                    signIn(false);
                    showToast("Registration failed, please try again");
                }
            }
        });
        if (!started) {
            signIn(false);
            showToast("Please make sure network has been opened");
        }
    }

    /**
     * 控制控件是否可用、以及ProgressBar是否可见
     *
     * @param f true=不可用并显示ProgressBar，false=可用并隐藏ProgressBar
     */
    private void signIn(boolean f) {
        // Unlocking also cancels any pending automatic show, since a result has now arrived.
        if (!f) {
            if (timer != null) {
                timer.cancel();
            }
            // When btQuickLogin is still null, show() is called here before the view fields below
            // are used.
            if (btQuickLogin == null) {
                show();
            }
        }
        LogUtil.logE(TAG, "调用线程1=" + Thread.currentThread().getId());
        LogUtil.logD(TAG, "f=" + f);
        teName.setEnabled(!f);
        tePassword.setEnabled(!f);
        btSignIn.setEnabled(!f);
        btSignUp.setEnabled(!f);
        btQuickLogin.setEnabled(!f);
        tvForgetPassword.setEnabled(!f);
        if (f) {
            mPb.setVisibility(View.VISIBLE);
        } else {
            mPb.setVisibility(View.GONE);
        }
    }

    //对登录账号和密码进行基本判断，account和password不能为空
    private void signIn() {
        // Both values are trimmed, so input made only of spaces counts as empty.
        String name = teName.getText().toString().trim();
        String password = tePassword.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            signIn(false);
            Toast.makeText(mContext, "The user name can not be empty", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password)) {
            signIn(false);
            Toast.makeText(mContext, "Password cannot be empty", Toast.LENGTH_SHORT).show();
        } else {
            signIn(name, password);
        }
    }

    //使用用户名和密码进行登录操作，登录成功后保存账号信息并进入等待界面
    private void signIn(String userName, String password) {
        // The plain password is kept in BkkLogin before the request, so show() can refill the
        // fields after a failure; only the MD5 form is sent.
        BkkLogin.userName = userName;
        BkkLogin.Password = password;
        String md5Psw = MD5Utils.encode(password);
        boolean started = HttpDateRequst.signIn(mContext, userName, md5Psw, new OKManager.FuncJson() {
            @Override
            public void onFailure() {
                showToast("Login failed, please try again");
                signIn(false);
            }

            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                String json = GsonUtils.GsonString(jsonObject);
                LogUtil.logE("json", json);
                // result is read as a string, so a numeric 1 and the text "1" both count as
                // success; a missing key makes get throw JSONException out of the callback.
                String result = jsonObject.get("result").toString();
                if (result.equals("1")) {
                    Object user = jsonObject.get("user");
                    AccountBean mAccountBean = GsonUtils.GsonToBean(user.toString(), AccountBean.class);
                    LogUtil.logE(TAG, "登录完成" + mAccountBean.toString());
                    // The account is stored in BkkLogin before dismissing, because the waiting
                    // screen reads BkkLogin.accountBean when its timer fires.
                    BkkLogin.accountBean = mAccountBean;
                    signIn(false);
                    dismiss();
                    BkkLogin.Waiting();
                } else {
                    showToast("Login failed, please try again");
                    signIn(false);
                }
            }
        });
        // No request was sent, so no callback will unlock the form; it is unlocked here without a
        // message.
        if (!started) {
            signIn(false);
        }
    }

}
