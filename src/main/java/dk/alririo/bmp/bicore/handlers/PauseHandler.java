/*
 * Handler that, while paused, keeps copies of the messages its subclass chooses to store and
 * re-sends them in arrival order on resume. Messages that storeMessage rejects while paused are
 * dropped.
 */
package dk.alririo.bmp.bicore.handlers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Handler whose messages are held while paused (when storeMessage accepts them) and delivered on resume.
 */
public abstract class PauseHandler extends Handler {

    private final List<Message> messageQueueBuffer = new ArrayList<>();
    private boolean paused;

    public PauseHandler() {
        super();
    }

    public PauseHandler(Handler.Callback callback) {
        super(callback);
    }

    public PauseHandler(Looper looper) {
        super(looper);
    }

    public PauseHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }

    public final void resume() {
        // Cleared before the buffer is re-sent, so the replayed messages reach processMessage
        // instead of being buffered again.
        paused = false;
        while (!messageQueueBuffer.isEmpty()) {
            sendMessage(messageQueueBuffer.remove(0));
        }
    }

    public final void pause() {
        paused = true;
    }

    protected abstract boolean storeMessage(Message message);

    protected abstract void processMessage(Message message);

    @Override
    public void handleMessage(Message msg) {
        if (paused) {
            if (storeMessage(msg)) {
                // The Looper recycles the message once handleMessage returns, so its fields are
                // copied into a new message before it is kept.
                Message copy = new Message();
                copy.copyFrom(msg);
                messageQueueBuffer.add(copy);
            }
        } else {
            processMessage(msg);
        }
    }
}
