/*
 * Runs news syncs on a single background HandlerThread and reports each outcome to a registered
 * client Messenger and as a NEWS_SYNC_BROADCAST intent. Requests arrive as onStartCommand extras,
 * either a parcelled NewsSyncServiceBundle or an array of article ids. Each request is wrapped in
 * a Runnable and posted through startSync. Each Runnable opens a Realm from the application and
 * hands the work, together with this service, to SyncWithDBNewsManager. featureGroupIds, guarded
 * by locker, tracks feature groups being synced so duplicate requests are dropped, and the
 * articles report releases them. After a report, stopSelfIfNeeded stops a started service once its
 * queue is empty, unless onBind has ever run.
 */
package dk.alririo.bmp.binews.services;

import android.content.Context;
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

import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.model.BINewsFeatureGroup;
import dk.alririo.bmp.binews.services.model.NewsSyncServiceBundle;
import dk.alririo.bmp.binews.services.utils.SyncWithDBNewsManager;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public abstract class NewsSyncService extends AbstractNewBindService {
    public static final int DB_ERROR = 2;
    public static final int SESSION_EXPIRED = 3;
    public static final int CONNECTION_NOT_AVAILABLE = 4;
    public static final int START_SYNC_SOURCES = 4;
    public static final int START_SYNC_ARTICLES = 5;
    public static final int NEWS_ARTICLES_UPDATED = START_SYNC_ARTICLES;
    /**
     * Evaluates to 6, while NEWS_ARTICLES_UPDATED is 5.
     */
    public final static int NEWS_SOURCES_UPDATED = START_SYNC_SOURCES + 2;
    public static final String NEWS_SYNC_BROADCAST_MESSAGE = "broadcast_message";
    public static final String NEWS_SYNC_BROADCAST_FEATURE_ID = "fid";
    static final public String NEWS_SYNC_BROADCAST = "dk.alririo.platforms.bmp.NEWS_BROADCAST";
    public static final String UPDATED_NEWS_ARTICLE_IDS = "updated_news_article_ids";
    public static final String UPDATE_NEWS_ROWS = "news_rows";
    public static final String SHOW_NOTIFICATIONS = "showNotifications";
    public static final String REQUEST_ARTICLES_TYPE = "requestArticlesType";
    public static final String NEWS_SYNC_SERVICE_BUNDLE = "NewsSyncServiceBundle";
    public static final String SYNC_ARTICLES_BUNDLE = "syncArticlesBundle";
    public static final String SYNC_ARTICLES_BY_IDS = "syncArticlesByIds";
    protected final String WORKER_THREAD_TAG = "SyncNewsServiceWorkerThread";
    /**
     * Used as a set of feature ids: each entry's key and value are the same id. It is guarded by
     * locker, as is featureGroupIds.
     */
    private final SparseIntArray featureIds;
    /**
     * Feature groups whose article sync is queued or running; startNewsArticlesSync skips any
     * group found here.
     */
    private final SparseIntArray featureGroupIds;
    private final Object locker;
    private HandlerThread workerThread;
    private Handler workerThreadHandler;
    /**
     * startId of the latest start request; while it is 0 the service was never started, and
     * stopSelfIfNeeded does nothing.
     */
    private int serviceId = 0;

    {
        featureIds = new SparseIntArray();
        featureGroupIds = new SparseIntArray();
        locker = new Object();
    }

    public NewsSyncService() {
        super("bridgeitnewsclient.NewsSyncService");
    }

    public NewsSyncService(String tagName) {
        super(tagName);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        workerThread = new HandlerThread(WORKER_THREAD_TAG);
        workerThread.setPriority(Thread.MAX_PRIORITY);
        try {
            workerThread.start();
        } catch (IllegalStateException e) {
            LogsHandler.logException(e);
        }
        // getLooper waits until the new thread has prepared its Looper, so the handler is bound to
        // the worker thread.
        workerThreadHandler = new Handler(workerThread.getLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Keeping the latest startId matters because stopSelf(int) stops the service only when
            // that id is the most recent one, so a newer start keeps it alive.
            serviceId = startId;
            Bundle bundle = intent.getParcelableExtra(SYNC_ARTICLES_BUNDLE);
            if (bundle != null) {
                NewsSyncServiceBundle localNewsSyncServiceBundle = bundle.getParcelable(NEWS_SYNC_SERVICE_BUNDLE);
                startNewsArticlesSync(localNewsSyncServiceBundle);
            }
            // One intent may carry both a bundle and an id list; both jobs are queued, the bundle
            // sync first.
            long[] articlesId = intent.getLongArrayExtra(SYNC_ARTICLES_BY_IDS);
            boolean showNotification = intent.getBooleanExtra(SHOW_NOTIFICATIONS, false);
            // A missing or empty id array queues nothing.
            if (articlesId != null && articlesId.length > 0)
                startNewsArticlesSyncByIds(articlesId, showNotification);
        }

        // If we get killed, after returning from here, restart with the last intent
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // One messenger is created for the service's life and shared by every binding, so all
        // clients reach the same handler. Once it is set, stopSelfIfNeeded no longer stops the
        // service.
        if (serviceMessenger == null)
            serviceMessenger = new Messenger(new ServiceHandler(this));
        return serviceMessenger.getBinder();
    }

    @Override
    public void onDestroy() {
        if (workerThread != null && !workerThread.getState().equals(Thread.State.TERMINATED)) {
            // Clearing every pending job before quit means queued syncs never start; a job already
            // running is not interrupted.
            if (workerThreadHandler != null)
                workerThreadHandler.removeCallbacksAndMessages(null);

            workerThread.quit();
        }

        super.onDestroy();

        workerThread = null;
        workerThreadHandler = null;
    }

    public void storeFeatureId(int fid) {
        synchronized (locker) {
            // append with a key already present overwrites that entry, so storing one id twice
            // keeps a single entry.
            featureIds.append(fid, fid);
        }
    }

    public void removeFeatureId(int fid) {
        synchronized (locker) {
            // Because keys equal values, searching by value finds the entry for that id; an absent
            // id is ignored.
            int index = featureIds.indexOfValue(fid);
            if (index >= 0) {
                featureIds.removeAt(index);
            }
        }
    }

    public boolean checkFeatureId(int fid) {
        synchronized (locker) {
            int index = featureIds.indexOfValue(fid);
            return index >= 0;
        }
    }

    public void storeFeatureGroupId(int fid) {
        synchronized (locker) {
            featureGroupIds.append(fid, fid);
        }
    }

    public void removeFeatureGroupId(int fid) {
        Log.d("NewsSyncService", "sync finished for featureGroup " + fid);
        synchronized (locker) {
            int index = featureGroupIds.indexOfValue(fid);
            if (index >= 0) {
                featureGroupIds.removeAt(index);
            }
        }
    }

    public boolean checkFeatureGroupId(int fid) {
        synchronized (locker) {
            int index = featureGroupIds.indexOfValue(fid);
            return index >= 0;
        }
    }

    protected void startSync(Runnable runnable) {
        // Rebuilds the worker thread when it is missing or has ended, for example after onDestroy.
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
            workerThreadHandler = new Handler(workerThread.getLooper());
        }

        // Jobs run one at a time, in the order posted, on the worker thread.
        workerThreadHandler.post(runnable);
    }

    public void startNewsArticlesSyncByIds(long[] articlesIds, boolean shouldShowNotification) {
        SyncNewsArticlesByIds syncNewsArticlesByIds = new SyncNewsArticlesByIds(NewsSyncService.this, articlesIds, shouldShowNotification);
        startSync(syncNewsArticlesByIds);
    }

    public void startNewsArticlesSync(NewsSyncServiceBundle newsSyncServiceBundle) {
        SyncNewsArticles localSyncNewsArticles = new SyncNewsArticles(NewsSyncService.this, newsSyncServiceBundle);
        // With several groups, those already in progress are removed from the job and the rest are
        // marked, and the job is posted even if no group remains. For groups 1, 2 and 3 with 2 in
        // progress, 1 and 3 are stored and the job syncs only those.
        if (localSyncNewsArticles.featureGroups.size() > 1) {
            List<BINewsFeatureGroup> list = new ArrayList<>();
            for (BINewsFeatureGroup featureGroup : localSyncNewsArticles.featureGroups) {
                Log.d("NewsSyncService", "asked sync for featureGroup " + featureGroup.getIdentifier());
                if (checkFeatureGroupId(featureGroup.getIdentifier())) {
                    list.add(featureGroup);
                    Log.d("NewsSyncService", "skipped sync for featureGroup " + featureGroup.getIdentifier() + " , already in progress");
                } else {
                    storeFeatureGroupId(featureGroup.getIdentifier());
                }
            }
            localSyncNewsArticles.featureGroups.removeAll(list);
            startSync(localSyncNewsArticles);
        } else if (localSyncNewsArticles.featureGroups.size() == 1) {
            if (!checkFeatureGroupId(localSyncNewsArticles.featureGroups.get(0).getIdentifier())) {
                storeFeatureGroupId(localSyncNewsArticles.featureGroups.get(0).getIdentifier());
                startSync(localSyncNewsArticles);
            }
        }
    }

    synchronized protected void dispatchMessage(Message msg) {
        // Once the worker handler is gone after onDestroy, messages are not forwarded at all.
        if (workerThreadHandler != null) {

            // An error cancels every queued sync and forgets all in-progress groups, so later
            // requests for those groups are accepted again.
            if (msg.what == DB_ERROR || msg.what == SESSION_EXPIRED || msg.what == CONNECTION_NOT_AVAILABLE) {
                workerThreadHandler.removeCallbacksAndMessages(null);
                synchronized (locker) {
                    featureGroupIds.clear();
                }
            } else if (msg.what == NEWS_ARTICLES_UPDATED || msg.what == NEWS_SOURCES_UPDATED) {
                System.currentTimeMillis();
            }
            // Goes only to the client that registered last; a dead client raises RemoteException,
            // which is logged.
            if (clientMessenger != null) {
                try {
                    clientMessenger.send(msg);
                } catch (RemoteException e) {
                    LogsHandler.logException(e);
                }
            }
        }
    }

    synchronized protected void stopSelfIfNeeded() {
        //check if has to stop myself
        if (serviceMessenger == null && serviceId != 0) {
            // Posted Runnables are messages whose what is 0, so hasMessages(0) stays true while
            // sync jobs are still queued.
            if (workerThreadHandler == null || !workerThreadHandler.hasMessages(0)) {
                stopSelf(serviceId);
            }
        }
    }

    /**
     * Sends the result twice: to the client, with the updated rows and request type in the message
     * data, and as a broadcast that also lists the feature group ids. Each of those ids is then
     * dropped from the in-progress set so the groups can be synced again. requestArticlesType must
     * not be null, since its name is read.
     */
    public void dispatchNewsArticlesUpdatedMessage(Message msg, int[] fids, HashMap<Integer, HashSet<Long>> updatedArticles, boolean showNotifications, NewsSyncServiceBundle.REQUEST_ARTICLES_TYPE requestArticlesType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(UPDATE_NEWS_ROWS, updatedArticles);
        bundle.putString(REQUEST_ARTICLES_TYPE, requestArticlesType.name());
        msg.setData(bundle);
        dispatchMessage(msg);
        Intent intent = new Intent(NEWS_SYNC_BROADCAST);
        intent.putExtra(SHOW_NOTIFICATIONS, showNotifications);
        intent.putExtra(NEWS_SYNC_BROADCAST_MESSAGE, msg.what);
        intent.putExtra(UPDATE_NEWS_ROWS, updatedArticles);
        intent.putExtra(NEWS_SYNC_BROADCAST_FEATURE_ID, fids);
        for (int fid : fids) {
            removeFeatureGroupId(fid);
        }
        sendBroadcast(intent);
        stopSelfIfNeeded();
    }

    /**
     * Every error goes out with what DB_ERROR and the specific code in arg2, so dispatchMessage
     * always takes its error path; no broadcast is sent.
     */
    public void dispatchErrorMessage(int errorCode) {
        Message msg = Message.obtain(null, DB_ERROR);
        msg.arg2 = errorCode;
        dispatchMessage(msg);
    }

    public void dispatchNewsSourcesUpdatedMessage(Message msg) {
        // arg2 carries the feature id, which is broadcast and removed from featureIds; arg1 is
        // broadcast as the row count.
        int fid = msg.arg2;
        dispatchMessage(msg);
        Intent intent = new Intent(NEWS_SYNC_BROADCAST);
        intent.putExtra(NEWS_SYNC_BROADCAST_MESSAGE, msg.what);
        intent.putExtra(UPDATE_NEWS_ROWS, msg.arg1);
        intent.putExtra(NEWS_SYNC_BROADCAST_FEATURE_ID, fid);
        removeFeatureId(fid);
        sendBroadcast(intent);
        stopSelfIfNeeded();
    }

    public static int[] getFeatureGroupsIds(List<BINewsFeatureGroup> featureGroups) {
        int[] ids = new int[featureGroups.size()];
        for (int i = 0; i < featureGroups.size(); i++) {
            ids[i] = featureGroups.get(i).getIdentifier();
        }
        return ids;
    }

    /**
     * Article-by-id syncs are never entered in the in-progress sets, so nothing is removed here;
     * the id array is broadcast under UPDATED_NEWS_ARTICLE_IDS.
     */
    synchronized public void dispatchArticlesByIdsMessage(Message msg, long[] updatedArticleIds, HashMap<Integer, HashSet<BINewsArticle>> updatedArticles, boolean showNotifications) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(UPDATE_NEWS_ROWS, updatedArticles);
        msg.setData(bundle);
        int fid = msg.arg2;
        dispatchMessage(msg);
        Intent intent = new Intent(NEWS_SYNC_BROADCAST);
        intent.putExtra(NEWS_SYNC_BROADCAST_MESSAGE, msg.what);
        intent.putExtra(UPDATE_NEWS_ROWS, updatedArticles);
        intent.putExtra(UPDATE_NEWS_ROWS, msg.arg1);
        intent.putExtra(SHOW_NOTIFICATIONS, showNotifications);
        intent.putExtra(NEWS_SYNC_BROADCAST_FEATURE_ID, fid);
        intent.putExtra(UPDATED_NEWS_ARTICLE_IDS, updatedArticleIds);

        sendBroadcast(intent);
        stopSelfIfNeeded();
    }

    /**
     * Adds no behaviour; client registration in the base handler is all it does.
     */
    private static class ServiceHandler extends AbstractServiceHandler {
        public ServiceHandler(NewsSyncService serviceReference) {
            super(serviceReference);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    protected static class SyncNewsArticles implements Runnable {
        /**
         * A weak reference lets a queued job outlive a destroyed service without keeping it in
         * memory, and run then returns at once.
         */
        final protected WeakReference<NewsSyncService> serviceReference;
        final protected List<BINewsFeatureGroup> featureGroups;
        private final NewsSyncServiceBundle newsSyncServiceBundle;

        public SyncNewsArticles(NewsSyncService serviceReference, NewsSyncServiceBundle newsSyncServiceBundle) {
            super();
            this.serviceReference = new WeakReference<>(serviceReference);
            this.featureGroups = newsSyncServiceBundle.getFeatureGroups();
            this.newsSyncServiceBundle = newsSyncServiceBundle;
        }

        @Override
        public void run() {
            if (serviceReference.get() == null) {
                return;
            }
            // The cast requires the application to implement INewsApplication. try-with-resources
            // closes the Realm on the worker thread that opened it, since a Realm instance belongs
            // to its thread.
            try (Realm database = ((INewsApplication) BmpApplication.getInstance()).getRealm()) {
                SyncWithDBNewsManager.getNewsArticles(serviceReference.get(), database, serviceReference.get(), featureGroups, newsSyncServiceBundle);
            } catch (HTTPException e) {
                LogsHandler.logException(e);
                Message errorMessage = Message.obtain(null, DB_ERROR);
                serviceReference.get().dispatchNewsArticlesUpdatedMessage(errorMessage, getFeatureGroupsIds(featureGroups), null, newsSyncServiceBundle.getShowNotifications(), newsSyncServiceBundle.getRequestArticlesType());
            }
        }
    }

    protected static class SyncNewsArticlesByIds implements Runnable {
        final protected WeakReference<NewsSyncService> serviceReference;
        final protected long[] articlesIds;
        final protected boolean showNotifications;

        public SyncNewsArticlesByIds(NewsSyncService serviceReference, long[] articlesIds, boolean showNotifications) {
            super();
            this.serviceReference = new WeakReference<>(serviceReference);
            this.articlesIds = articlesIds;
            this.showNotifications = showNotifications;
        }

        @Override
        public void run() {
            if (serviceReference.get() == null) {
                return;
            }
            // The service itself serves as the Context for the sync.
            Context context = serviceReference.get();
            try (Realm database = ((INewsApplication) BmpApplication.getInstance()).getRealm()) {
                SyncWithDBNewsManager.getNewsArticle(context, database, serviceReference.get(), articlesIds, showNotifications);
            }
        }
    }
}
