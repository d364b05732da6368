/*
 * Base for tests of the game app, whose UnityPlayerActivity hosts the BkkLogin sign-in library.
 * Before each test the server is started, the library reset and the activity set up; a test then
 * calls startLibrary, which registers a callback that collects the accounts LoginComplete hands
 * over and initializes the library. Helpers find the newest showing dialog by a view's resource
 * name, type and click in it, and wait for toasts or completions; answer turns a callback-style
 * library request into a blocking call. After each test the callback is cancelled and the library
 * reset.
 */
package testsupport;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.briralix.www.bkklogin.BkkLogin;
import com.briralix.www.bkklogin.datas.AccountBean;
import com.briralix.www.bkklogin.net.HttpDateRequst;
import com.briralix.www.bkklogin.net.OKManager;
import com.briralix.www.bkklogin.utils.MD5Utils;
import com.unity3d.player.UnityPlayerActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.GameServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The game app: the Unity host on which the game's script starts the sign-in library. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameAppCase {
    /**
     * Static, so names stay unique across every test in the same run.
     */
    private static final AtomicInteger names = new AtomicInteger();
    protected UnityPlayerActivity activity;
    /** The accounts that LoginComplete handed to the game. */
    protected final List<AccountBean> completed = new CopyOnWriteArrayList<AccountBean>();

    /**
     * The library is reset before the activity starts so state left by an earlier test cannot leak
     * in.
     */
    @Before
    public void startHost() throws Exception {
        GameServer.start();
        BkkLogin.reset();
        activity = Robolectric.setupActivity(UnityPlayerActivity.class);
    }

    /**
     * The callback is cancelled before the reset so it does not outlive the test.
     */
    @After
    public void resetLibrary() {
        BkkLogin.cancelLoginClick();
        BkkLogin.reset();
    }

    /** The game script's part. */
    protected void startLibrary() {
        // The callback is set before init, and the main looper is idled afterwards so work init
        // posts runs before the test goes on.
        BkkLogin.setLoginClick(completed::add);
        BkkLogin.init(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String newName() {
        return "player" + names.incrementAndGet();
    }

    /** The newest dialog, which shows the layout whose view has that id. */
    protected static Dialog dialogWith(String idName) {
        // The library's views are looked up by resource name, so the name is turned into an id at
        // run time.
        int id = BkkLogin.getCompentID("id", idName);
        // Waits for the newest dialog that is showing and contains the view, since dialogs open
        // after requests finish.
        Wait.until("a dialog with " + idName, () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    protected static void type(Dialog dialog, String idName, String text) {
        ((EditText) dialog.findViewById(BkkLogin.getCompentID("id", idName))).setText(text);
    }

    protected static void click(Dialog dialog, String idName) {
        dialog.findViewById(BkkLogin.getCompentID("id", idName)).performClick();
    }

    protected static void waitForToast(String text) {
        Wait.until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected AccountBean waitForLoginComplete() {
        Wait.until("LoginComplete", () -> !completed.isEmpty());
        // Returns the first account handed over; later ones stay in completed.
        return completed.get(0);
    }

    /** Creates the account through the library's sign-up request, as its sign-up dialog does. */
    protected void createAccount(String name, String password) {
        assertEquals(1, answer(callback -> HttpDateRequst.signUp(activity, name + "@example.com", name,
                MD5Utils.encode(password), callback)).optInt("result"));
    }

    protected interface Request {
        /**
         * The boolean send returns is not used by answer.
         */
        boolean send(OKManager.FuncJson callback);
    }

    /** Sends the request and waits for the server's answer. */
    protected static JSONObject answer(Request request) {
        // The callback may run on another thread, so the answer is held in an AtomicReference that
        // stays null until it arrives.
        AtomicReference<JSONObject> answer = new AtomicReference<JSONObject>();
        request.send(new OKManager.FuncJson() {
            @Override
            public void onFailure() {
                // A failure is stored as an empty object so the wait ends and callers see missing
                // fields instead of a timeout.
                answer.set(new JSONObject());
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                answer.set(jsonObject);
            }
        });
        Wait.until("the server's answer", () -> answer.get() != null);
        return answer.get();
    }
}
