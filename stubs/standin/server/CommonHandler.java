package standin.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import static standin.server.StandInServer.BMP;

/**
 * Stand-in (not the real backend) for the common area that dk.alririo.common's sync managers call:
 * theme, brands, the user's brand, localization messages, and media upload and download. Theme,
 * brands and messages are seeded by a test or the start (theme(...), brands.add(...), message(...));
 * media are what the app uploads (or addMedia(...)).
 */
public class CommonHandler extends Area {

    /** BrandDTO rows (name, displayName, color, logoUrl, theme, fonts). */
    public final Table brands = new Table("id");
    /** Uploaded media as MediaDTO JSON; their bytes are kept aside. */
    public final Table media = new Table("id");
    private final Map<Long, byte[]> mediaData = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> messages = new ConcurrentHashMap<>();
    private final Map<String, Date> messageDates = new ConcurrentHashMap<>();
    private JsonObject theme;

    public CommonHandler(StandInServer server) {
        super(server);
        open("GET", BMP + "/Brand/Theme", c -> theme == null ? "null" : theme);
        on("GET", BMP + "/Brand/All", c -> brands.all());
        // The user's brand is the brand whose name is on the user record as "brand".
        on("GET", BMP + "/Brand/User", c -> {
            String name = text(c.account(), "brand");
            for (JsonObject brand : brands.all()) if (name != null && name.equals(text(brand, "name"))) return brand;
            return "null";
        });
        // Body: language, platform, updatedAfterDate ("yyyy-MM-dd'T'HH:mm:ss.SSSZ" or empty).
        open("POST", BMP + "/Localization/Messages", c -> {
            JsonObject body = c.json();
            String language = text(body, "language");
            String after = text(body, "updatedAfterDate");
            Date since = after == null || after.isEmpty() ? new Date(0) : new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parse(after);
            JsonObject answer = new JsonObject();
            JsonObject found = new JsonObject();
            Date last = null;
            for (Map.Entry<String, String> m : messages.getOrDefault(language, new ConcurrentHashMap<>()).entrySet()) {
                Date date = messageDates.get(language + "/" + m.getKey());
                if (date.after(since)) found.addProperty(m.getKey(), m.getValue());
                if (last == null || date.after(last)) last = date;
            }
            answer.add("messages", found);
            if (last != null) answer.addProperty("lastUpdatedDate", iso(last));
            return answer;
        });
        on("POST", BMP + "/Media/AddWithThumbnail/{businessId}/{solutionId}/{businessChatId}", c -> {
            Part file = c.parts().get("file");
            if (file == null) throw new Fail(400, 424, "No media file");
            return addMedia(file.data, file.type, file.filename);
        });
        open("GET", BMP + "/Media/GetMedia/{id}", c -> {
            JsonObject m = media.get(c.id("id"));
            if (m == null) throw new Fail(404, 424, "No media " + c.param("id"));
            c.header("Content-Type", text(m, "mimeType"));
            return mediaData.get(c.id("id"));
        });
    }

    /** Stores media data and returns its MediaDTO JSON (id, downloadURL, mimeType, url). */
    public JsonObject addMedia(byte[] data, String mimeType, String name) {
        JsonObject m = new JsonObject();
        m.addProperty("mimeType", mimeType == null ? "application/octet-stream" : mimeType);
        m.addProperty("url", name);
        m = media.add(m);
        long id = m.get("id").getAsLong();
        String url = StandInServer.url(false) + BMP + "/Media/GetMedia/" + id;
        m.addProperty("downloadURL", url);
        m.addProperty("thumbnailDownloadURL", url);
        mediaData.put(id, data);
        return m;
    }

    /** Sets the theme (ThemeDTO JSON: colors, fonts.mobileFont, images). */
    public void theme(Object themeJson) {
        theme = json(themeJson);
    }

    /** Adds or changes a localization message; it counts as updated now. */
    public void message(String language, String key, String value) {
        messages.computeIfAbsent(language, l -> new ConcurrentHashMap<>()).put(key, value);
        messageDates.put(language + "/" + key, new Date());
    }

    private static String iso(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
