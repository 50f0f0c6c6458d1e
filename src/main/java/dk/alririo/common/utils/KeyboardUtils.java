/*
 * Asks the input method manager to show or hide the soft keyboard for a given view.
 */
package dk.alririo.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view.
 */
public class KeyboardUtils {

    public static void showKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        // showSoftInput acts on the focused view, so focus is taken first. A null view or a
        // missing service does nothing.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Waits for the view to be laid out before asking for the keyboard.
     */
    public static void showKeyboardDelayed(View view) {
        // Runs 200 ms later on the view's message queue, using the view's own context.
        view.postDelayed(() -> showKeyboard(view.getContext(), view), 200);
    }

    public static void hideKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hide the keyboard however it was shown. The window token ties the request to
            // the view's window.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
