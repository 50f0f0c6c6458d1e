package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import static standin.server.StandInServer.BMP;

/**
 * Stand-in (not the real backend) for the news area that dk.alririo.bmp.binews.services.utils
 * .SyncNewsManager, dk.alririo.binewsstandard.data.api.NewsService and the news tasks call.
 * Sources (NewsSourceDTO JSON: identifier, featureId, name, permissions such as "WRITE") and tags
 * are seeded with source(...) and tag(...); articles (NewsArticleDTO JSON: identifier, sourceId,
 * featureId, title, articleBody, content, optionalMedia, ...) are what the app saves, or seeded with
 * article(...). Saving an article the server holds (same identifier and guid) edits it; any other
 * is new. A deleted article stays as {identifier, removed: true} so that syncs remove it. Articles
 * are answered with their like and comment counts from ReactionsHandler; dates are ISO 8601 (UTC).
 */
public class NewsHandler extends Area {

    public final Table sources = new Table("identifier");
    public final Table articles = new Table("identifier");
    public final Table tags = new Table("id");
    /** NewsCategoryDTO JSON (featureId, name, index, sources: id, displayName, canRead, canWrite). */
    public final Table categories = new Table("id");
    /** Publication time of each article, by identifier: the order of the lists. */
    private final Map<Long, Long> published = new ConcurrentHashMap<>();

    public NewsHandler(StandInServer server) {
        super(server);
        // NewsSyncRequest[] (clientCacheInfo per source) -> NewsSyncResponseDTO; "/Custom" is left
        // out for public users.
        on("POST", BMP + "/News/Custom/Articles/{businessId}/{solutionId}", this::sync);
        on("POST", BMP + "/News/Articles/{businessId}/{solutionId}", this::sync);
        on("GET", BMP + "/News/Custom/Sources/{businessId}/{solutionId}/{featureId}", this::sources);
        on("GET", BMP + "/News/Sources/{businessId}/{solutionId}/{featureId}", this::sources);
        on("GET", BMP + "/News/Article/{id}/{businessId}/{solutionId}", c -> found(articles.get(c.id("id"))));
        on("GET", BMP + "/News/GetArticle/{id}", c -> found(articles.get(c.id("id"))));
        on("GET", BMP + "/News/getNewsValueListItemByType/Tag", c -> tags.all());
        // The tabs of a news feature (dk.alririo.pandora.data.SyncManager).
        on("GET", BMP + "/News/Categories/{featureId}", c -> categories.where(o -> o.get("featureId").getAsLong() == c.id("featureId")));
        on("POST", BMP + "/News/Find", this::find);
        on("POST", BMP + "/News/Save/{businessId}/{solutionId}/{featureId}", c -> save(c, c.json()));
        // Multipart: "json" (the article) and "file" (its image).
        on("POST", BMP + "/News/SaveWithMedia/{businessId}/{solutionId}/{featureId}", c -> {
            Map<String, Part> parts = c.parts();
            JsonObject article = json(new String(parts.get("json").data, StandardCharsets.UTF_8));
            Part file = parts.get("file");
            if (file != null) {
                String url = text(server.common().addMedia(file.data, file.type, file.filename), "downloadURL");
                article.addProperty("imageURL", url);
                article.addProperty("thumbnailURL", url);
            }
            return save(c, article);
        });
        // Multipart "file" -> {url, fileName, mimeType} (SaveNewsArticleTask.MediaUploadDTO).
        on("POST", BMP + "/Media/Add/{businessId}/{solutionId}/{featureId}/{id}", c -> {
            Part file = c.parts().get("file");
            if (file == null) throw new Fail(400, 424, "No media file");
            JsonObject media = server.common().addMedia(file.data, file.type, file.filename);
            JsonObject out = new JsonObject();
            out.addProperty("url", text(media, "downloadURL"));
            out.addProperty("fileName", file.filename);
            out.addProperty("mimeType", text(media, "mimeType"));
            return out;
        });
        on("DELETE", BMP + "/News/Delete/{id}", c -> {
            JsonObject article = articles.get(c.id("id"));
            if (article == null || removed(article)) throw new Fail(404, 404, "No article " + c.param("id"));
            JsonObject gone = new JsonObject();
            gone.addProperty("identifier", c.id("id"));
            gone.add("sourceId", article.get("sourceId"));
            gone.add("featureId", article.get("featureId"));
            gone.addProperty("removed", true);
            articles.add(gone);
            return null;
        });
    }

    /** Seeds a news source of the feature; a writable one takes articles from the app. */
    public JsonObject source(long featureId, String name, boolean writable) {
        JsonObject source = new JsonObject();
        source.addProperty("featureId", featureId);
        source.addProperty("name", name);
        JsonArray permissions = new JsonArray();
        permissions.add("READ");
        if (writable) permissions.add("WRITE");
        source.add("permissions", permissions);
        return sources.add(source);
    }

