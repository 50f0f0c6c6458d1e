/*
 * Wraps the three server calls used for announcements. Each builds its URL from the
 * running_instance base plus a formatted path resource, sends it through the shared HTTP client,
 * and parses the response into an AnnouncementDTO with Gson set to the date format below.
 * Transport and HTTP errors reach the caller as HTTPException.
 */
package dk.alririo.biannouncement.services.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dk.alririo.biannouncement.R;
import dk.alririo.biannouncement.services.model.AnnouncementDTO;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;

import java.util.List;

/**
 * Communication with remote DB.
 * For ORM use {@link SyncWithDBAnnouncementManager}.
 */
public class SyncAnnouncementManager {

    /**
     * Milliseconds and an RFC 822 zone offset such as "+0100" are expected in every date field of
     * the response.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    /**
     * Constructor is set to private because this public class is a utility class
     */
    private SyncAnnouncementManager() {
        throw new IllegalStateException("SyncAnnouncementManager Utility class");
    }

    /**
     * GET variant; the path template takes the feature id as its only argument.
     */
    public static AnnouncementDTO getPublishedAnnouncement(Context context, long featureId) throws HTTPException {
        Gson gson = new GsonBuilder()
                .setDateFormat(DATE_FORMAT)
                .create();

        String announcementJSON = BIHttpClient.getInstance(context, true).get(
                context.getString(R.string.running_instance) +
                        String.format(context.getString(R.string.get_published_Announcement_service_path), featureId)
        );
        return gson.fromJson(announcementJSON, AnnouncementDTO.class);
    }

    /**
     * Same URL as the GET variant, but POSTed with the ids serialized as a JSON array, e.g.
     * [12,15]; an empty list is sent as [].
     */
    public static AnnouncementDTO getPublishedAnnouncement(Context context, long featureId, List<Long> announcementIds)
            throws HTTPException {
        Gson gson = new GsonBuilder()
                .setDateFormat(DATE_FORMAT)
                .create();

        String serverUrl = context.getString(R.string.running_instance) +
                String.format(context.getString(R.string.get_published_Announcement_service_path), featureId);
        String announcementJSON = BIHttpClient.getInstance(context, true).post(
                serverUrl,
                gson.toJson(announcementIds)
        );
        return gson.fromJson(announcementJSON, AnnouncementDTO.class);
    }

    /**
     * The path template takes the feature id first and the announcement id second.
     */
    public static AnnouncementDTO getAnnouncementById(Context context, long featureId, long announcementId) throws HTTPException {
        Gson gson = new GsonBuilder()
                .setDateFormat(DATE_FORMAT)
                .create();

        String announcementJSON = BIHttpClient.getInstance(context, true).get(
                context.getString(R.string.running_instance) +
                        String.format(context.getString(R.string.get_Announcement_by_id_service_path), featureId, announcementId));

        // Gson returns null for an empty body, and the callers check the result for null.
        return gson.fromJson(announcementJSON, AnnouncementDTO.class);
    }
}
