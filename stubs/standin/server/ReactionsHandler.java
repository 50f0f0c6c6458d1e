package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import static standin.server.StandInServer.BMP;

/**
 * Stand-in (not the real backend) for the reactions area that
 * dk.alririo.bireactions.services.utils.SyncReactionsManager calls. Reactions (likes, comments,
 * ratings, votes, chat messages) are what the app saves, kept as ReactionDTO JSON (id, featureId,
 * entityType, entityId, reactionType, text, number, mediaUrl, mediaType, parentReaction, createdBy,
 * created/updated/userEditedTimestamp in DATE_FORMAT); createdBy is the signed-in user. Saving an
 * existing id edits it. Every route but delete and media answers only reactions of the path's feature.
 */
public class ReactionsHandler extends Area {

    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    public final Table reactions = new Table("id");
    /** Uploaded media by reaction id. */
    public final Map<Long, Part> media = new ConcurrentHashMap<>();

    public ReactionsHandler(StandInServer server) {
        super(server);
        on("POST", BMP + "/Reactions/Save/{featureId}", c -> save(c, c.json()));
        // Multipart: "reactionModel" (ReactionDTO JSON) and "mediaFile".
        on("POST", BMP + "/Reactions/SaveWithMedia/{featureId}", c -> {
            Map<String, Part> parts = c.parts();
            JsonObject saved = save(c, json(new String(parts.get("reactionModel").data, "UTF-8")));
            long id = saved.get("id").getAsLong();
            media.put(id, parts.get("mediaFile"));
            saved.addProperty("mediaUrl", StandInServer.url(false) + BMP + "/Reactions/Media/" + id);
            return saved;
        });
        open("GET", BMP + "/Reactions/Media/{id}", c -> {
            Part part = media.get(c.id("id"));
            if (part == null) throw new Fail(404, 404, "No media for reaction " + c.param("id"));
            c.header("Content-Type", part.type == null ? "application/octet-stream" : part.type);
            return part.data;
        });
        on("DELETE", BMP + "/Reactions/Delete/{id}", c -> {
            JsonObject removed = reactions.remove(c.id("id"));
            if (removed == null) throw new Fail(404, 404, "No reaction " + c.param("id"));
            media.remove(c.id("id"));
            return removed;
        });
        // GetReactionsForEntityRequestDTO: the reactions the app lacks (batchSize newest), those changed
        // since lastUpdatedTimestamp when getUpdates, and a deleted mark for each existing id now gone.
        on("POST", BMP + "/Reactions/Get/{featureId}", c -> {
            JsonObject q = c.json();
            Set<Long> existing = new HashSet<>();
            if (q.has("existingIds")) for (JsonElement id : q.getAsJsonArray("existingIds")) existing.add(id.getAsLong());
            long since = q.has("lastUpdatedTimestamp") ? parse(text(q, "lastUpdatedTimestamp")) : 0;
            List<JsonObject> rows = find(c, r -> same(r, q, "entityId") && same(r, q, "entityType") && same(r, q, "reactionType"));
            rows.sort(byTime("createdTimestamp").reversed());
            List<JsonObject> out = new ArrayList<>();
            int batch = q.has("batchSize") && q.get("batchSize").getAsInt() > 0 ? q.get("batchSize").getAsInt() : Integer.MAX_VALUE;
            boolean updates = q.has("getUpdates") && q.get("getUpdates").getAsBoolean();
            for (JsonObject r : rows) {
                boolean known = existing.contains(r.get("id").getAsLong());
                if (known ? updates && parse(text(r, "updatedTimestamp")) > since : batch-- > 0) out.add(r);
            }
            for (long id : existing) {
                if (reactions.get(id) != null) continue;
                JsonObject gone = new JsonObject();
                gone.addProperty("id", id);
                gone.addProperty("deleted", true);
                out.add(gone);
            }
            return out;
        });
        // GetPaginatedReactionsRequestDTO: one page of the entity's top-level reactions of the given types.
        on("POST", BMP + "/Reactions/Paginated/{featureId}", c -> {
            JsonObject q = c.json();
            Set<String> types = strings(q.getAsJsonArray("reactionTypes"));
            List<JsonObject> rows = find(c, r -> same(r, q, "entityId") && same(r, q, "entityType")
                    && !r.has("parentReaction") && (types.isEmpty() || types.contains(text(r, "reactionType"))));
            Comparator<JsonObject> order = byTime("createdTimestamp".equalsIgnoreCase(text(q, "sortBy")) ? "createdTimestamp" : "updatedTimestamp");
            rows.sort(q.has("sortAscending") && q.get("sortAscending").getAsBoolean() ? order : order.reversed());
            int offset = q.has("offset") ? q.get("offset").getAsInt() : 0;
            if (q.has("offsetEntryId")) {
                for (int i = 0; i < rows.size(); i++) if (rows.get(i).get("id").getAsLong() == q.get("offsetEntryId").getAsLong()) offset = i;
            }
            int size = q.has("size") && q.get("size").getAsInt() > 0 ? q.get("size").getAsInt() : rows.size();
            JsonObject page = new JsonObject();
            page.addProperty("requestOffset", offset);
            page.addProperty("requestSize", size);
            page.addProperty("total", rows.size());
            page.add("results", GSON.toJsonTree(rows.subList(Math.min(offset, rows.size()), Math.min(offset + size, rows.size()))));
            return page;
        });
        // GetLatestReactionsForEntitiesRequestDTO: per entity its newest numberOfReactionsPerEntity reactions.
        on("POST", BMP + "/Reactions/Latest/{featureId}", c -> {
            JsonObject q = c.json();
            boolean topLevel = q.has("showOnlyTopLevelReactions") && q.get("showOnlyTopLevelReactions").getAsBoolean();
            int limit = q.has("numberOfReactionsPerEntity") ? q.get("numberOfReactionsPerEntity").getAsInt() : Integer.MAX_VALUE;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject entity : entities(q)) {
                List<JsonObject> rows = find(c, r -> same(r, entity, "entityId") && same(r, entity, "entityType")
                        && same(r, q, "reactionType") && !(topLevel && r.has("parentReaction")));
                rows.sort(byTime("createdTimestamp").reversed());
                entity.add("reactions", GSON.toJsonTree(rows.subList(0, Math.min(limit, rows.size()))));
                out.add(entity);
            }
            return out;
        });
        // GetReactionsForUserRequestDTO: entityId is the user's id; without it, the signed-in user.
        on("POST", BMP + "/Reactions/ForUser/{featureId}", c -> {
            JsonObject q = c.json();
            long userId = q.has("entityId") && !q.get("entityId").isJsonNull() ? q.get("entityId").getAsLong() : c.account().get("userId").getAsLong();
            return find(c, r -> same(r, q, "entityType") && same(r, q, "reactionType")
                    && r.getAsJsonObject("createdBy").get("id").getAsLong() == userId);
        });
        // GetWhoReactedForEntityRequestDTO: WhoReactedDTO (name, store, profileImageUrl, sortOrder) per user.
        on("POST", BMP + "/Reactions/WhoReacted/{featureId}", c -> {
            JsonObject q = c.json();
            Set<Long> seen = new HashSet<>();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : find(c, r -> same(r, q, "entityId") && same(r, q, "entityType") && same(r, q, "reactionType"))) {
                JsonObject by = r.getAsJsonObject("createdBy");
                if (!seen.add(by.get("id").getAsLong())) continue;
                JsonObject user = server.user(text(by, "username"));
                JsonObject who = new JsonObject();
                who.addProperty("name", text(by, "name"));
                who.addProperty("store", text(user, "store"));
                who.addProperty("profileImageUrl", text(by, "profileImageUrl"));
                who.addProperty("sortOrder", 0);
                out.add(who);
            }
            return out;
        });
        // GetReactionsRequestDTO: the count of each reaction type per entity, as one group per entity type.
        on("POST", BMP + "/Reactions/CountOfTypes/{featureId}", c -> perEntity(c, (type, rows) -> {
            JsonObject o = new JsonObject();
            o.addProperty("reactionType", type);
            o.addProperty("count", rows.size());
            return o;
        }));
        // GetReactionsRequestDTO: the average number (rating) of each reaction type per entity.
        on("POST", BMP + "/Reactions/Average/{featureId}", c -> perEntity(c, (type, rows) -> {
            double sum = 0;
            for (JsonObject r : rows) sum += r.has("number") ? r.get("number").getAsDouble() : 0;
            JsonObject o = new JsonObject();
            o.addProperty("reactionType", type);
            o.addProperty("average", String.valueOf(rows.isEmpty() ? 0 : sum / rows.size()));
            return o;
        }));
    }

    private interface TypeResult {
        JsonObject of(String reactionType, List<JsonObject> rows);
    }

    /** Stores a new reaction of the signed-in user, or edits the stored one with the same id. */
    private JsonObject save(Call c, JsonObject posted) {
        String now = format(new Date());
        JsonObject old = posted.has("id") ? reactions.get(posted.get("id").getAsLong()) : null;
        if (old == null) {
            posted.remove("id");
            JsonObject account = c.account();
            JsonObject by = new JsonObject();
            by.addProperty("id", account.get("userId").getAsLong());
            by.addProperty("username", text(account, "username"));
            by.addProperty("name", text(account, "name"));
            by.addProperty("profileImageUrl", text(account, "profileImageUrl"));
            by.addProperty("keyValues", text(account, "keyvalues"));
            posted.add("createdBy", by);
            posted.addProperty("createdTimestamp", now);
            if (!posted.has("featureId")) posted.addProperty("featureId", c.id("featureId"));
        } else {
            posted.add("createdBy", old.get("createdBy"));
            posted.add("createdTimestamp", old.get("createdTimestamp"));
            posted.add("featureId", old.get("featureId"));
            posted.addProperty("userEditedTimestamp", now);
        }
        posted.addProperty("updatedTimestamp", now);
        return reactions.add(posted);
    }

    private List<JsonObject> find(Call c, Predicate<JsonObject> test) {
        long featureId = c.id("featureId");
        return reactions.where(r -> r.get("featureId").getAsLong() == featureId && test.test(r));
    }

    private List<JsonObject> perEntity(Call c, TypeResult result) {
        JsonObject q = c.json();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : q.getAsJsonArray("entities")) {
            JsonObject group = e.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement id : group.getAsJsonArray("entityIds")) {
                JsonObject entity = new JsonObject();
                entity.add("entityId", id);
                JsonArray types = new JsonArray();
                for (String type : strings(q.getAsJsonArray("reactionTypes"))) {
                    types.add(result.of(type, find(c, r -> id.equals(r.get("entityId"))
                            && same(r, group, "entityType") && type.equals(text(r, "reactionType")))));
                }
                entity.add("reactionTypes", types);
                list.add(entity);
            }
            JsonObject o = new JsonObject();
            o.addProperty("entityType", text(group, "entityType"));
            o.add("entities", list);
            out.add(o);
        }
        return out;
    }

    /** The request's entities, one (entityId, entityType) object each. */
    private static List<JsonObject> entities(JsonObject q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement group : q.getAsJsonArray("entities")) {
            for (JsonElement id : group.getAsJsonObject().getAsJsonArray("entityIds")) {
                JsonObject entity = new JsonObject();
                entity.add("entityId", id);
                entity.add("entityType", group.getAsJsonObject().get("entityType"));
                out.add(entity);
            }
        }
        return out;
    }

    /** True when the query leaves the field out or the row has the same value. */
    private static boolean same(JsonObject row, JsonObject query, String field) {
        return !query.has(field) || query.get(field).isJsonNull() || query.get(field).equals(row.get(field));
    }

    private static Set<String> strings(JsonArray array) {
        Set<String> out = new HashSet<>();
        if (array != null) for (JsonElement e : array) out.add(e.getAsString());
        return out;
    }

    /** Oldest first, by the given timestamp and then by id. */
    private static Comparator<JsonObject> byTime(String field) {
        return Comparator.<JsonObject>comparingLong(r -> parse(text(r, field))).thenComparingLong(r -> r.get("id").getAsLong());
    }

    private static String format(Date date) {
        return new SimpleDateFormat(DATE_FORMAT).format(date);
    }

    private static long parse(String date) {
        try {
            return date == null ? 0 : new SimpleDateFormat(DATE_FORMAT).parse(date).getTime();
        } catch (Exception e) {
            throw new Fail(400, 400, "Bad date " + date);
        }
    }
}
