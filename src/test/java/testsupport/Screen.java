/*
 * Builds a text description of what the activity shows: its visible views walked from the decor
 * view, then each showing dialog with its title and views, every toast shown so far, and every
 * message sent to Unity. The views are written one per line by a recursive walk that skips hidden
 * subtrees and names each view by its resource entry.
 */
package testsupport;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/** Prints what a person sees: the activity's visible views, open dialogs, toasts and Unity messages. */
public final class Screen {
    private Screen() {
    }

    public static String describe(Activity activity) {
        // The first line names the activity's class.
        StringBuilder out = new StringBuilder("Screen of " + activity.getClass().getSimpleName() + "\n");
        views(activity.getWindow().getDecorView(), out);
        // Dismissed dialogs stay in the shown list, so only those still showing are described.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.append("Dialog");
                CharSequence title = shadowOf(dialog).getTitle();
                // A title is added only when it is set and not empty.
                if (title != null && title.length() > 0) {
                    out.append(" \"").append(title).append('"');
                }
                out.append('\n');
                views(dialog.getWindow().getDecorView(), out);
            }
        }
        // Every toast shown so far is listed in order, not just the latest.
        for (Toast toast : shadowOf(activity.getApplication()).getShownToasts()) {
            out.append("Toast \"").append(textOf(toast)).append("\"\n");
        }
        // UnitySendMessage adds to the list under the same lock, from any thread.
        synchronized (UnityPlayer.messages) {
            for (String[] message : UnityPlayer.messages) {
                // Each message reads as object.method("message").
                out.append("Unity ").append(message[0]).append('.').append(message[1])
                        .append("(\"").append(message[2]).append("\")\n");
            }
        }
        return out.toString();
    }

    private static String textOf(Toast toast) {
        // The toast's text is read from the shadow's private "text" field by reflection.
        return ReflectionHelpers.getField(shadowOf(toast), "text");
    }

    private static void views(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with everything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view with no id gets no name; otherwise its resource entry name follows a space.
        String name = view.getId() == View.NO_ID ? "" : " " + entryName(view);
        // This branch also takes EditText and Button, which extend TextView, giving lines such as
        // `Button btn_login "Login"` with the hint and " disabled" when they apply.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            out.append("  ").append(view.getClass().getSimpleName()).append(name).append(" \"").append(text.getText())
                    .append('"').append(text.getHint() == null ? "" : " hint \"" + text.getHint() + "\"")
                    .append(view.isEnabled() ? "" : " disabled").append('\n');
        } else if (view instanceof ImageView) {
            out.append("  ImageView").append(name).append(view.getContentDescription() == null ? ""
                    : " \"" + view.getContentDescription() + "\"").append('\n');
        } else if (view instanceof WebView) {
            // A WebView is described by the last URL it loaded.
            out.append("  WebView").append(name).append(' ').append(shadowOf((WebView) view).getLastLoadedUrl()).append('\n');
        } else if (view instanceof android.widget.ProgressBar) {
            out.append("  ProgressBar").append(name).append('\n');
        }
        // A WebView is a ViewGroup, but its children are not walked.
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                views(group.getChildAt(i), out);
            }
        }
    }

    private static String entryName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            // An id with no resource entry is written as "#" and its number.
            return "#" + view.getId();
        }
    }
}
