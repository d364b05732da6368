/*
 * Calls a method on the WebView's "jsObj" interface with one String argument by reflection,
 * refusing any method not marked @JavascriptInterface, as a page's script could only reach those.
 */
package testsupport;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;

import static org.robolectric.Shadows.shadowOf;

/** Calls the page's JavaScript object as the page's script would: only methods marked @JavascriptInterface. */
public final class Js {
    private Js() {
    }

    public static Object call(WebView web, String method, String argument) throws Exception {
        Object jsObj = shadowOf(web).getJavascriptInterface("jsObj");
        // getMethod finds only public methods taking one String, and throws NoSuchMethodException
        // otherwise.
        Method m = jsObj.getClass().getMethod(method, String.class);
        if (!m.isAnnotationPresent(JavascriptInterface.class)) {
            throw new NoSuchMethodException(method + " is not exposed to the page");
        }
        // setAccessible lets the call through even when the object's class is not public.
        m.setAccessible(true);
        // Returns the method's result; an exception it throws comes back wrapped in
        // InvocationTargetException.
        return m.invoke(jsObj, argument);
    }
}
