/*
 * Shows a web page as an overlay inside the host Activity. addWebView builds, on the UI thread, a
 * RelativeLayout holding a JavaScript-enabled WebView and a text view that acts as a close
 * control, and attaches it with addContentView. The page can call the object from getHtmlObject
 * under the name "jsObj"; its HtmlcallJava2 forwards its argument to JhzSDK.callUnity, shows a
 * toast and hides the overlay. The Activity and context are static, so every instance uses the one
 * from the most recent constructor call. The webView and relativeLayout1 fields are set in
 * addWebView and later read by the close handler and by the JavaScript callback.
 */
package com.prilazo.sdk.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prilazo.sdk.JhzSDK;

public class NoneStatic {

    private static Activity unityActivity;
    private static Context unityContext;
    WebView webView;
    RelativeLayout relativeLayout1;

    /**
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public NoneStatic(Context context) {
        unityContext = context;
        unityActivity = (Activity) context;
    }

    @SuppressLint("JavascriptInterface")
    public void addWebView() {
        unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RelativeLayout relativeLayout = new RelativeLayout(unityActivity);
                TextView textView = new TextView(unityActivity);
                textView.setText("\u8fd4\u56de");
                textView.setTextSize(28);
                textView.setBackgroundColor(Color.WHITE);
                textView.setTextColor(Color.BLACK);
                // setHeight and setWidth take pixels, so the bar is a fixed 88 by 720 pixels
                // whatever the screen density.
                textView.setHeight(88);
                textView.setWidth(720);

                webView = new WebView(unityActivity);
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setDefaultTextEncodingName("utf-8");
                // exposed to the page's scripts as "jsObj"
                webView.addJavascriptInterface(getHtmlObject(), "jsObj");
                webView.setClickable(true);
                webView.setSaveEnabled(false);
                webView.loadUrl("https://192.168.0.150/user/register/game/1.html");
                // Every progress update sets the title to "Loading..." again, and it switches to a
                // fixed title only once progress reaches 100.
                webView.setWebChromeClient(new WebChromeClient() {
                    public void onProgressChanged(WebView view, int progress) {
                        unityActivity.setTitle("Loading...");
                        unityActivity.setProgress(progress);
                        if (progress >= 100) {
                            unityActivity.setTitle("jhz");
                        }
                    }

                });

                // the text view acts as a close button for the overlay
                final WebView wb = webView;
                // Kept in a field so that the JavaScript callback can hide the same container
                // later.
                relativeLayout1 = relativeLayout;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wb.setVisibility(View.GONE);
                        relativeLayout1.setVisibility(View.GONE);
                    }
                });
                // The text view is added after the WebView, so it draws on top of it; neither has
                // layout rules, so both sit at the top-left.
                relativeLayout.addView(webView);

                relativeLayout.addView(textView);
                WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        0, 0, PixelFormat.TRANSPARENT);
                mLayoutParams.flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                mLayoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
                mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
                mLayoutParams.x = 100;
                mLayoutParams.y = 300;
                // The overlay joins the Activity's own content view, above the views already
                // there.
                unityActivity.addContentView(relativeLayout, mLayoutParams);
            }
        });


    }

    private Object getHtmlObject() {
        Object insertObj = new Object() {


            @JavascriptInterface
            public String HtmlcallJava() {
                return ("Html call Java");
            }

            @JavascriptInterface
            public String HtmlcallJava2(final String Param) {
                Log.i("test", "\u6536\u5230\u53c2\u6570:" + Param);
                unityActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JhzSDK.callUnity(Param);
                        Toast.makeText(unityActivity, "\u6ce8\u518c\u6210\u529f:" + Param, Toast.LENGTH_SHORT).show();
                        webView.setVisibility(View.GONE);
                        relativeLayout1.setVisibility(View.GONE);
                    }
                });
                return (Param);
            }

            @JavascriptInterface
            public void JavacallHtml() {
                Log.i("test", "java call");
            }
        };
        return insertObj;
    }
}
