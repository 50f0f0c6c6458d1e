/*
 * Finds the newest unread announcement that is currently active and, if one exists, opens
 * AnnouncementsActivity with its server id. The Realm is opened and closed within the call, so
 * only the plain id leaves it.
 */
package dk.alririo.biannouncement;

import android.content.Intent;

import dk.alririo.biannouncement.model.AnnouncementModel;
import dk.alririo.biannouncement.ui.AnnouncementsActivity;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.views.BaseActivity;

import io.realm.Realm;
import io.realm.Sort;

public class AnnouncementUtils {

    /**
     * Throwing keeps the class from being instantiated, even through reflection.
     */
    private AnnouncementUtils() {
        throw new IllegalStateException("Utility class");
    }

    public static void showAnnouncement(BaseActivity baseActivity) {
        try (Realm mRealm = BaseApplicationController.getInstance().getRealm()) {
            long now = System.currentTimeMillis();
            // Active means startDate <= now and either endDate 0, meaning no end, or endDate >=
            // now; the newest publishedTimestamp wins. Example with now 1000: startDate 900 with
            // endDate 0 matches, endDate 950 does not.
            AnnouncementModel announcementModel = mRealm.where(AnnouncementModel.class).equalTo("alreadyRead", false)
                    .lessThanOrEqualTo("startDate", now)
                    .beginGroup()
                    .equalTo("endDate", 0).or()
                    .greaterThanOrEqualTo("endDate", now)
                    .endGroup()
                    .sort("publishedTimestamp", Sort.DESCENDING).findFirst();
            if (announcementModel != null) {
                Intent intent = new Intent(baseActivity, AnnouncementsActivity.class);
                intent.putExtra("ANNOUNCEMENT_ID_KEY", announcementModel.getServerId());
                baseActivity.startActivity(intent);
            }
        }
    }

}
