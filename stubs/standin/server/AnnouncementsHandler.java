package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import static standin.server.StandInServer.BMP;

/**
 * Stand-in (not the real backend) for the announcements area that
 * dk.alririo.biannouncement.services.utils.SyncAnnouncementManager calls. Announcements are seeded by
 * a test or the start (announcement(...)) as AnnouncementDTO JSON (id, featureId, headline, content,
 * published, publishedTimestamp, startDate, endDate, actionUrl, ...; dates in DATE_FORMAT). The
 * published announcement of a feature is the newest running one that the app has not listed as read.
 */
public class AnnouncementsHandler extends Area {

    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    public final Table announcements = new Table("id");

    public AnnouncementsHandler(StandInServer server) {
        super(server);
        on("GET", BMP + "/Announcement/GetPublished/{featureId}", c -> published(c.id("featureId"), new HashSet<>()));
        // Body: JSON array of the ids of running announcements the app has already shown.
        on("POST", BMP + "/Announcement/GetPublished/{featureId}", c -> {
            Set<Long> read = new HashSet<>();
            for (JsonElement id : c.jsonArray()) read.add(id.getAsLong());
            return published(c.id("featureId"), read);
        });
        on("GET", BMP + "/Announcement/Get/{featureId}/{id}", c -> {
            JsonObject announcement = announcements.get(c.id("id"));
            if (announcement == null || announcement.get("featureId").getAsLong() != c.id("featureId")) {
                throw new Fail(404, 404, "No announcement " + c.param("id"));
            }
            return announcement;
        });
    }

    /** Adds a published announcement of the feature, running from start until end (null: no end). */
    public JsonObject announcement(long featureId, String headline, String content, Date start, Date end, String actionUrl) {
        JsonObject row = new JsonObject();
        row.addProperty("featureId", featureId);
        row.addProperty("headline", headline);
        row.addProperty("content", content);
        row.addProperty("published", true);
        row.addProperty("publishedTimestamp", format(new Date()));
        row.addProperty("startDate", format(start));
        if (end != null) row.addProperty("endDate", format(end));
        row.addProperty("actionUrl", actionUrl);
        return announcements.add(row);
    }

    private JsonObject published(long featureId, Set<Long> read) throws Exception {
        Date now = new Date();
        JsonObject newest = null;
        for (JsonObject a : announcements.where(a -> a.get("featureId").getAsLong() == featureId && a.get("published").getAsBoolean())) {
            boolean running = !parse(text(a, "startDate")).after(now)
                    && (text(a, "endDate") == null || !parse(text(a, "endDate")).before(now));
            if (running && !read.contains(a.get("id").getAsLong())
                    && (newest == null || !parse(text(a, "publishedTimestamp")).before(parse(text(newest, "publishedTimestamp"))))) {
                newest = a;
            }
        }
        return newest;
    }

    private static String format(Date date) {
        return new SimpleDateFormat(DATE_FORMAT).format(date);
    }

    private static Date parse(String date) throws Exception {
        return new SimpleDateFormat(DATE_FORMAT).parse(date);
    }
}
