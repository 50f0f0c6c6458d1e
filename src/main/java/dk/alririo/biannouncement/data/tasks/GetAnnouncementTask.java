/*
 * Loads one announcement for a feature through SyncWithDBAnnouncementManager, either a specific
 * one by server id or the published one, and returns a copy detached from Realm. Its featureId and
 * announcementId can be replaced through setters after construction.
 */
package dk.alririo.biannouncement.data.tasks;

import android.content.Context;

import dk.alririo.biannouncement.model.AnnouncementModel;
import dk.alririo.biannouncement.services.utils.SyncWithDBAnnouncementManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

import io.realm.Realm;

public class GetAnnouncementTask extends SingleUseCase<AnnouncementModel>{

    private final Context context;
    private long featureId;
    private long announcementId;

    public GetAnnouncementTask(Context context, long featureId, long announcementId) {
        this.context = context;
        this.featureId = featureId;
        this.announcementId = announcementId;
    }

    public void setFeatureId(int featureId) {
        this.featureId = featureId;
    }

    public void setAnnouncementId(long announcementId) {
        this.announcementId = announcementId;
    }

    /**
     * Throws IllegalStateException when neither the sync call nor the local fallback yields an
     * announcement.
     */
    @Override
    protected AnnouncementModel executeTask() {
        AnnouncementModel announcementModel = null;
        try(Realm mRealm = BaseApplicationController.getInstance().getRealm()) {
            try {
                // An id above 0 selects that announcement; 0 or a negative id asks for the
                // feature's published one.
                if (announcementId > 0) {
                    announcementModel = SyncWithDBAnnouncementManager.getAnnouncementById(context, mRealm, featureId, announcementId);
                } else {
                    announcementModel = SyncWithDBAnnouncementManager.getPublishedAnnouncement(context, mRealm, featureId);
                }
            } catch (Exception e) {
                // Fall back to the locally stored copy when the sync fails
                if (announcementId > 0) {
                    // Only an id lookup has a local fallback; a failed published-announcement
                    // request leaves the result null and ends in the exception below.
                    announcementModel = mRealm.where(AnnouncementModel.class).equalTo("serverId", announcementId).findFirst();
                }
            }
            if (announcementModel == null) {
                throw new IllegalStateException("No Announcement found");
            }
            // The Realm closes when this block ends, so a detached copy is returned instead of the
            // managed object.
            return mRealm.copyFromRealm(announcementModel);
        }
    }
}
