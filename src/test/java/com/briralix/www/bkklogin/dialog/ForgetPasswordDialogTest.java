/*
 * Tests the forgot-password flow reached from a failed sign-in: the verification code request, the
 * code check, and the reset dialog's password checks. The correct code is the one
 * GameServer.codeFor gives for the account name. A successful reset signs the account in, saves
 * the new password and stops the old one from working on the server.
 */
package com.briralix.www.bkklogin.dialog;

import android.app.Dialog;
import android.widget.EditText;

import com.briralix.www.bkklogin.BkkLogin;
import com.briralix.www.bkklogin.net.HttpDateRequst;
import com.briralix.www.bkklogin.utils.MD5Utils;
import com.briralix.www.bkklogin.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.GameServer;
import testsupport.GameAppCase;

import static org.junit.Assert.assertEquals;

/** Forgot password: a verification code from the server, then the reset dialog. */
public class ForgetPasswordDialogTest extends GameAppCase {

    /** Signs in with a wrong password, as a person who forgot it, and opens the forgot-password dialog. */
    private Dialog openForgetPassword(String name) {
        startLibrary();
        Dialog signIn = dialogWith("bt_sign_in");
        type(signIn, "et_name", name);
        type(signIn, "et_password", "forgotten");
        click(signIn, "bt_sign_in");
        // Waiting for the failure toast makes sure the sign-in answer has arrived before the link
        // is taken.
        waitForToast("Login failed, please try again");
        click(signIn, "tv_forget_password");
        return dialogWith("bt_vrification");
    }

    @Test
    public void onlyTheServersCodeOpensTheReset() {
        String name = newName();
        createAccount(name, "oldpass1");
        Dialog forget = openForgetPassword(name);
        assertEquals(name, ((EditText) forget.findViewById(BkkLogin.getCompentID("id", "et_username"))).getText().toString());
        // Submitting before any code was requested is refused with its own toast.
        click(forget, "bt_submit");
        assertEquals("Please get verification code", ShadowToast.getTextOfLatestToast());
        click(forget, "bt_vrification");
        waitForToast("Send success, enter the authentication code");
        type(forget, "et_verification", "wrong");
        click(forget, "bt_submit");
        assertEquals("Verification code error", ShadowToast.getTextOfLatestToast());
        // Only the server's code for this name gets past the check, opening the reset dialog with
        // bt_modify.
        type(forget, "et_verification", GameServer.codeFor(name));
        click(forget, "bt_submit");
        dialogWith("bt_modify");
    }

    @Test
    public void theResetChecksThePasswordsAndSetsTheNewOne() {
        String name = newName();
        createAccount(name, "oldpass1");
        Dialog forget = openForgetPassword(name);
        click(forget, "bt_vrification");
        waitForToast("Send success, enter the authentication code");
        type(forget, "et_verification", GameServer.codeFor(name));
        click(forget, "bt_submit");
        Dialog reset = dialogWith("bt_modify");
        // The checks run in order: empty first, then the two fields must match.
        click(reset, "bt_modify");
        assertEquals("Password cannot be empty", ShadowToast.getTextOfLatestToast());
        type(reset, "et_new_password", "newpass1");
        type(reset, "et_confirm_pas", "newpass2");
        click(reset, "bt_modify");
        assertEquals("Two input password does not match", ShadowToast.getTextOfLatestToast());

        type(reset, "et_confirm_pas", "newpass1");
        click(reset, "bt_modify");
        dialogWith("tv_change_account");
        // A matching pair signs the account in with the new password and saves it in SPUtils.
        assertEquals(name, waitForLoginComplete().userName);
        assertEquals("newpass1", SPUtils.getUserPsw(activity));
        // result 0 is the server's refusal, so the old password no longer signs in.
        assertEquals(0, answer(callback -> HttpDateRequst.signIn(activity, name, MD5Utils.encode("oldpass1"), callback))
                .optInt("result"));
    }
}