    /** Seeds a published article of the source, published at the given time. */
    public JsonObject article(long sourceId, String title, String body, Date publishedAt) {
        JsonObject source = sources.get(sourceId);
        JsonObject article = new JsonObject();
        article.addProperty("sourceId", sourceId);
        article.add("featureId", source.get("featureId"));
        article.addProperty("title", title);
        article.addProperty("articleBody", body);
        article.addProperty("guid", String.valueOf(System.nanoTime()));
        return put(article, publishedAt.getTime());
    }

    /** Seeds a news category (a tab) of the feature showing the articles of these seeded sources. */
    public JsonObject category(long featureId, String name, int index, long... sourceIds) {
        JsonObject category = new JsonObject();
        category.addProperty("featureId", featureId);
        category.addProperty("name", name);
        category.addProperty("index", index);
        JsonArray list = new JsonArray();
        for (long id : sourceIds) {
            JsonObject source = sources.get(id), dto = new JsonObject();
            dto.addProperty("id", id);
            dto.addProperty("displayName", text(source, "name"));
            dto.addProperty("canRead", true);
            dto.addProperty("canWrite", source.getAsJsonArray("permissions").contains(new JsonPrimitive("WRITE")));
            list.add(dto);
        }
        category.add("sources", list);
        return categories.add(category);
    }

    /** Seeds a news tag (parentId 0 for a top-level tag). */
    public JsonObject tag(String value, int parentId) {
        JsonObject tag = new JsonObject();
        tag.addProperty("type", "Tag");
        tag.addProperty("value", value);
        if (parentId != 0) tag.addProperty("parent_id", parentId); // NewsTag reads a parent_id as a parent
        tag.addProperty("hidden", false);
        tag.addProperty("mandatory", false);
        return tags.add(tag);
    }

    private Object sources(Call c) {
        long featureId = c.id("featureId");
        return sources.where(s -> s.get("featureId").getAsLong() == featureId);
    }

