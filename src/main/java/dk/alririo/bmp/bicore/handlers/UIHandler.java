/*
 * Subclass of PauseHandler that defines the integer message IDs 0 to 18 for UI actions and passes
 * each constructor's arguments to the matching superclass constructor; its own processMessage and
 * storeMessage overrides do nothing beyond returning false from storeMessage.
 */
package dk.alririo.bmp.bicore.handlers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler extends PauseHandler {

    // Define message IDs
    public final static int HIDE_WAIT_DIALOG = 0;
    public final static int SHOW_WAIT_DIALOG = 1;
    public final static int ADVANCE_TO_NEXT_ACTIVITY = 2;
    public final static int SHOW_ERROR_DIALOG = 3;
    public final static int SHOW_TRANSPARENT_WAIT_DIALOG = 4;
    public final static int ENABLE_UI = 5;
    public final static int DIABLE_UI = 6;
    public final static int REFRESH_ACTION_TAKER_UI = 7;
    public final static int REFRESH_UI = 8;
    public final static int SHOW_TOAST_MESSAGE = 9;
    public final static int SHOW_ACTIVITY_PROGRESS = 10;
    public final static int HIDE_ACTIVITY_PROGRESS = 11;
    public final static int REFRESH_ACTION_TAKER_WITH_REFERENCE = 12;
    public final static int REFRESH_ACTIVITY_CONTAINER_UI = 13;
    public final static int POP_UP_BACKSTACK = 14;
    public final static int SESSION_EXPIRED  = 15;
    public final static int CHANGE_PASSWORD = 16;
    public final static int NEW_PASSWORD_SET = 17;
    public final static int SHOW_INFO_MESSAGE = 18;


    public UIHandler()
    {
        super();
    }

    public UIHandler(Handler.Callback callback)
    {
        super(callback);
    }

    public UIHandler(Looper looper)
    {
        super(looper);
    }

    public UIHandler(Looper looper, Handler.Callback callback)
    {
        super(looper, callback);
    }

    /**
     * Empty, so a message processed by this class itself has no effect; subclasses override it to
     * act on the IDs above.
     */
    @Override
    protected void processMessage(Message msg) {

    }

    /**
     * Returns false for every message; subclasses override it to decide per message.
     */
    @Override
    protected boolean storeMessage(Message message) {
        return false;
    }

}
