/*
 * Password recovery dialog. sendEmail sends the entered user name through HttpDateRequst.sendEmail
 * and keeps the code returned in the response's data field. toResetPwd compares the typed code
 * with that stored code on the device, and on a match opens reserPasswordDialog for that user.
 * waitingUI disables every input and shows the progress bar while a request is pending, and each
 * exit path of sendEmail turns it off again. The back button closes this dialog and reopens
 * sign-in through BkkLogin.
 */
package com.briralix.www.bkklogin.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.briralix.www.bkklogin.BkkLogin;
import com.briralix.www.bkklogin.net.HttpDateRequst;
import com.briralix.www.bkklogin.net.OKManager;
import com.briralix.www.bkklogin.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码
 */

public class ForgetPasswordDialog extends BaseDialog {


    private Button btBack;
    private Button btVerification;
    private Button btSubmit;
    private EditText etUserName;
    private EditText etVerification;
    private ProgressBar mPb;
    private String mEmailCode;
    private String name;

    public ForgetPasswordDialog(Activity context) {
        super(context);
    }

    @Override
    protected void initUI(View view) {
        // Ids are resolved by name at run time, so the layout must define each of these names.
        etUserName = fID(view,BkkLogin.getCompentID("id", "et_username"));
        etVerification = fID(view,BkkLogin.getCompentID("id", "et_verification"));
        mPb = fID(view,BkkLogin.getCompentID("id", "progressBar"));
        btBack = fID(view,BkkLogin.getCompentID("id", "bt_back"));
        btBack.setOnClickListener(onClickListener);

        btVerification = fID(view,BkkLogin.getCompentID("id", "bt_vrification"));
        btVerification.setOnClickListener(onClickListener);

        btSubmit = fID(view,BkkLogin.getCompentID("id", "bt_submit"));
        btSubmit.setOnClickListener(onClickListener);
        // Starts with the controls enabled and the progress bar hidden.
        waitingUI(false);
    }

    @Override
    public void show() {
        // Prefilling must wait until super.show, because the views only exist once initDialog has
        // inflated the layout.
        super.show();
        if (BkkLogin.userName != null && BkkLogin.userName != "") {
            etUserName.setText(BkkLogin.userName);
        }
    }

    @Override
    protected int getLayout() {
        return BkkLogin.getCompentID("layout", "forget_password_dialog");
    }

    @Override
    protected void Click(int id) {
        // Each branch resolves its id by reflection on every tap. The ids are distinct, so at most
        // one branch runs.
        if (id == BkkLogin.getCompentID("id", "bt_back")) {
            dismiss();
            BkkLogin.SignIn();
        }
        if (id == BkkLogin.getCompentID("id", "bt_submit")) {
            toResetPwd();
        }
        if (id == BkkLogin.getCompentID("id", "bt_vrification")) {
            sendEmail();
        }
    }

    /**
     * mEmailCode stays null until a send succeeds. For example, if the server returned "123456"
     * and the user types " 123456 ", trimming makes the values equal and the reset dialog opens.
     */
    private void toResetPwd() {
        String validation = etVerification.getText().toString().trim();
        if (mEmailCode == null) {
            showToast("Please get verification code");
        }else if (validation.equals(mEmailCode)) {
            dismiss();
            reserPasswordDialog reserPasswordDialog = new reserPasswordDialog(mContext);
            // Passes the name captured at the last sendEmail call, not the current text in the
            // field.
            reserPasswordDialog.show(name);
        }else{
            showToast( "Verification code error");
        }
    }

    /**
     * true locks every button and field and shows the progress bar; false reverses both.
     */
    private void waitingUI(boolean f) {
        btBack.setEnabled(!f);
        btVerification.setEnabled(!f);
        btSubmit.setEnabled(!f);

        etUserName.setEnabled(!f);
        etVerification.setEnabled(!f);
        if (f) {
            mPb.setVisibility(View.VISIBLE);
        } else {
            mPb.setVisibility(View.GONE);
        }
    }

    private void sendEmail() {
        // The UI is locked before validation, so the empty-name branch must unlock it again.
        waitingUI(true);
        name = etUserName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            waitingUI(false);
            showToast("The user name can not be empty");
        } else {
            // A false return is treated as a network error right away, and the UI is unlocked
            // without waiting for any callback.
            boolean b = HttpDateRequst.sendEmail(mContext, name, new OKManager.FuncJson() {
                @Override
                public void onFailure() {
                    waitingUI(false);
                    showToast("Send failure");
                }

                @Override
                public void onResponse(JSONObject jsonObject) throws JSONException {
                    // Comparing the string form accepts result given as either the number 1 or the
                    // string "1". A missing key throws JSONException out of onResponse.
                    if (jsonObject.get("result").toString().equals("1")) {
                        // The cast requires data to be a JSON string; any other type throws
                        // ClassCastException.
                        mEmailCode = (String) jsonObject.get("data");
                        Toast.makeText(mContext,"Send success, enter the authentication code", Toast.LENGTH_SHORT).show();
                        LogUtil.logE("sendEmail", "返回的邮箱验证码");
                    }else{
                        showToast("Send failure");
                    }
                    // Runs after both the success and the failure branch, so the controls come
                    // back either way.
                    waitingUI(false);
                }
            });
            if (!b) {
                waitingUI(false);
                Toast.makeText(mContext, "Network Error", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
