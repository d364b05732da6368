/*
 * Tests NoneStatic's overlay: addWebView adds a page with a jsObj script interface and a close
 * text to the activity, and both the page's answer and the close text hide the overlay.
 */
package com.prilazo.sdk.util;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testsupport.Js;
import testsupport.SdkAppCase;

import static org.junit.Assert.assertEquals;

/** NoneStatic's overlay: a page whose script answers to Unity, and a close text. */
public class NoneStaticTest extends SdkAppCase {

    @Test
    public void thePagesAnswerGoesToUnityAndHidesTheOverlay() throws Exception {
        new NoneStatic(activity).addWebView();
        WebView web = newest(WebView.class);
        // Js.call reaches only methods marked @JavascriptInterface; HtmlcallJava2 returns its
        // argument unchanged.
        assertEquals("name,pw", Js.call(web, "HtmlcallJava2", "name,pw"));
        // Unlike the login dialog's page, this overlay passes the raw "name,pw" text to Unity with
        // no JSON or hashing.
        assertEquals("_UserInput.Login(name,pw)", lastUnityMessage());
        // The toast puts a fixed prefix before the text the page sent.
        assertEquals("注册成功:name,pw", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ((View) web.getParent()).getVisibility());
    }

    @Test
    public void theCloseTextHidesTheOverlay() {
        new NoneStatic(activity).addWebView();
        // The close text is the overlay's second child, after the WebView.
        TextView close = (TextView) ((ViewGroup) newest(WebView.class).getParent()).getChildAt(1);
        assertEquals("返回", close.getText().toString());
        close.performClick();
        assertEquals(View.GONE, ((View) close.getParent()).getVisibility());
    }
}
