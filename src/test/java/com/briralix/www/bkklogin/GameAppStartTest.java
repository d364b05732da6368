package com.briralix.www.bkklogin;

import com.briralix.www.bkklogin.datas.AccountBean;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Screen;
import testsupport.Wait;

import static org.junit.Assert.assertTrue;

/** The game app's start: the Unity host, on which the game's script starts the sign-in library. */
@RunWith(RobolectricTestRunner.class)
public class GameAppStartTest {

    @After
    public void reset() {
        BkkLogin.reset();
    }

    @Test
    public void startShowsTheSignInDialog() {
        UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        // the game script's part
        BkkLogin.setLoginClick(new BkkLogin.OnLoginClick() {
            @Override
            public void LoginComplete(AccountBean accountBean) {
                System.out.println("LoginComplete " + accountBean);
            }
        });
        BkkLogin.init(activity);
        Wait.until("the sign-in dialog", () -> Screen.describe(activity).contains("Dialog"));
        String screen = Screen.describe(activity);
        System.out.println(screen);
        for (String view : new String[] {"EditText et_name", "EditText et_password", "Button bt_sign_in \"Sign in\"",
                "Button bt_sign_up \"Sign up\"", "Button bt_quick_login \"Quick login\"",
                "TextView tv_forget_password \"Forgot password?\""}) {
            assertTrue(view, screen.contains(view));
        }
    }
}
