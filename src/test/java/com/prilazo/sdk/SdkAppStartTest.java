/*
 * Checks that the demo app starts on MainActivity0 showing its two input fields and five buttons
 * with their labels.
 */
package com.prilazo.sdk;

import org.junit.Test;

import testsupport.Screen;
import testsupport.SdkAppCase;

import static org.junit.Assert.assertTrue;

/** The SDK demo app's start: MainActivity0 with its two fields and five buttons. */
public class SdkAppStartTest extends SdkAppCase {

    @Test
    public void startShowsTheFieldsAndButtons() {
        // Screen.describe gives one line per visible view, such as `Button btn_login "Login"`;
        // printing it leaves the screen in the test output.
        String screen = Screen.describe(activity);
        System.out.println(screen);
        for (String view : new String[] {"EditText edit_username", "EditText edit_password",
                "Button btn_register \"Register\"", "Button btn_login \"Login\"", "Button btn_update \"Update\"",
                "Button btn_down \"Revive\"", "Button btn_web \"Login dialog\""}) {
            // Each expected line is matched as a substring, and the line itself is the failure
            // message.
            assertTrue(view, screen.contains(view));
        }
    }
}
