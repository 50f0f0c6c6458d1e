/*
 * Carries the server id of a newly published announcement, both as a Parcelable and as the
 * notification model used when a push is opened. It builds a two-level back stack with the default
 * notification activity below AnnouncementsActivity, and it can fetch that announcement from the
 * server into Realm.
 */
package dk.alririo.biannouncement.notifications.model;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.app.TaskStackBuilder;

import dk.alririo.biannouncement.R;
import dk.alririo.biannouncement.services.utils.SyncWithDBAnnouncementManager;
import dk.alririo.biannouncement.ui.AnnouncementsActivity;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.notifications.model.INotificationModel;

import io.realm.Realm;

public class NewAnnouncement implements INotificationModel, Parcelable {
    /**
     * The server id of the announcement, and the only state that is parcelled.
     */
    private long splashId;

    public static final Creator<NewAnnouncement> CREATOR = new Creator<NewAnnouncement>() {
        @Override
        public NewAnnouncement createFromParcel(Parcel in) {
            return new NewAnnouncement(in);
        }

        @Override
        public NewAnnouncement[] newArray(int size) {
            return new NewAnnouncement[size];
        }
    };

    public long getSplashId() {
        return splashId;
    }

    public void setSplashId(long splashId) {
        this.splashId = splashId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes one long; the Parcel constructor must read it back in the same order.
        parcel.writeLong(this.splashId);
    }

    public NewAnnouncement() {
    }

    protected NewAnnouncement(Parcel in) {
        splashId = in.readLong();
    }

    @Override
    public TaskStackBuilder getTaskStackBuilder(Context context) {
        // The home activity class is supplied by the common application handler; CLEAR_TOP reuses
        // an existing instance that is already in the task.
        Intent homeIntent = new Intent(context, BaseApplicationController.getInstance().getCommonApplicationHandler().getDefaultNotificationActivity());
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A time-based action makes each intent differ from earlier ones in Intent.filterEquals,
        // so pending intents built from it do not match older ones.
        homeIntent.setAction(Long.toString(System.currentTimeMillis()));

        Intent announcementIntent = new Intent(context, AnnouncementsActivity.class);
        // The announcement screen reads the id from this extra key as a long.
        announcementIntent.putExtra("ANNOUNCEMENT_ID_KEY", splashId);
        announcementIntent.setAction(Long.toString(System.currentTimeMillis()));

        // Home is added first, so pressing back on the announcement screen returns to it.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(homeIntent);
        stackBuilder.addNextIntent(announcementIntent);

        return stackBuilder;
    }

    @Override
    public void syncNotificationData(Context context) {
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            // The returned model is discarded; any failure, including an HTTPException, is logged
            // and swallowed.
            SyncWithDBAnnouncementManager.getAnnouncementById(context, realm, BaseApplicationController.getInstance().getResources().getInteger(R.integer.announcement_feature_id),
                    splashId);

        } catch (Exception e) {
            LogsHandler.logException(e);
        }
    }

}
