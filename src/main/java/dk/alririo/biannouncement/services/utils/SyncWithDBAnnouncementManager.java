/*
 * Links the server calls to the local Realm store for announcements. The caller passes in an open
 * Realm and keeps ownership of it; each write happens in its own transaction. Fetching the
 * published announcement first collects the ids of read announcements still inside their display
 * window and sends them to the server. Fetching by id decides the read flag from the publish age,
 * and the cleanup deletes rows whose end date has passed.
 */
package dk.alririo.biannouncement.services.utils;

import android.content.Context;

import dk.alririo.biannouncement.model.AnnouncementModel;
import dk.alririo.biannouncement.services.model.AnnouncementDTO;
import dk.alririo.bmp.bicore.httpclient.HTTPException;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Communication with local DB.
 * This class handles some of the data saved locally regarding announcements.
 */
public class SyncWithDBAnnouncementManager {
    /**
     * An end date of 0 is treated as having no end date, by both the running query and the expiry
     * cleanup.
     */
    private static final String END_DATE = "endDate";

    /**
     * Constructor is set to private because this public class is a utility class
     */
    private SyncWithDBAnnouncementManager() {
        throw new IllegalStateException("Utility class");
    }

    public static AnnouncementModel getPublishedAnnouncement(Context context, Realm realm, long featureId) throws HTTPException {
        long currentTimeMillis = System.currentTimeMillis();

        // Read announcements that have started and either have no end date or have not ended yet.
        RealmResults<AnnouncementModel> alreadyRunningAnnouncements = realm.where(AnnouncementModel.class)
                .equalTo("alreadyRead", true)
                .lessThanOrEqualTo("startDate", currentTimeMillis)
                .beginGroup()
                .equalTo(END_DATE, 0)
                .or()
                .greaterThanOrEqualTo(END_DATE, currentTimeMillis)
                .endGroup()
                .findAll();

        List<Long> serverIds = new ArrayList<>();
        for (AnnouncementModel model : alreadyRunningAnnouncements) {
            serverIds.add(model.getServerId());
        }



        // The network call runs on the calling thread; an HTTPException propagates before any
        // Realm write.
        AnnouncementDTO publishedAnnouncement = SyncAnnouncementManager.getPublishedAnnouncement(context, featureId, serverIds);

        // A one-element array lets the transaction lambda hand its result back out.
        final AnnouncementModel[] announcementModel = new AnnouncementModel[1];
        if (publishedAnnouncement != null) {
            realm.executeTransaction(realm1 -> {
                // The server copy replaces the stored row, and the announcement is marked unread.
                AnnouncementModel model = AnnouncementModel.fromDTO(context, realm1, publishedAnnouncement);
                model.setAlreadyRead(false);
                realm1.insertOrUpdate(model);
                announcementModel[0] = model;
            });
        }

        // Stays null when the server returned no announcement.
        return announcementModel[0];
    }

    public static AnnouncementModel getAnnouncementById(Context context, Realm realm, long featureId, long announcementId) throws HTTPException {
        AnnouncementDTO publishedAnnouncement = SyncAnnouncementManager.getAnnouncementById(context, featureId, announcementId);

        final AnnouncementModel[] announcementModel = new AnnouncementModel[1];
        if (publishedAnnouncement != null) {
            realm.executeTransaction(realm1 -> {
                AnnouncementModel model = AnnouncementModel.fromDTO(context, realm1, publishedAnnouncement);
                // 1000*60*60*24 is 86,400,000 ms, one day; an announcement published 25 hours ago
                // is stored as read, one published 2 hours ago as unread.
                boolean alreadyRead = model.getPublishedTimestamp() < System.currentTimeMillis() - (1000 * 60 * 60 * 24);
                model.setAlreadyRead(alreadyRead);
                realm1.insertOrUpdate(model);
                announcementModel[0] = model;
            });
        }

        return announcementModel[0];
    }

    /**
     * Only rows whose end date lies strictly between 0 and now are deleted, so open-ended rows
     * with 0 are kept.
     */
    public static void clearDataForExpiredEntries(Realm realm) {
        realm.executeTransaction(realm1 -> {
            long currentTimestamp = System.currentTimeMillis();
            RealmResults<AnnouncementModel> allExpiredAnnouncements = realm1.where(AnnouncementModel.class).
                    greaterThan(END_DATE, 0).
                    and().
                    lessThan(END_DATE, currentTimestamp).
                    findAll();

            allExpiredAnnouncements.deleteAllFromRealm();
        });

    }
}
