/*
 * Sends backspace, from a hardware key or a soft keyboard, to an ActionKeyHandler when one is set;
 * otherwise EditText deletes normally. Key events are caught in onKeyDown and soft keyboard
 * deletes in a wrapped input connection.
 */
package dk.alririo.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One digit field of a pin code. The delete key is reported to the action key handler even when
 * the field is empty, so the screen can move the focus back to the previous field.
 */
public class PinCodeEditText extends AppCompatEditText {

    public interface ActionKeyHandler {
        void onActionKey();
    }

    private ActionKeyHandler actionKeyHandler;

    public PinCodeEditText(Context context) {
        super(context);
    }

    public PinCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setActionKeyHandler(ActionKeyHandler actionKeyHandler) {
        this.actionKeyHandler = actionKeyHandler;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The delete is consumed here and super is skipped. With a handler set, this key does not
        // change the field's text; the handler decides what to clear or focus.
        if (keyCode == KeyEvent.KEYCODE_DEL && actionKeyHandler != null) {
            actionKeyHandler.onActionKey();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Soft keyboards may delete through the input connection instead of sending a key event.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection == null) {
            return null;
        }
        // Every other call passes through to the connection that EditText created.
        return new InputConnectionWrapper(connection, true) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Only a single-character backward delete (1, 0) is redirected. Other lengths,
                // such as deleting a selection, go to EditText.
                if (beforeLength == 1 && afterLength == 0 && actionKeyHandler != null) {
                    actionKeyHandler.onActionKey();
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }
}
