package dk.alririo.biideas.services;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseIntArray;

import dk.alririo.biideas.R;
import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideas.model.IdeasSyncServiceBundle;
import dk.alririo.biideas.services.runnable.SyncIdeasByIdsRunnable;
import dk.alririo.biideas.services.runnable.SyncIdeasRunnable;
import dk.alririo.bmp.bicore.log.LogsHandler;

public class IdeasSyncService extends AbstractBindService {
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final int GET_IDEAS = 5;
    public static final int SAVE_IDEA = 6;
    public static final int SAVE_IDEA_GROUP = 7;
    public static final int IDEAS_UPDATED = 5;
    public static final String IDEAS_SYNC_SERVICE_MODEL = "IdeasSyncServiceModel";
    public static final String IDEAS_SYNC_SERVICE_BUNDLE = "IdeasSyncServiceBundle";
    public static final int SESSION_EXPIRED = 3;
    public static final int DB_ERROR = 2;
    public static final int IDEA_SAVED = 6;
    public static final int IDEA_GROUP_SAVED = 7;
    public static final int CONNECTION_NOT_AVAILABLE = 4;
    public static final String IDEAS_SYNC_BROADCAST = "dk.alririo.biideas.services.IDEAS_BROADCAST";
    public static final String IDEAS_SYNC_BROADCAST_FEATURE_ID = "fid";
    public static final String IDEAS_SYNC_BROADCAST_MESSAGE = "broadcast_message";
    public static final String UPDATED_IDEAS_IDS = "updated_ideas_ids";
    public static final String SYNC_IDEAS_BUNDLE = "syncIdeasBundle";
    public static final String SYNC_IDEAS_BY_IDS = "syncIdeasByIds";
    public static final String SHOW_NOTIFICATIONS = "showNotifications";
    public static final String REQUEST_IDEAS_TYPE = "requestIdeasType";
    protected final String WORKER_THREAD_TAG = "SyncIdeasServiceWorkerThread";
    /**
     * Ids of features and feature groups with a sync running. Both arrays are guarded by locker,
     * and each id is stored as both key and value.
     */
    private final SparseIntArray featureIds = new SparseIntArray();
    private final SparseIntArray featureGroupIds = new SparseIntArray();
    private final Object locker = new Object();
    private int serviceId = 0;
    private HandlerThread workerThread;
    private Handler workerThreadHandler;

    public IdeasSyncService() {
        super("bridgeitideasclient.IdeasSyncService");
    }

    public IdeasSyncService(String tagName) {
        super(tagName);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Creates the worker thread up front; startSync recreates it if it has terminated.
        workerThread = new HandlerThread(WORKER_THREAD_TAG);
        workerThread.setPriority(Thread.MAX_PRIORITY);
        try {
            workerThread.start();
        } catch (IllegalStateException e) {
            LogsHandler.logException(e);
        }
        workerThreadHandler = new Handler(workerThread.getLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            // Keeps only the most recent startId, so stopSelfIfNeeded stops the service only if no
            // later start request has arrived.
            serviceId = startId;
            Bundle bundle = intent.getParcelableExtra(SYNC_IDEAS_BUNDLE);

            if (bundle != null) {
                startIdeasSync(bundle.getParcelable(IDEAS_SYNC_SERVICE_BUNDLE));
            } else {
                long[] ideaIds = intent.getLongArrayExtra(SYNC_IDEAS_BY_IDS);
                boolean showNotifications = intent.getBooleanExtra(SHOW_NOTIFICATIONS,false);

                // A sync by ids starts only when the array is non-empty and both the feature and
                // solution extras are present; otherwise the intent is ignored.
                if(ideaIds != null && ideaIds.length > 0 && intent.hasExtra(SYNC_SERVICE_FEATURE_ID) && intent.hasExtra(SYNC_SERVICE_SOLUTION_ID)) {
                    startIdeasSyncByIds(intent.getIntExtra(SYNC_SERVICE_SOLUTION_ID, 0), intent.getIntExtra(SYNC_SERVICE_FEATURE_ID, 0),ideaIds,showNotifications);
                }
            }
        }
        // If the process is killed, the last intent is delivered again, so that sync restarts.
        return START_REDELIVER_INTENT;
    }


