/*
 * Demo screen whose buttons drive JhzSDK: on creation it stores itself and initializes the SDK,
 * and xUtils binds the layout fields and routes each button click to a handler. Login and register
 * read the two text fields and pass callbacks. The callbacks post their toasts to the UI thread
 * through mActivity, which therefore has to be set before any click.
 */
package com.prilazo.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.prilazo.sdk.callback.JhzRegisterCallBack;
import com.prilazo.sdk.util.L;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_main)
public class MainActivity0 extends BaseActivity {
    /**
     * Set in onCreate and read by the register callbacks and by LoginCallback; it is null until
     * then.
     */
    Activity mActivity = null;
    @ViewInject(R.id.edit_username)
    EditText edit_username;
    @ViewInject(R.id.btn_register)
    Button btn_register;//注册
    @ViewInject(R.id.edit_password)
    EditText edit_password;//密码
    @ViewInject(R.id.btn_login)
    Button btn_login;//登录
    @ViewInject(R.id.btn_update)
    Button btn_update;//更新
    @ViewInject(R.id.btn_down)
    Button btn_down;//下载
    @ViewInject(R.id.btn_web)
    Button btn_web;//webView
    private WebView mWebView=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        JhzSDK.Init(this);
        Log.i("test", "初始化后的unityActivity:" + this);
    }

    @Event(R.id.btn_down)
    private void down(View v) {
        JhzSDK.revive("http://www.demo-site.example");
    }

    @Event(R.id.btn_web)
    private void web(View v) {
        L.i("down", "点击 加载webview");
        JhzSDK.loadWebView();
    }

    @Event(R.id.btn_update)
    private void update(View v) {
        JhzSDK.update();
    }

    @Event(R.id.btn_register)
    private void btn_reg(View v) {
        // The username is checked first, so with both fields empty only the username message
        // shows; registration runs only when both are non-empty.
        if (TextUtils.isEmpty(edit_username.getText().toString())) {
            Toast.makeText(mActivity, "用户不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edit_password.getText().toString())) {
            Toast.makeText(mActivity, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            register(edit_username.getText().toString(), edit_password.getText().toString(), "19910101",
                    "nicheng", edit_username.getText().toString(), edit_username.getText().toString() + "@qq.com");
        }
    }

    @Event(R.id.btn_login)
    private void login(View v) {
        // Unlike registration, login sends whatever the fields hold, including empty strings.
        JhzSDK.login(edit_username.getText().toString(), edit_password.getText().toString(), new LoginCallback(this));
    }

    private void register(String userName, String password, String birthYMD, String nickName, String mobile, String email) {
        JhzSDK.register(userName, password, birthYMD, nickName, mobile, email, new JhzRegisterCallBack() {

            @Override
            public void onFinish(final String result) {
                Log.i("test", "注册成功:" + result);
                // The result parameter is final so the posted runnable can read it when it later
                // runs on the UI thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, "注册成功:" + result, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(String e) {
                Log.i("test", "注册网络请求失败:" + e);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, "注册失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
