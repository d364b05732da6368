/*
 * Tests MainActivity0's register and login buttons, which read edit_username and edit_password and
 * answer with toasts, registering a name once and then logging in with the right and a wrong
 * password.
 */
package com.prilazo.sdk;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import testsupport.SdkAppCase;

import static org.junit.Assert.assertEquals;

/** MainActivity0's register and login buttons. */
public class MainActivity0Test extends SdkAppCase {

    /**
     * Setting the text needs no click delay; only the buttons are clicked through click.
     */
    private void fill(String name, String password) {
        activity.edit_username.setText(name);
        activity.edit_password.setText(password);
    }

    @Test
    public void registerAsksForNameAndPassword() throws Exception {
        click(activity.btn_register);
        // An empty name is checked first and its toast is shown at once, so it is read without
        // waiting.
        assertEquals("用户不能为空", ShadowToast.getTextOfLatestToast());
        fill(newName(), "");
        click(activity.btn_register);
        // With a name but an empty password the second check's toast is shown.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerStoresTheUserOnceAndLoginChecksThePassword() throws Exception {
        String name = newName();
        fill(name, "secret1");
        click(activity.btn_register);
        // The first registration of a new name succeeds, and its toast includes the result 1.
        waitForToast("注册成功:1");

        click(activity.btn_register);
        // Registering the same name again fails, so a name is stored only once.
        waitForToast("注册失败");

        click(activity.btn_login);
        // The fields still hold the name and "secret1" from the registration.
        waitForToast("登录成功");

        fill(name, "wrong");
        click(activity.btn_login);
        waitForToast("登录失败");
    }
}
