/*
 * Subclasses the bicore UIHandler and passes any looper and callback straight to its constructors.
 * It defines a set of public int codes, and leaves both hooks as no-ops: no message is kept and
 * processing does nothing. Callers or subclasses that want the codes to have an effect must handle
 * them themselves.
 */
package dk.alririo.common.views.handlers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Example of a reusable handler for sending 'general purpose' UI work
 */

public class UIHandler extends dk.alririo.bmp.bicore.handlers.UIHandler {
    /**
     * Each code is distinct, but they are not in numeric order: 108 comes before 107, and 206/207
     * sit in a separate range. A new code must be checked against all of them to avoid a
     * duplicate.
     */
    public final static int HIDE_KEYBOARD = 101;
    public final static int SHOW_KEYBOARD = 102;
    public final static int SHOW_INFO_MESSAGE = 103;
    public final static int LOGGED_IN = 104;
    public final static int LOG_IN_PROGRESS = 105;
    public final static int LOGGED_IN_ERROR = 106;
    public final static int CHANGE_PASSWORD = 108;
    public final static int PASSWORD_CHANGED = 107;
    public final static int PROFILE_IMAGE_CHANGED = 206;
    public static final int PROFILE_IMAGE_DELETED=207;

    public UIHandler() {
    }

    public UIHandler(Looper looper) {
        super(looper);
    }

    public UIHandler(Handler.Callback callback) {
        super(callback);
    }

    public UIHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    @Override
    protected boolean storeMessage(Message message) {
        return false;
    }

    @Override
    protected void processMessage(Message message) {
        // in most cases 'do nothing' or forward the message to somewhere else
    }
}
