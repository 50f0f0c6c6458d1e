/*
 * Subclasses PauseHandler and passes any given looper and callback straight to the parent
 * constructors. Both hooks are left as no-ops: no message is kept, and processing a message does
 * nothing.
 */
package dk.alririo.common.views.handlers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import dk.alririo.bmp.bicore.handlers.PauseHandler;

/**
 * Example of a reusable handler for receiving database call results.
 */

public class DbHandler extends PauseHandler {

    public DbHandler() {
    }

    public DbHandler(Looper looper) {
        super(looper);
    }

    public DbHandler(Handler.Callback callback) {
        super(callback);
    }

    public DbHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    @Override
    protected boolean storeMessage(Message message) {
        // Every message gets false, whatever its content.
        return false;
    }

    @Override
    protected void processMessage(Message message) {
        // in most cases 'do nothing' or forward the message to somewhere else
    }
}
