/*
 * Tests the sign-in dialog shown when no account is saved: the field checks in their order, a
 * wrong then a right password, the offline path, and quick login creating a guest account. Each
 * successful sign-in here passes through the waiting dialog before the completed account is
 * checked.
 */
package com.briralix.www.bkklogin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.briralix.www.bkklogin.BkkLogin;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testsupport.GameAppCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in dialog that the library's start shows when no account is saved. */
public class SignInDialogTest extends GameAppCase {

    @Test
    public void signInChecksTheFieldsAndThePassword() {
        String name = newName();
        createAccount(name, "secret1");
        startLibrary();
        Dialog signIn = dialogWith("bt_sign_in");
        // With both fields empty only the user name message shows, so the name is checked before
        // the password.
        click(signIn, "bt_sign_in");
        assertEquals("The user name can not be empty", ShadowToast.getTextOfLatestToast());
        type(signIn, "et_name", name);
        click(signIn, "bt_sign_in");
        assertEquals("Password cannot be empty", ShadowToast.getTextOfLatestToast());

        type(signIn, "et_password", "wrong");
        click(signIn, "bt_sign_in");
        waitForToast("Login failed, please try again");
        // After a refused password the button is enabled again, so the user can retry.
        assertTrue(signIn.findViewById(BkkLogin.getCompentID("id", "bt_sign_in")).isEnabled());

        type(signIn, "et_password", "secret1");
        click(signIn, "bt_sign_in");
        Dialog waiting = dialogWith("tv_change_account");
        assertEquals(name, ((android.widget.TextView) waiting.findViewById(BkkLogin.getCompentID("id", "et_username")))
                .getText().toString());
        assertEquals(name, waitForLoginComplete().userName);
    }

    @Test
    public void withoutANetworkSignInSaysSo() {
        startLibrary();
        Dialog signIn = dialogWith("bt_sign_in");
        // With no active network the dialog must answer with its own toast instead of a server
        // reply.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(signIn, "et_name", newName());
        type(signIn, "et_password", "secret1");
        click(signIn, "bt_sign_in");
        assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
        // The progress bar stays hidden on this path.
        assertEquals(View.GONE, signIn.findViewById(BkkLogin.getCompentID("id", "progressBar")).getVisibility());
    }

    @Test
    public void quickLoginSignsInWithANewAccount() {
        startLibrary();
        click(dialogWith("bt_quick_login"), "bt_quick_login");
        dialogWith("tv_change_account");
        // Quick login needs no fields, and the new account's name starts with guest.
        assertTrue(waitForLoginComplete().userName.startsWith("guest"));
    }
}
