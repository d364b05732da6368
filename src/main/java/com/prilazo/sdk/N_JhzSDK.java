/*
 * Shows a full-screen WebView over a host activity for a web registration page and relays the
 * credentials the page sends back. The activity and context are static, so every instance shares
 * whichever activity was last passed to the constructor or init, and addWebView needs one set
 * first. addWebView builds the overlay on the UI thread. The page then calls HtmlcallJava2 through
 * the "jsObj" bridge, which forwards the username and the MD5 of the password as JSON to
 * JhzSDK.callUnity and tears the overlay down, as the exit button also does.
 */
package com.prilazo.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.prilazo.sdk.util.BmpUtil;
import com.prilazo.sdk.util.L;

import org.json.JSONObject;
import org.xutils.common.util.MD5;

import java.io.InputStream;

public class N_JhzSDK {
    private static Activity unityActivity = null;
    private static Context unityContext = null;
    /**
     * Set inside addWebView's UI-thread runnable and read later by the bridge and the exit button;
     * a second addWebView call overwrites them, so they refer only to the latest overlay.
     */
    WebView webView;
    RelativeLayout relativeLayout1;

    public N_JhzSDK(Context context) {
        unityContext = context;
        // The cast throws ClassCastException if the context passed in is not an Activity.
        unityActivity = (Activity) context;
    }

    public void init(Context context) {
        unityContext = context;
        unityActivity = (Activity) context;
    }

    //添加webview
    @SuppressLint("JavascriptInterface")
    public void addWebView() {
        // Views must be created on the UI thread, so all construction is posted and addWebView
        // returns before the overlay exists.
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                L.i("down", "加载view开始");
                RelativeLayout relativeLayout = new RelativeLayout(unityActivity);
                RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp1.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                //取出bitmap
                Bitmap bitmap = null;
                AssetManager assetManager = unityActivity.getAssets();
                InputStream inputStream = null;
                try {
                    inputStream = assetManager.open("login/exit.png");
                    // If the asset cannot be opened or decoded the exception is only printed,
                    // bitmap stays null and the exit image is left without a picture.
                    bitmap = BmpUtil.getBitmapFromStream(inputStream, 188, 188);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ImageView exit = new ImageView(unityActivity);
                exit.setScaleType(ImageView.ScaleType.MATRIX);
                if (bitmap != null) {
                    exit.setImageBitmap(bitmap);
                } else {
                    L.i("test", "bitmap为空");
                }
                WindowManager.LayoutParams mLayoutParams_close = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                        0, 0, PixelFormat.TRANSPARENT);
                webView = new WebView(unityActivity);
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDefaultTextEncodingName("utf-8");
                webView.setClickable(true);
                webView.setBackgroundColor(Color.BLACK);
                webView.setSaveEnabled(false);
                webView.loadUrl("https://www.demo-site.example/user/register/game/1.html");
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        Log.i("test", "加载中当前进度:" + newProgress);
                        // The spinner starts only on a progress report of exactly 10, and is ended
                        // on any report of 100 or more.
                        if (newProgress == 10) {
                            JhzSDK.startJuhua("Loading....");
                        }
                        unityActivity.setTitle("Loading...");
                        unityActivity.setProgress(newProgress);
                        if (newProgress >= 100) {
                            JhzSDK.endJuhua();
                        }
                    }
                });
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        L.i("test", "页面加载成功");
                        // Registers the same "jsObj" bridge again after each finished page, in
                        // addition to the registration made before the page loads.
                        webView.addJavascriptInterface(new getHtmlObject(unityActivity), "jsObj");
                    }
                });
                //加载回调
                webView.addJavascriptInterface(new getHtmlObject(unityActivity), "jsObj");
                WindowManager.LayoutParams mLayoutParams_WEB = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT, 0, 0, PixelFormat.TRANSPARENT);
                webView.setLayoutParams(mLayoutParams_WEB);
                relativeLayout.setLayoutParams(mLayoutParams_WEB);
                // Local copy lets the click listener keep this WebView even if a later addWebView
                // call replaces the field; the container is still read from the field.
                WebView wb = webView;
                relativeLayout1 = relativeLayout;
                exit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hides and detaches the container before destroying the WebView, then
                        // notifies JhzSDK of the close; a failure in that notification is only
                        // printed.
                        wb.setVisibility(View.GONE);
                        relativeLayout1.setVisibility(View.GONE);
                        ((ViewGroup) relativeLayout1.getParent()).removeView(relativeLayout1);
                        wb.destroy();
                        try {
                            JhzSDK.loadwebview_exit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                        0, 0, PixelFormat.TRANSPARENT);
                mLayoutParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
                mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                mLayoutParams.x = 100;
                mLayoutParams.y = 300;
                // The WebView is added first so the exit image, added second with lp1, draws over
                // it at the container's top right.
                relativeLayout.addView(webView);
                relativeLayout.addView(exit, lp1);
                // addContentView places the container inside the activity's own content view, over
                // the existing layout.
                unityActivity.addContentView(relativeLayout, mLayoutParams);
            }
        });
    }


    /**
     * Exposed to page JavaScript as "jsObj"; bridge methods are called on a WebView background
     * thread, so HtmlcallJava2 posts its UI work to the activity.
     */
    public class getHtmlObject {
        Context mContxt;

        public getHtmlObject(Context c) {
            mContxt = c;
        }

        @JavascriptInterface
        public String HtmlcallJava2(final String param) {
            Log.i("test", "收到参数");
            unityActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String result = "";
                    try {
                        //处理解析过程
                        String username = param.substring(0, param.lastIndexOf(","));
                        String password = param.substring(param.lastIndexOf(",") + 1, param.length());
                        //password进行md5后,通知Unity
                        String pass_md5 = MD5.md5(password);
                        JSONObject jb = new JSONObject();
                        jb.put("userName", username);
                        jb.put("password", pass_md5);
                        result = jb.toString();
                        Log.i("test", "处理过的username:" + username);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //否则不发消息
                    if (!result.equals("") && result != null) {
                        JhzSDK.callUnity(result);
                    }
                    webView.setVisibility(View.GONE);
                    relativeLayout1.setVisibility(View.GONE);
                    ((ViewGroup) relativeLayout1.getParent()).removeView(relativeLayout1);
                    webView.destroy();
                }
            });
            // Returns the raw param to the page at once, before the posted work has run.
            return param;
        }

        @JavascriptInterface
        public void fun2(String param) {
            // Echoes the page's argument in a short toast through the context given at
            // construction.
            Toast.makeText(mContxt, "fun2:" + param, Toast.LENGTH_SHORT).show();
        }
    }

}
