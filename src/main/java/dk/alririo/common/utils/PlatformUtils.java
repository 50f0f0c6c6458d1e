/*
 * Small UI helpers: hiding the soft keyboard, showing a toast from any thread, and enabling or
 * disabling every field in a view tree.
 */
package dk.alririo.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;

public class PlatformUtils {

    public static final String TAG = "PlatformUtils";

    /**
     * The class holds static helpers only; the private constructor blocks instantiation.
     */
    private PlatformUtils() {
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputManager == null) return;
        // Uses the decor view's window token, so it works whichever view has focus.
        inputManager.hideSoftInputFromWindow(
                activity.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void postToastOnUI(final Context context, final String name) {
        // Posting to the main looper lets callers on background threads show the toast.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> Toast.makeText(context, name, Toast.LENGTH_SHORT).show());
    }

    @Deprecated
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static void changeFieldState(@NonNull ViewGroup layout, boolean isActive) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            // Nested groups are recursed into but not changed themselves; only leaf views are
            // enabled or dimmed.
            if (view instanceof ViewGroup) {
                changeFieldState((ViewGroup) view, isActive);
            } else {
                // Seek bars keep their enabled state but are still dimmed to 0.7 alpha when
                // inactive.
                if (!(view instanceof AppCompatSeekBar)) {
                    view.setEnabled(isActive);
                }
                view.setAlpha(isActive ? 1 : 0.7f);
            }
        }
    }
}
