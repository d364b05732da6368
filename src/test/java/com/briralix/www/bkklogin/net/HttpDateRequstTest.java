/*
 * Checks that HttpDateRequst.signIn with the MD5 of the right password answers result 1 and the
 * user's name, and with a wrong one answers result 0.
 */
package com.briralix.www.bkklogin.net;

import com.briralix.www.bkklogin.utils.MD5Utils;

import org.json.JSONObject;
import org.junit.Test;

import testsupport.GameAppCase;

import static org.junit.Assert.assertEquals;

/** Sign-in over https against the server stand-in. */
public class HttpDateRequstTest extends GameAppCase {

    @Test
    public void signInAnswersTheUserOrResultZero() throws Exception {
        String name = newName();
        createAccount(name, "secret1");
        JSONObject right = answer(callback -> HttpDateRequst.signIn(activity, name, MD5Utils.encode("secret1"), callback));
        assertEquals(1, right.getInt("result"));
        // The signed-in user comes back under the user key, the object AccountBean mirrors.
        assertEquals(name, right.getJSONObject("user").getString("userName"));
        JSONObject wrong = answer(callback -> HttpDateRequst.signIn(activity, name, MD5Utils.encode("wrong"), callback));
        assertEquals(0, wrong.getInt("result"));
    }
}
