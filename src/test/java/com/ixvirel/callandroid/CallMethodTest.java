/*
 * Tests the static and instance calls Unity makes on CallMethod: the sums and messages that are
 * toasted, the alert that finishes the activity, and the web page whose answer is sent to Unity
 * and whose close link hides it.
 */
package com.ixvirel.callandroid;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Js;
import testsupport.SdkAppCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bridge's calls from Unity, after the app's start has run CallMethod.init. */
public class CallMethodTest extends SdkAppCase {

    /**
     * Runs everything queued on the main looper first, so that toasts posted by these calls have
     * been shown before the latest is read.
     */
    private static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void addReturnsAndToastsTheSumAndMessagesAreToasted() {
        assertEquals(5, CallMethod.add(2, 3));
        assertEquals("5", toast());
        assertEquals(7, new CallMethod().add0(3, 4));
        assertEquals("7", toast());
        CallMethod.showMessage("static");
        assertEquals("static", toast());
        new CallMethod().showMessage0("instance");
        assertEquals("instance", toast());
    }

    @Test
    public void showAlertViewShowsMsgAlertAndItsButtonFinishesTheActivity() {
        CallMethod.showAlertView();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Leave the game?", shadowOf(alert).getMessage().toString());
        // Pressing the positive button must finish the hosting activity.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        new CallMethod().showAlertView0();
        shadowOf(Looper.getMainLooper()).idle();
        // The instance variant shows a different alert, with the message 000.
        assertEquals("000", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void loadWebViewOpensThePageWhoseAnswerGoesToUnity() throws Exception {
        CallMethod.loadWebView();
        WebView web = newest(WebView.class);
        // The page's HtmlcallJava2 returns its argument, passes it to Unity as _UserInput.Login,
        // toasts it and hides the WebView.
        assertEquals("hello", Js.call(web, "HtmlcallJava2", "hello"));
        assertEquals("_UserInput.Login(hello)", lastUnityMessage());
        assertEquals("注册成功:hello", toast());
        assertEquals(View.GONE, web.getVisibility());

        CallMethod.loadWebView();
        // On the second page the close text is the second child of the WebView's parent, and
        // clicking it hides that whole parent.
        TextView close = (TextView) ((ViewGroup) newest(WebView.class).getParent()).getChildAt(1);
        assertEquals("返回", close.getText().toString());
        close.performClick();
        assertEquals(View.GONE, ((View) close.getParent()).getVisibility());
    }
}
