/*
 * Base for services that clients bind to and talk with through Messenger messages. A subclass
 * wraps an AbstractServiceHandler in serviceMessenger. A client sends REGISTER_DISPATCHER with its
 * own Messenger in replyTo, and the handler stores that as clientMessenger so the service can push
 * results back. The handler reaches the service only through a weak reference and ignores messages
 * once the service is gone.
 */
package dk.alririo.bmp.binews.services;

import android.app.Service;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import java.lang.ref.WeakReference;

public abstract class AbstractNewBindService extends Service {
    protected Messenger serviceMessenger;
    protected Messenger clientMessenger;
    public static final int REGISTER_DISPATCHER = 1;
    public static final int UNREGISTER_DISPATCHER = 2;
    public static final int CLEAR_QUEUE = 3;
    public static final String SYNC_SERVICE_FEATURE_ID = "sync_service_feature_id";
    public String TAG_NAME = "AbstractNewBindService";

    public AbstractNewBindService(String tagName) {
        TAG_NAME = tagName;
    }

    @SuppressWarnings("FieldCanBeLocal")
    protected static class AbstractServiceHandler extends Handler {
        final protected WeakReference<AbstractNewBindService> serviceReference;

        public AbstractServiceHandler(AbstractNewBindService service) {
            // The no-argument Handler constructor attaches to the Looper of the constructing
            // thread, so the handler must be built on a thread that has one.
            super();
            this.serviceReference = new WeakReference<>(service);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (serviceReference == null || serviceReference.get() == null)
                return;

            switch (msg.what) {
                case REGISTER_DISPATCHER:
                    // A later registration replaces the earlier client, so results go to the most
                    // recent one; a message without replyTo keeps the current client.
                    if (msg.replyTo != null) {
                        serviceReference.get().clientMessenger = msg.replyTo;
                    }
                    break;
            }

        }
    }
}
