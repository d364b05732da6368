package testsupport;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.prilazo.sdk.JhzSDK;
import com.prilazo.sdk.MainActivity0;
import com.prilazo.sdk.callback.JhzRegisterCallBack;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.GameServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The SDK demo app started as a person starts it, with the server stand-in up. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkAppCase {
    private static final AtomicInteger names = new AtomicInteger();
    protected MainActivity0 activity;

    @Before
    public void startApp() throws Exception {
        GameServer.start();
        synchronized (UnityPlayer.messages) {
            UnityPlayer.messages.clear();
        }
        activity = Robolectric.setupActivity(MainActivity0.class);
    }

    /** Clicks as a person does: xUtils drops a click that comes within 300 ms of the last. */
    protected static void click(View view) throws InterruptedException {
        Thread.sleep(350);
        view.performClick();
    }

    /** The newest view of that class on the activity's screen (overlays are added last). */
    protected <T extends View> T newest(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        List<T> found = new ArrayList<T>();
        collect(activity.getWindow().getDecorView(), type, found);
        return found.get(found.size() - 1);
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    protected interface Action {
        void run() throws Exception;
    }

    /** Runs the action where the server can't be reached: a proxy that refuses every connection. */
    protected static void unreachable(Action action) throws Exception {
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "9");
        }
        try {
            action.run();
        } finally {
            for (String scheme : new String[] {"http", "https"}) {
                System.clearProperty(scheme + ".proxyHost");
                System.clearProperty(scheme + ".proxyPort");
            }
        }
    }

    protected static String newName() {
        return "user" + names.incrementAndGet();
    }

    protected static void waitForToast(String text) {
        Wait.until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The last message sent to Unity, as "object.method(message)". */
    protected static String lastUnityMessage() {
        shadowOf(Looper.getMainLooper()).idle();
        synchronized (UnityPlayer.messages) {
            String[] m = UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
            return m[0] + "." + m[1] + "(" + m[2] + ")";
        }
    }

    /** Registers the account through the SDK, as Unity calls it. */
    protected static void register(String name, String password) {
        AtomicReference<String> answer = new AtomicReference<String>();
        JhzSDK.register(name, password, "19910101", "alias", "", name + "@qq.com", new JhzRegisterCallBack() {
            @Override
            public void onError(String msg) {
                answer.set("error " + msg);
            }

            @Override
            public void onFinish(String result) {
                answer.set(result);
            }
        });
        Wait.until("registration", () -> answer.get() != null);
        assertEquals("1", answer.get());
    }
}
