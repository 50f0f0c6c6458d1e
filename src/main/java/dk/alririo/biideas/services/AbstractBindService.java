package dk.alririo.biideas.services;

import android.app.Service;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;

import java.lang.ref.WeakReference;

/**
 *
 *
 Custom implementation of an class that can be bound to from an activity or fragment. It enable the
 class that is bound to the service to return specific data to the activity/fragment by sending
 android.os.Message to the activity/fragment


 */
public abstract class AbstractBindService extends Service {
    public static final int REGISTER_DISPATCHER = 1;
    public static final int CLEAR_QUEUE = 3;
    public static final String SYNC_SERVICE_FEATURE_ID = "sync_service_feature_id";
    public static final String SYNC_SERVICE_SOLUTION_ID = "sync_service_solution_id";
    public String TAG_NAME = "AbstractIdeasBindService";
    protected Messenger clientMessenger;
    protected Messenger serviceMessenger;

    public AbstractBindService(String tag) {
        super();
        TAG_NAME = tag;
    }


    /**
     * Keeps only a weak reference to the service, so a queued message cannot keep a destroyed
     * service alive.
     */
    protected static class AbstractServiceHandler extends Handler {
        protected final WeakReference<AbstractBindService> serviceReference;

        public AbstractServiceHandler(AbstractBindService service) {
            super();
            serviceReference = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the service has been collected are dropped.
            if (serviceReference != null && serviceReference.get() != null) {
                // A REGISTER_DISPATCHER message with a reply messenger makes that messenger the
                // single client; a later registration replaces the earlier one.
                if (msg.what == REGISTER_DISPATCHER && msg.replyTo != null) {
                    serviceReference.get().clientMessenger = msg.replyTo;
                }
            }
        }

    }
}
