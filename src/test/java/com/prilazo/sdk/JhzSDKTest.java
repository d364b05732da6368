/*
 * Tests JhzSDK's static calls as Unity makes them: the revive page, login and register with their
 * callbacks, the helpers that message Unity and toast error codes, the manifest values, and the
 * progress dialogs. Answer records each callback as one line of text and waits for it, so the
 * network calls can be checked in order. Login is tried through JhzSDK and through JhzSDKHttpUtil,
 * whose failure texts differ.
 */
package com.prilazo.sdk;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.webkit.WebView;

import com.prilazo.sdk.bean.JhzUser;
import com.prilazo.sdk.callback.JhzLoginCallBack;
import com.prilazo.sdk.callback.JhzRegisterCallBack;
import com.prilazo.sdk.callback.JhzSDKHttpUtil;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.SdkAppCase;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SDK's static entry points, as Unity calls them. */
public class JhzSDKTest extends SdkAppCase {

    /** Collects what a login or register callback answers: "user NAME", "result R" or "error MSG". */
    static class Answer implements JhzLoginCallBack, JhzRegisterCallBack {
        /**
         * Set from whichever thread the SDK calls back on and read by the test thread, hence
         * atomic; null means there is no answer yet.
         */
        final AtomicReference<String> text = new AtomicReference<String>();

        @Override
        public void onError(String msg) {
            text.set("error " + msg);
        }

        @Override
        public void onFinish(JhzUser user) {
            text.set("user " + user.getUserName());
        }

        @Override
        public void onFinish(String result) {
            text.set("result " + result);
        }

        String get() {
            // Waits until a callback has set the text; each Answer here serves one call, since a
            // second answer would overwrite the first.
            Wait.until("the callback", () -> text.get() != null);
            return text.get();
        }
    }

    private static String registerWithEmail(String name, String email) {
        Answer answer = new Answer();
        // Only the name and email vary, and the password pw is the one later logins use.
        JhzSDK.register(name, "pw", "19910101", "alias", "", email, answer);
        return answer.get();
    }

    @Test
    public void reviveShowsThePageAndItsCloseTellsUnity() throws Exception {
        // btn_down on the app's activity opens the revive dialog that JhzSDK.dialog holds.
        click(activity.btn_down);
        Dialog dialog = JhzSDK.dialog;
        assertTrue(dialog.isShowing());
        WebView web = dialog.findViewById(R.id.revive_web);
        assertEquals("http://www.demo-site.example", shadowOf(web).getLastLoadedUrl());
        dialog.findViewById(R.id.revive_close).performClick();
        assertFalse(dialog.isShowing());
        // Closing the page sends Hero.Revive() to Unity.
        assertEquals("Hero.Revive()", lastUnityMessage());
    }

    @Test
    public void loginAnswersTheUserOrTheError() throws Exception {
        String name = newName();
        assertEquals("result 1", registerWithEmail(name, name + "@qq.com"));
        Answer right = new Answer();
        JhzSDK.login(name, "pw", right);
        assertEquals("user " + name, right.get());
        Answer wrong = new Answer();
        JhzSDK.login(name, "other", wrong);
        // JhzSDK.login reports a wrong password with the network-failure message, not a login
        // error.
        assertEquals("error Network request failed, please check the network and try again!", wrong.get());
        Answer offline = new Answer();
        // With the server out of reach the call still answers, with some error text.
        unreachable(() -> {
            JhzSDK.login(name, "pw", offline);
            assertTrue(offline.get(), offline.get().startsWith("error "));
        });
        Answer http = new Answer();
        JhzSDKHttpUtil.login(name, "pw", http);
        assertEquals("user " + name, http.get());
        Answer httpWrong = new Answer();
        JhzSDKHttpUtil.login(name, "other", httpWrong);
        // JhzSDKHttpUtil.login words the same refusal as login failed.
        assertEquals("error login failed,please try again!", httpWrong.get());
    }

    @Test
    public void registerMapsTheServersCodesToMessages() {
        String name = newName();
        assertEquals("result 1", registerWithEmail(name, name + "@qq.com"));
        // An empty email is a data error; a reused email, and then a reused name, are refused in
        // this wording.
        assertEquals("error Data error!", registerWithEmail(newName(), ""));
        assertEquals("error Email Address has been registered!", registerWithEmail(newName(), name + "@qq.com"));
        assertEquals("error User name registered!", registerWithEmail(name, "other@qq.com"));
        assertEquals("error Email format error!", registerWithEmail(newName(), "no-at-sign"));
    }

    @Test
    public void helpersReachUnityTheToastsAndTheManifest() {
        JhzSDK.callUnity("hello");
        assertEquals("_UserInput.Login(hello)", lastUnityMessage());
        JhzSDK.callUnity_revive();
        assertEquals("Hero.Revive()", lastUnityMessage());

        JhzSDK.showmessage("note");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("note", ShadowToast.getTextOfLatestToast());
        String[][] codes = {{"2", "Data error!"}, {"3", "Email has been registered!"},
                {"4", "User name already registered!"}, {"5", "Email format error!"}, {"9", "9"}};
        for (String[] code : codes) {
            JhzSDK.errToast(code[0]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(code[1], ShadowToast.getTextOfLatestToast());
        }

        // The version name, version code and app name come from the app's manifest and resources.
        assertEquals("1.0", JhzSDK.getVerName());
        assertEquals(1, JhzSDK.getVerCode());
        assertEquals("JhzSDK", JhzSDK.getAppName());
    }

    @Test
    public void theSpinnerOpensAndCloses() {
        JhzSDK.startJuhua("Loading...");
        shadowOf(Looper.getMainLooper()).idle();
        ProgressDialog spinner = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        assertEquals("Loading...", shadowOf(spinner).getMessage().toString());
        JhzSDK.endJuhua();
        shadowOf(Looper.getMainLooper()).idle();
        // endJuhua dismisses the same dialog that startJuhua opened.
        assertFalse(spinner.isShowing());

        JhzSDK.downloading();
        shadowOf(Looper.getMainLooper()).idle();
        ProgressDialog downloading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(downloading.isShowing());
        // downloading opens a new progress dialog with its own fixed message.
        assertEquals("Downloading the latest version...", shadowOf(downloading).getMessage().toString());
    }
}
