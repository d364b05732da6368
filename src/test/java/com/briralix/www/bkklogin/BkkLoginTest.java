/*
 * Drives BkkLogin through the game app's activity and checks what it hands the game through the
 * account file. One test saves credentials so that the start signs in by itself, then matches the
 * file against the returned account. The other calls the static entry points the game's scripts
 * use, and checks that cancelling during the waiting dialog keeps login-complete from being
 * recorded.
 */
package com.briralix.www.bkklogin;

import android.widget.TextView;

import com.briralix.www.bkklogin.datas.AccountBean;
import com.briralix.www.bkklogin.utils.SPUtils;
import com.briralix.www.bkklogin.utils.filesUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import testsupport.GameAppCase;
import testsupport.Wait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** BkkLogin's start and the static calls the game's scripts make. */
public class BkkLoginTest extends GameAppCase {

    private String accountFile() throws Exception {
        return new String(Files.readAllBytes(new File(activity.getFilesDir(), filesUtil.FILE_NAME).toPath()), "UTF-8");
    }

    @Test
    public void aSavedAccountSignsInByItselfAndIsHandedToTheGame() throws Exception {
        String name = newName();
        createAccount(name, "secret1");
        // Saved credentials make startLibrary skip the sign-in dialog and open the waiting dialog
        // with the name filled in.
        SPUtils.setUserName(activity, name);
        SPUtils.setUserPsw(activity, "secret1");
        startLibrary();
        TextView shown = (TextView) dialogWith("tv_change_account").findViewById(BkkLogin.getCompentID("id", "et_username"));
        assertEquals(name, shown.getText().toString());
        AccountBean account = waitForLoginComplete();
        assertEquals(name, account.userName);
        Wait.until("the account file", () -> new File(activity.getFilesDir(), filesUtil.FILE_NAME).exists());
        // The file holds exactly AccountBean.toString() of the signed-in account.
        assertEquals(account.toString(), accountFile());
    }

    @Test
    public void theStaticCallsOpenTheirDialogsAndCancelStopsTheCallback() throws Exception {
        startLibrary();
        BkkLogin.SignUp();
        dialogWith("et_email");
        BkkLogin.ForgetPasswrod();
        dialogWith("bt_vrification");
        BkkLogin.SignIn();
        dialogWith("bt_sign_in");
        BkkLogin.text(activity);
        assertEquals("1=(测试的数据)", accountFile());

        BkkLogin.accountBean = new AccountBean();
        BkkLogin.userName = "someone";
        BkkLogin.Waiting();
        dialogWith("tv_change_account");
        BkkLogin.cancelLoginClick();
        // Sleeps past the waiting dialog's two seconds, so a completion that cancel did not stop
        // would have happened by now.
        Thread.sleep(2500);
        Wait.until("the account file", () -> !"1=(测试的数据)".equals(readQuietly()));
        assertTrue(completed.isEmpty());
    }

    private String readQuietly() {
        try {
            return accountFile();
        } catch (Exception e) {
            // A missing or unreadable file reads as empty text.
            return "";
        }
    }
}
