/*
 * Tests the waiting dialog shown after a saved account signs in. Change account returns to sign-in
 * and stops login-complete, and change password resets the current user's password and then
 * completes.
 */
package com.briralix.www.bkklogin.dialog;

import android.app.Dialog;

import com.briralix.www.bkklogin.net.HttpDateRequst;
import com.briralix.www.bkklogin.utils.MD5Utils;
import com.briralix.www.bkklogin.utils.SPUtils;

import org.junit.Test;

import testsupport.GameAppCase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The waiting dialog's two links, taken before its two seconds are up. */
public class WaitingDialogTest extends GameAppCase {

    /**
     * Saves working credentials so that startLibrary goes straight to the waiting dialog.
     */
    private Dialog signInSaved(String name) {
        createAccount(name, "secret1");
        SPUtils.setUserName(activity, name);
        SPUtils.setUserPsw(activity, "secret1");
        startLibrary();
        return dialogWith("tv_change_account");
    }

    @Test
    public void changeAccountGoesBackToSignInWithoutLoginComplete() throws Exception {
        click(signInSaved(newName()), "tv_change_account");
        dialogWith("bt_sign_in");
        // Waiting past the two seconds shows that the completion was cancelled, and not merely not
        // yet due.
        Thread.sleep(2500);
        assertTrue(completed.isEmpty());
    }

    @Test
    public void changePasswordResetsTheCurrentUsersPassword() {
        String name = newName();
        click(signInSaved(name), "tv_change_password");
        Dialog reset = dialogWith("bt_modify");
        type(reset, "et_new_password", "changed1");
        type(reset, "et_confirm_pas", "changed1");
        click(reset, "bt_modify");
        assertEquals(name, waitForLoginComplete().userName);
        // result 1 means the server now accepts the changed password.
        assertEquals(1, answer(callback -> HttpDateRequst.signIn(activity, name, MD5Utils.encode("changed1"), callback))
                .optInt("result"));
    }
}