    @Override
    public IBinder onBind(Intent intent) {
        // One messenger is created on the first bind and reused for every later bind.
        if (serviceMessenger == null) {
            serviceMessenger = new Messenger(new ServiceHandler(this));
        }
        return serviceMessenger.getBinder();
    }

    @Override
    public void onDestroy() {
        if (workerThread != null && !workerThread.getState().equals(Thread.State.TERMINATED)) {
            if (workerThreadHandler != null) {
                // Pending runnables are dropped before the looper quits, so queued syncs never run
                // after destroy.
                workerThreadHandler.removeCallbacksAndMessages(null);
            }
            workerThread.quit();
        }
        super.onDestroy();
        workerThread = null;
        workerThreadHandler = null;
    }

    /**
     * store the feature id so we can synchronize against it. This method is thread safe and is
     * needed because we do not want to synch the same IdeaFeature at the same time
     *
     * @param featureId the id of the IdeaFeature
     */
    public void storeFeatureId(int featureId) {
        synchronized (locker) {
            // append assumes ascending keys and falls back to a slower insert otherwise; storing
            // the same id again overwrites the entry rather than adding a second one.
            featureIds.append(featureId, featureId);
        }
    }

    /**
     * Removes the featureId from the stored list, so it can be used when the synchronization
     * against the feature are done
     *
     * @param featureId the id of the IdeaFeature
     */
    public void removeFeatureId(int featureId) {
        synchronized (locker) {
            // The value is searched because value equals key; indexOfValue returns a position in
            // the array, not a key.
            final int key = featureIds.indexOfValue(featureId);
            if (key >= 0) {
                featureIds.removeAt(key);
            }
        }
    }

    /**
     * @param featureId the feature id we want to check if we are already syncing against
     * @return true if the feature is already registered, otherwise false
     */
    public boolean checkFeatureId(int featureId) {
        synchronized (locker) {
            int key = featureIds.indexOfValue(featureId);
            return key >= 0;
        }
    }

    /**
     * store the featureGroupId so we can synchronize against it. This method is thread safe and is
     * needed because we do not want to synch the same IdeaFeatureGroup at the same time
     *
     * @param featureId the id of the IdeaFeatureGroup
     */
    public void storeFeatureGroupId(int featureId) {
        synchronized (locker) {
            featureGroupIds.append(featureId, featureId);
        }
    }

    /**
     * Removes the featureId from the stored list, so it can be used when the synchronization
     * against the feature are done
     *
     * @param featureId the id of the IdeaFeatureGroup
     */
    public void removeFeatureGroupId(int featureId) {
        Log.d("IdeasSyncService", "sync finished for featureGroup " + featureId);
        synchronized (locker) {
            final int key = featureGroupIds.indexOfValue(featureId);
            if (key >= 0) {
                featureGroupIds.removeAt(key);
            }
        }
    }

    /**
     * @param featureId the featureGroup id we want to check if we are already syncing against
     * @return true if the featureGroup is already registered, otherwise false
     */
    public boolean checkFeatureGroupId(int featureId) {
        synchronized (locker) {
            final int key = featureGroupIds.indexOfValue(featureId);
            return key >= 0;
        }
    }

    /**
     * starts a new thread if needed, and posts the runnable on that thread.
     *
     * @param runnable the runnable that should execute
     */
    protected void startSync(Runnable runnable) {

        // A terminated thread cannot be restarted, so a new HandlerThread is created. The existing
        // handler is kept, though, so after a restart it still posts to the old looper.
        if (workerThread == null || workerThread.getState().equals(Thread.State.TERMINATED)) {
            workerThread = new HandlerThread(WORKER_THREAD_TAG);
            workerThread.setPriority(Thread.MAX_PRIORITY);
            try {
                workerThread.start();
            } catch (IllegalThreadStateException e) {
                LogsHandler.logException(e);
            }
        }

        if (workerThreadHandler == null) {
            // getLooper blocks until the started thread has prepared its looper.
            workerThreadHandler = new Handler(workerThread.getLooper());
        }


        workerThreadHandler.post(runnable);
    }