    private Object sync(Call c) {
        JsonArray resetSources = new JsonArray();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.jsonArray()) {
            JsonObject request = e.getAsJsonObject();
            boolean backward = request.has("isDirectionBackward") && request.get("isDirectionBackward").getAsBoolean();
            int limit = request.has("responseObjectLimit") && request.get("responseObjectLimit").getAsInt() > 0 ?
                    request.get("responseObjectLimit").getAsInt() : Integer.MAX_VALUE;
            if (!request.has("clientCacheInfo") || request.get("clientCacheInfo").isJsonNull()) continue;
            for (JsonElement infoElement : request.getAsJsonArray("clientCacheInfo")) {
                JsonObject info = infoElement.getAsJsonObject();
                long sourceId = info.get("sourceId").getAsLong();
                long lowest = info.has("lowestObjectId") ? info.get("lowestObjectId").getAsLong() : 0;
                long highest = info.has("highestObjectId") ? info.get("highestObjectId").getAsLong() : 0;
                boolean empty = highest == 0;
                if (empty && !backward) resetSources.add(sourceId);
                // Older than the oldest the app holds when paging back; else all from its oldest on,
                // so that changes and removals reach it too.
                List<JsonObject> rows = newestFirst(articles.where(a -> a.get("sourceId").getAsLong() == sourceId
                        && (empty ? !removed(a) : backward ? id(a) < lowest : id(a) >= lowest)));
                for (int i = 0; i < rows.size() && i < limit; i++) out.add(answer(rows.get(i)));
            }
        }
        JsonObject response = new JsonObject();
        response.add("articles", GSON.toJsonTree(out));
        response.add("resetSources", resetSources);
        return response;
    }

    private Object find(Call c) {
        JsonObject q = c.json();
        List<JsonObject> rows = newestFirst(articles.where(a -> !removed(a) && matches(a, q)));
        int offset = q.has("offset") ? q.get("offset").getAsInt() : 0;
        int size = q.has("size") && q.get("size").getAsInt() > 0 ? q.get("size").getAsInt() : rows.size();
        JsonArray results = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + size; i++) results.add(answer(rows.get(i)));
        JsonObject response = new JsonObject();
        response.addProperty("requestOffset", offset);
        response.addProperty("requestSize", size);
        response.addProperty("total", rows.size());
        response.add("results", results);
        return response;
    }

    /** The where conditions of a FindRequest: "newsadapter" is the source, "status" "published". */
    private static boolean matches(JsonObject article, JsonObject q) {
        if (!q.has("where") || q.get("where").isJsonNull()) return true;
        for (JsonElement e : q.getAsJsonArray("where")) {
            JsonObject w = e.getAsJsonObject();
            String field = text(w, "fieldName");
            String value = "newsadapter".equals(field) ? text(article, "sourceId") : "id".equals(field) ? text(article, "identifier")
                    : "status".equals(field) ? "published" : text(article, field);
            JsonElement wanted = w.get("fieldValue");
            boolean ok;
            switch (String.valueOf(text(w, "operation"))) {
                case "IN":
                    ok = false;
                    for (JsonElement v : wanted.getAsJsonArray()) ok |= same(value, v);
                    break;
                case "NOT_EQUALS":
                    ok = !same(value, wanted);
                    break;
                case "LIKE":
                    ok = value != null && value.toLowerCase().contains(wanted.getAsString().toLowerCase());
                    break;
                default:
                    ok = same(value, wanted);
            }
            if (!ok) return false;
        }
        return true;
    }

    private static boolean same(String value, JsonElement wanted) {
        if (value == null || wanted == null || wanted.isJsonNull()) return value == null && (wanted == null || wanted.isJsonNull());
        JsonPrimitive p = wanted.getAsJsonPrimitive();
        return p.isNumber() ? value.matches("-?\\d+") && Long.parseLong(value) == p.getAsLong() : value.equals(p.getAsString());
    }

    private JsonObject save(Call c, JsonObject posted) {
        JsonObject account = c.account();
        long userId = account.get("userId").getAsLong();
        JsonObject old = posted.has("identifier") && !posted.get("identifier").isJsonNull() ? articles.get(posted.get("identifier").getAsLong()) : null;
        boolean edit = old != null && !removed(old) && (text(old, "guid") == null || text(old, "guid").equals(text(posted, "guid")));
        if (!edit) {
            // A new article may carry the app's local id: it gets the server's next one.
            posted.remove("identifier");
            if (!posted.has("createdBy") || posted.get("createdBy").isJsonNull() || posted.get("createdBy").getAsLong() <= 0) posted.addProperty("createdBy", userId);
            if (!posted.has("author")) posted.addProperty("author", text(account, "name"));
        } else {
            posted.add("createdBy", old.get("createdBy"));
            posted.add("createdTimestamp", old.get("createdTimestamp"));
        }
        long sourceId = posted.has("sourceId") ? posted.get("sourceId").getAsLong()
                : posted.has("source") ? posted.getAsJsonObject("source").get("identifier").getAsLong() : 0;
        JsonObject source = sources.get(sourceId);
        if (source == null) throw new Fail(400, 400, "No news source " + sourceId);
        posted.addProperty("sourceId", sourceId);
        posted.addProperty("sourceName", text(source, "name"));
        posted.addProperty("featureId", c.id("featureId"));
        posted.remove("source");
        posted.remove("reactions");
        posted.addProperty("removed", false);
        if (posted.has("content") && posted.get("content").isJsonObject()) {
            posted.add("content", server.area(ContentHandler.class).store(posted.getAsJsonObject("content"), userId));
        }
        if (posted.has("optionalMediaIds")) {
            JsonArray media = new JsonArray();
            for (JsonElement id : posted.getAsJsonArray("optionalMediaIds")) {
                JsonObject m = server.common().media.get(id.getAsLong());
                if (m != null) media.add(m);
            }
            posted.add("optionalMedia", media);
            posted.addProperty("optionalMediaCount", media.size());
            posted.remove("optionalMediaIds");
        }
        return answer(put(posted, edit ? published.get(id(old)) : System.currentTimeMillis()));
    }

    private JsonObject put(JsonObject article, long publishedAt) {
        String now = iso(new Date());
        if (!article.has("createdTimestamp") || article.get("createdTimestamp").isJsonNull()) article.addProperty("createdTimestamp", now);
        article.addProperty("updatedTimestamp", now);
        article.addProperty("pubDate", iso(new Date(publishedAt)));
        article.addProperty("originalPubDate", iso(new Date(publishedAt)));
        JsonObject stored = articles.add(article);
        published.put(id(stored), publishedAt);
        return stored;
    }

    /** No such article is answered as JSON null. */
    private Object found(JsonObject article) {
        return article == null ? "null" : answer(article);
    }

    /** A copy of the article with its like and comment counts. */
    private JsonObject answer(JsonObject article) {
        JsonObject out = article.deepCopy();
        if (!removed(article)) {
            JsonObject reactions = new JsonObject();
            for (String type : new String[]{"Like", "Comment"}) {
                reactions.addProperty("count(reaction." + type + ")", server.area(ReactionsHandler.class).reactions.where(r ->
                        r.has("entityId") && r.get("entityId").getAsLong() == id(article) && type.equals(text(r, "reactionType"))
                                && !r.has("parentReaction") && r.get("featureId").getAsLong() == article.get("featureId").getAsLong()).size());
            }
            out.add("reactions", reactions);
        }
        return out;
    }

    private List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject a) -> published.getOrDefault(id(a), 0L)).thenComparing(NewsHandler::id).reversed());
        return rows;
    }

    private static long id(JsonObject article) {
        return article.get("identifier").getAsLong();
    }

    private static boolean removed(JsonObject article) {
        return article.has("removed") && article.get("removed").getAsBoolean();
    }

    private static String iso(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
