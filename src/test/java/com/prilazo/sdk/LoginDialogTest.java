/*
 * Tests the login dialog that btn_web opens as the static JhzSDK.dialog, using accounts created
 * first through SdkAppCase.register with an MD5-hashed password. One path clicks img_login after
 * filling or leaving empty ed_register and ed_login, then waits for the toast that the login
 * callback shows. Another path presets "username" and "password" in SPUtil so that opening the
 * dialog logs in with no click. The img_register image hides the dialog and opens a WebView
 * overlay; the page's jsObj answer goes to Unity, and the overlay's exit image brings the same
 * dialog back.
 */
package com.prilazo.sdk;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.prilazo.sdk.util.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.xutils.common.util.MD5;

import testsupport.SdkAppCase;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login dialog (btn_web) and the web registration overlay it opens. */
public class LoginDialogTest extends SdkAppCase {

    /**
     * click sleeps 350 ms before performClick so the click guard does not drop it; each test then
     * works on the one static JhzSDK.dialog that this returns.
     */
    private Dialog openDialog() throws InterruptedException {
        click(activity.btn_web);
        assertTrue(JhzSDK.dialog.isShowing());
        return JhzSDK.dialog;
    }

    @Test
    public void loginChecksTheFieldsThenLogsInWithTheMd5Password() throws Exception {
        String name = newName();
        // The account stores MD5 of "secret1", while the dialog is later typed the plain
        // "secret1", so the success below shows the dialog hashes the typed text before it logs
        // in.
        register(name, MD5.md5("secret1"));
        Dialog dialog = openDialog();
        View login = dialog.findViewById(R.id.img_login);
        login.performClick();
        // With both fields empty the toast is shown at once, before any request, so it is read
        // directly instead of waited for.
        assertEquals("please input Account first!", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.ed_register)).setText(name);
        ((EditText) dialog.findViewById(R.id.ed_login)).setText("wrong");
        login.performClick();
        // The answer comes back on a callback, so waitForToast idles the main looper until the
        // latest toast matches.
        waitForToast("login failed!");
        // A refused login keeps the dialog open for another try.
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.ed_login)).setText("secret1");
        login.performClick();
        // The ProgressDialog is shown while the request runs and is found as the newest dialog.
        Wait.until("the spinner", () -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        waitForToast("login success!");
        assertFalse(dialog.isShowing());
        // A successful login saves the name under "username", the key the second test presets.
        assertEquals(name, SPUtil.get(activity, "username", ""));
    }

    @Test
    public void aSavedAccountIsFilledInAndLogsInByItself() throws Exception {
        String name = newName();
        register(name, MD5.md5("secret2"));
        // A saved username and password make the dialog log in as soon as it opens.
        SPUtil.put(activity, "username", name);
        // The saved password no longer matches the account, so the automatic login is refused.
        SPUtil.put(activity, "password", "changed elsewhere");
        Dialog refused = openDialog();
        waitForToast("login failed!");
        assertTrue("the dialog stays for a manual login", refused.isShowing());
        refused.dismiss();

        // Clears the toasts of the refused attempt so the next check only sees what the second
        // dialog shows.
        ShadowToast.reset();
        SPUtil.put(activity, "password", "secret2");
        Dialog dialog = openDialog();
        // The saved name is put into ed_register, the account field, before the automatic login.
        assertEquals(name, ((EditText) dialog.findViewById(R.id.ed_register)).getText().toString());
        waitForToast("login success!");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void registerOpensTheWebPageWhoseAnswerGoesToUnity() throws Exception {
        Dialog dialog = openDialog();
        dialog.findViewById(R.id.img_register).performClick();
        // Choosing to register hides the login dialog before the page is added.
        assertFalse(dialog.isShowing());
        WebView web = newest(WebView.class);
        // The overlay's WebView loads the fixed registration page.
        assertEquals("https://www.demo-site.example/user/register/game/1.html", shadowOf(web).getLastLoadedUrl());

        ((N_JhzSDK.getHtmlObject) shadowOf(web).getJavascriptInterface("jsObj")).HtmlcallJava2("bob,secret");
        // The page sends "name,password"; Unity gets a JSON Login whose password is the MD5 of the
        // part after the comma, so "bob,secret" gives userName bob and password md5("secret").
        assertEquals("_UserInput.Login({\"userName\":\"bob\",\"password\":\"" + MD5.md5("secret") + "\"})",
                lastUnityMessage());
        // Both the WebView and its parent overlay are set to GONE after the answer.
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.GONE, ((View) web.getParent()).getVisibility());
    }

    @Test
    public void theExitImageClosesThePageAndReopensTheDialog() throws Exception {
        openDialog().findViewById(R.id.img_register).performClick();
        WebView web = newest(WebView.class);
        // The overlay's first child is the WebView and its second is the exit image.
        ViewGroup overlay = (ViewGroup) web.getParent();
        ImageView exit = (ImageView) overlay.getChildAt(1);
        assertEquals(188, exit.getDrawable().getIntrinsicWidth());
        exit.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        // Closing the page shows the same static dialog again, not a new one.
        assertTrue(JhzSDK.dialog.isShowing());
    }
}