    /**
     * Runs on the worker thread through the runnables and is synchronized with stopSelfIfNeeded.
     */
    public synchronized void dispatchMessage(Message msg) {
        if (workerThreadHandler != null) {
            // On a database error, an expired session or a missing connection, pending syncs are
            // cancelled before the client is told.
            if ((msg.what == DB_ERROR) || (msg.what == SESSION_EXPIRED) || (msg.what == CONNECTION_NOT_AVAILABLE)) {
                workerThreadHandler.removeCallbacksAndMessages(null);
            }

            // When no client has registered, the message is dropped without an error.
            if (clientMessenger != null) {
                try {
                    clientMessenger.send(msg);
                } catch (RemoteException e) {
                    LogsHandler.logException(e);
                }
            }
        }
    }

    /**
     * call stopSelf with the current serviceId if the serviceMessenger is NULL, a serviceId is set and the workerThread is empty
     */
    public synchronized void stopSelfIfNeeded() {
        // hasMessages(0) only checks for messages whose what is 0; runnables posted with post()
        // are not counted by it.
        if (serviceMessenger == null && serviceId != 0 && !workerThreadHandler.hasMessages(0)) {
            stopSelf(serviceId);
        }
    }

    /**
     * Starts Synchronizing Ideas by given Idea IDs
     *
     * @param solutionId the solution ID
     * @param featureId the feature id that should be synchronized
     * @param ideaIds long[] with all Ideas that we needed to update.
     * @param showNotifications True if notifications should be shown
     */
    public void startIdeasSyncByIds(int solutionId, int featureId, long[] ideaIds, boolean showNotifications) {
        // This path skips the feature-group check, so syncs by id for the same feature can queue
        // up behind each other.
        startSync(new SyncIdeasByIdsRunnable(getString(R.string.running_instance), this, solutionId, featureId, ideaIds, showNotifications));
    }

    public void startIdeasSync(IdeasSyncServiceBundle serviceModel) {
        SyncIdeasRunnable runnable = new SyncIdeasRunnable(this, serviceModel);
        // A sync already running for the same feature group is not started a second time; its id
        // stays stored until removeFeatureGroupId is called.
        if (!checkFeatureGroupId(runnable.getFeatureId())) {
            storeFeatureGroupId(runnable.getFeatureId());
            startSync(runnable);
        }
    }

    public void saveIdea(Idea idea) {

    }

    public void saveIdeaGroup(IdeaGroup ideaGroup) {

    }

    public int getCurrentCertificate () {
        return -1;
    }

    private static class ServiceHandler extends AbstractServiceHandler {
        public ServiceHandler(IdeasSyncService service) {
            super(service);
        }

        @Override
        public void handleMessage(Message msg) {
            // The base handler records the replyTo messenger first, so a client can register and
            // send a request in the same message.
            super.handleMessage(msg);
            switch (msg.what) {
                // Clears queued syncs without stopping the one currently running.
                case CLEAR_QUEUE:
                    if (((IdeasSyncService) serviceReference.get()).workerThreadHandler != null) {
                        ((IdeasSyncService) serviceReference.get()).workerThreadHandler.removeCallbacksAndMessages(null);
                    }
                    break;
                case GET_IDEAS:
                    // A GET_IDEAS message without a bundle throws on the service's main thread.
                    if (!msg.getData().containsKey(IDEAS_SYNC_SERVICE_BUNDLE)) {
                        throw new RuntimeException("You need to provide a SYNC Service, Solution and Business ID");
                    } else {
                        ((IdeasSyncService) serviceReference.get()).startIdeasSync((IdeasSyncServiceBundle) msg.getData().getParcelable(IDEAS_SYNC_SERVICE_BUNDLE));
                    }
                    break;
                case SAVE_IDEA:
                    ((IdeasSyncService) serviceReference.get()).saveIdea((Idea) msg.getData().getParcelable(IDEAS_SYNC_SERVICE_MODEL));
                    break;
                case SAVE_IDEA_GROUP:
                    ((IdeasSyncService) serviceReference.get()).saveIdeaGroup((IdeaGroup) msg.getData().getParcelable(IDEAS_SYNC_SERVICE_MODEL));
                    break;
            }
        }
    }
}
