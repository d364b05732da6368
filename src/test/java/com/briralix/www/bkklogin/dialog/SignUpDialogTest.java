/*
 * Tests the sign-up dialog reached from sign-in: the local field checks, the server's refusals
 * each shown as a toast, a successful sign-up that saves and signs in, and the back button. submit
 * fills all three fields and clears earlier toasts before each click.
 */
package com.briralix.www.bkklogin.dialog;

import android.app.Dialog;

import com.briralix.www.bkklogin.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testsupport.GameAppCase;

import static org.junit.Assert.assertEquals;

/** The sign-up dialog, opened from the sign-in dialog. */
public class SignUpDialogTest extends GameAppCase {

    private Dialog openSignUp() {
        startLibrary();
        click(dialogWith("bt_sign_up"), "bt_sign_up");
        return dialogWith("et_email");
    }

    private static void submit(Dialog signUp, String email, String name, String password) {
        type(signUp, "et_email", email);
        type(signUp, "et_username", name);
        type(signUp, "et_password", password);
        // Clearing the toasts first means the latest toast can only come from this click, not from
        // an earlier one with the same text.
        ShadowToast.reset();
        click(signUp, "bt_submit");
    }

    @Test
    public void theFieldsAreCheckedBeforeSending() {
        Dialog signUp = openSignUp();
        submit(signUp, "", "name", "secret1");
        assertEquals("Email/username/password is empty, please input", ShadowToast.getTextOfLatestToast());
        // A three-letter name passes where two letters failed, and a five-character password is
        // still too short while secret1's seven characters are accepted.
        submit(signUp, "a@example.com", "ab", "secret1");
        assertEquals("Enter the user name is too short, please enter again", ShadowToast.getTextOfLatestToast());
        submit(signUp, "a@example.com", "abc", "12345");
        assertEquals("Enter the password is too short, please enter again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServersRefusalsShowTheirMessages() {
        String taken = newName();
        createAccount(taken, "secret1");
        Dialog signUp = openSignUp();
        submit(signUp, taken + "@example.com", newName(), "secret1");
        waitForToast("Email has been registered");
        submit(signUp, "new-" + taken + "@example.com", taken, "secret1");
        waitForToast("The user name has been registered");
        submit(signUp, "no-at-sign", newName(), "secret1");
        waitForToast("Email address format is not correct");
        // A 32-character name passes the local checks but gets the server's Data error answer.
        submit(signUp, "long@example.com", "a-name-of-over-twenty-characters", "secret1");
        waitForToast("Data error");
    }

    @Test
    public void aNewAccountIsSavedAndSignedIn() {
        String name = newName();
        submit(openSignUp(), name + "@example.com", name, "secret1");
        dialogWith("tv_change_account");
        assertEquals(name, waitForLoginComplete().userName);
        // Sign-up saves the name and password in SPUtils, as the saved-account start expects.
        assertEquals(name, SPUtils.getUserName(activity));
        assertEquals("secret1", SPUtils.getUserPsw(activity));
    }

    @Test
    public void backReturnsToSignIn() {
        click(openSignUp(), "bt_back");
        dialogWith("bt_sign_in");
    }
}
