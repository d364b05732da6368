package com.briralix.www.bkklogin;

import org.junit.Test;

import testsupport.GameAppCase;
import testsupport.Screen;

import static org.junit.Assert.assertTrue;

/** The game app's start: the Unity host, on which the game's script starts the sign-in library. */
public class GameAppStartTest extends GameAppCase {

    @Test
    public void startShowsTheSignInDialog() {
        startLibrary();
        dialogWith("bt_sign_in");
        String screen = Screen.describe(activity);
        System.out.println(screen);
        for (String view : new String[] {"EditText et_name", "EditText et_password", "Button bt_sign_in \"Sign in\"",
                "Button bt_sign_up \"Sign up\"", "Button bt_quick_login \"Quick login\"",
                "TextView tv_forget_password \"Forgot password?\""}) {
            assertTrue(view, screen.contains(view));
        }
    }
}
