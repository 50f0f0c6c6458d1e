/*
 * Records analytics events as BMPEvent rows in a Realm supplied by the application, which must
 * implement ITrackingApplication, and then pushes the stored rows to a server. Each track method
 * opens a Realm, inserts one event inside a transaction, closes the Realm in all cases, and then
 * calls the throttled syncToServer. That method hands a single reusable runnable to AsyncTask, and
 * the runnable opens its own Realm and calls SyncWithDBAnalyticsManager. The throttle window,
 * lastSyncTimestamp and syncIntervalMillis are shared by the background path and by
 * syncToServerNow.
 */
package dk.alririo.bianayltics;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import dk.alririo.bianayltics.model.BMPEvent;
import dk.alririo.bianayltics.services.utils.SyncWithDBAnalyticsManager;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.log.LogsHandler;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class BMPTrackingManager implements ITrackingManager {
    private boolean trackingEnabled = false;

    // sync interval...
    private long syncIntervalMillis = 15 * 60 * 1000L;
    /**
     * A single runnable is reused for every background sync, and its timestamp is overwritten just
     * before each execute.
     */
    private SyncToServer syncToServerRunnable = new SyncToServer();
    /**
     * Starts at 0, so the first throttle check passes, and it is only updated after a sync
     * finishes without throwing.
     */
    private long lastSyncTimestamp = 0;

    // Auto-tracking variable:
    boolean autoTrackingEnabled = false;

    /**
     * These values become the actionName of the screen open and close events stored below.
     */
    public static String SCREEN_OPEN_ACTION = "SCREEN_VISITED";
    public static String SCREEN_CLOSE_ACTION = "SCREEN_LEAVED";

    public BMPTrackingManager() {
    }

    @Override
    public void setTrackingEnabled(boolean b) {
        trackingEnabled = b;
    }

    @Override
    public boolean getTrackingEnabled() {
        return trackingEnabled;
    }

    private Realm getRealm() {
        // The application instance must implement ITrackingApplication, or the cast throws
        // ClassCastException; when there is no instance, the track methods return early.
        final ITrackingApplication app = (ITrackingApplication) BmpApplication.getInstance();
        return app == null ? null : app.getRealm();
    }

    private Long getUserId() {
        final ITrackingApplication app = (ITrackingApplication) BmpApplication.getInstance();
        // The primitive id is boxed, so the result is null only when there is no application
        // instance.
        return app == null ? null : app.getCurrentUserId();
    }

    @Override
    public void trackScreenDidAppearWithScreenName(String screenName, Map<String, String> segmentation) {
        final Realm realm = getRealm();
        if (realm == null)
            return;
        // The id is read before the transaction so that it can decide, after the Realm is closed,
        // whether to sync.
        final Long userId = getUserId();

        try {
            Log.d("BMPTrackingManager", "trackScreenDidAppearWithScreenName: " + screenName);

            // TODO use segmentation

            final Map<String, String> values = new HashMap<>();
            // Only the screen name is serialised, so "Home" is stored as {"screenName":"Home"}.
            values.put("screenName", screenName);

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    BMPEvent bmpEvent = new BMPEvent();
                    bmpEvent.setActionName(SCREEN_OPEN_ACTION);
                    bmpEvent.setEventDescription(new Gson().toJson(values));
                    bmpEvent.setTimestamp(System.currentTimeMillis());
                    // The user id is fetched again inside the transaction instead of reusing the
                    // value captured above.
                    bmpEvent.setUserId(getUserId());
                    realm.insert(bmpEvent);
                }
            });
        } finally {
            // Closing in finally releases the Realm obtained above even if the transaction throws.
            realm.close();
        }

        // The sync is attempted only after this method's Realm is closed, because the sync obtains
        // a Realm of its own.
        if (userId != null)
            syncToServer();
    }

    @Override
    public void trackScreenDidDisappearWithScreenName(String screenName, Map<String, String> segmentation) {
        final Realm realm = getRealm();
        if (realm == null)
            return;
        final Long userId = getUserId();

        try {
            Log.d("BMPTrackingManager", "trackScreenDidDisappearWithScreenName: " + screenName);

            // TODO use segmentation

            final Map<String, String> values = new HashMap<>();
            values.put("screenName", screenName);

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    BMPEvent bmpEvent = new BMPEvent();
                    bmpEvent.setActionName(SCREEN_CLOSE_ACTION);
                    bmpEvent.setEventDescription(new Gson().toJson(values));
                    bmpEvent.setTimestamp(System.currentTimeMillis());
                    bmpEvent.setUserId(getUserId());
                    realm.insert(bmpEvent);
                }
            });
        } finally {
            realm.close();
        }

        if (userId != null)
            syncToServer();
    }

    @Override
    public void trackEventWithName(final String actionName, final String description, final String parameters) {
        final Realm realm = getRealm();
        if (realm == null)
            return;
        final Long userId = getUserId();

        try {
            Log.d("BMPTrackingManager", "trackEventWithName: " + actionName + ", " + description + ", " + parameters);

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    BMPEvent bmpEvent = new BMPEvent();
                    bmpEvent.setActionName(actionName);
                    // The parameters string is stored as given; the description is only logged.
                    bmpEvent.setEventDescription(parameters);
                    bmpEvent.setTimestamp(System.currentTimeMillis());
                    bmpEvent.setUserId(getUserId());
                    realm.insert(bmpEvent);
                }
            });
        } finally {
            realm.close();
        }

        if (userId != null)
            syncToServer();
    }

    @Override
    public void trackEventWithName(final String actionName, final String description, final Map<String,String> parameters) {
        final Long userId = getUserId();

        // try-with-resources closes the Realm when the block exits, which takes the place of the
        // explicit finally used by the other methods.
        try (Realm realm = getRealm()) {
            Log.d("TPATrackingManager", "trackEventWithName: " + actionName + ", " + description + ", " + parameters);

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // A null map leaves an empty description, while {"a":"1"} is stored as its
                    // JSON text.
                    String eventDescription = "";
                    if (parameters != null)
                        eventDescription = new Gson().toJson(parameters);

                    BMPEvent bmpEvent = new BMPEvent();
                    bmpEvent.setActionName(actionName);
                    bmpEvent.setEventDescription(eventDescription);
                    bmpEvent.setTimestamp(System.currentTimeMillis());
                    bmpEvent.setUserId(getUserId());
                    realm.insert(bmpEvent);
                }
            });
        }

        if (userId != null)
            syncToServer();
    }

    @Override
    public void trackCheckpointWithMessage(String message, Map<String, String> customSegments) {
        final Realm realm = getRealm();
        if (realm == null)
            return;
        final Long userId = getUserId();

        try {
            Log.d("TPATrackingManager", "trackCheckpointWithMessage: " + message + ", " + customSegments);

            String eventDescription = "";
            if (customSegments != null)
                eventDescription = new Gson().toJson(customSegments);

            // Built outside executeTransaction and inserted inside it, like the other track methods.
            final BMPEvent bmpEvent = new BMPEvent();
            bmpEvent.setActionName("createCheckpointReachedMessage");
            bmpEvent.setEventDescription(eventDescription);
            bmpEvent.setTimestamp(System.currentTimeMillis());
            // Unlike the other track methods, the event gets the user id captured before the
            // transaction.
            bmpEvent.setUserId(userId);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.insert(bmpEvent);
                }
            });
        } finally {
            realm.close();
        }

        if (userId != null)
            syncToServer();
    }

    @Override
    public void trackUserProfileDetails(Map<String, String> userData, Map<String, String> customData)
    {
    }

    @Override
    public boolean isAutoTrackingEnabled() {
        return autoTrackingEnabled;
    }

    @Override
    public void setAutoTrackingEnabled(boolean autoTrackingEnabled) {
        this.autoTrackingEnabled = autoTrackingEnabled;
    }

    @Override
    public void setUserId(long userId) {

    }

    @Override
    public void clearUser(){}

    @Override
    public void addTrackingManager(ITrackingManager trackingManager){}

    /**
     * Carries the time of the sync request, which becomes lastSyncTimestamp only if the sync
     * succeeds.
     */
    private class SyncToServer implements Runnable {
        private long timestamp;

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public void run() {
            syncToServer(timestamp);
        }
    }

    public void setSyncInterval(final long intervalMillis) {
        syncIntervalMillis = intervalMillis;
    }

    public long getSyncInterval() {
        return syncIntervalMillis;
    }

    private void syncToServer() {
        final long timestamp = System.currentTimeMillis();
        // With the default interval of 900000 ms, a last sync at 1000000 and a current time of
        // 1500000 give a difference of 500000, so no sync starts. Math.abs also blocks syncs when
        // the clock reads earlier than the last sync.
        if (Math.abs(timestamp - lastSyncTimestamp) < syncIntervalMillis)
            return;

        syncToServerRunnable.setTimestamp(timestamp);
        // AsyncTask.execute runs the runnable off the calling thread. Because lastSyncTimestamp
        // only changes when a sync completes, calls made before that point pass the check again.
        AsyncTask.execute(syncToServerRunnable);
    }

    /**
     * Runs on the calling thread and skips the throttle, but a successful run still restarts the
     * throttle window.
     */
    @Override
    public void syncToServerNow() {
        final long timestamp = System.currentTimeMillis();

        syncToServer(timestamp);
    }

    private void syncToServer(long timestamp) {
        // The sync obtains its own Realm because it may run on the AsyncTask thread, and Realm
        // instances stay on the thread that opened them.
        final Realm realm = getRealm();
        if (realm == null)
            return;

        try {
            SyncWithDBAnalyticsManager.syncBMPEvents(realm, BmpApplication.getInstance());
            lastSyncTimestamp = timestamp;
        } catch (Exception e) {
            // The exception is logged and not rethrown, and lastSyncTimestamp stays unchanged, so
            // the next throttled call tries again.
            LogsHandler.logException(e);
        } finally {
            realm.close();
        }
    }

    /**
     * The application object must implement this interface to give the manager its Realm and the
     * current user id.
     */
    public interface ITrackingApplication {
        Realm getRealm();

        long getCurrentUserId();
    }

}
