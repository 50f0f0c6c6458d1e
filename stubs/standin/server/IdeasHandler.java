package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import static standin.server.StandInServer.BMP;

/**
 * Stand-in (not the real backend) for the ideas area that dk.alririo.biideas.services.utils.SyncIdeasManager
 * calls. Ideas and idea groups are what the app saves (IdeaDTO / IdeaGroupDTO JSON, dates in DATE_FORMAT),
 * kept with the ids of their groups, badges and media and served with those objects filled in; createdBy
 * is the signed-in user. Badges, and groups the app does not save itself, are seeded by a test or the
 * start (badge(...), group(...)). Following is per signed-in user; the audit trail records what the app did.
 */
public class IdeasHandler extends Area {

    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    public final Table ideas = new Table("id");
    public final Table groups = new Table("id");
    public final Table badges = new Table("id");
    /** MediaDTO rows (id, mimeType, downloadURL, thumbnailDownloadURL); their files in files. */
    public final Table media = new Table("id");
    public final Table auditTrail = new Table("id");
    public final Map<Long, Part> files = new ConcurrentHashMap<>();
    private final List<Long> deletedIdeas = Collections.synchronizedList(new ArrayList<>());
    /** By user name: the ids of the ideas and of the groups the user follows. */
    private final Map<String, Set<Long>> followedIdeas = new ConcurrentHashMap<>();
    private final Map<String, Set<Long>> followedGroups = new ConcurrentHashMap<>();

    public IdeasHandler(StandInServer server) {
        super(server);
        String base = BMP + "/Ideas";
        // GetIdeasRequestDTO: without getUpdates the next page older than oldestId, with it the ideas
        // newer than newestId or changed since lastSyncDate, and the ids deleted meanwhile.
        on("POST", base + "/Get/{featureId}", c -> {
            JsonObject q = c.json();
            long groupId = number(q, "groupId");
            List<JsonObject> rows = ideasOf(c, i -> (groupId <= 0 || ids(i, "groupIds").contains(groupId))
                    && (!q.has("userId") || number(q, "userId") == number(i.getAsJsonObject("createdBy"), "id")));
            boolean updates = q.has("getUpdates") && q.get("getUpdates").getAsBoolean();
            JsonObject out = new JsonObject();
            out.addProperty("reset", false);
            out.add("ideas", views(updates ? newer(rows, q) : page(older(rows, q), number(q, "size"))));
            out.add("deletedIdeas", GSON.toJsonTree(updates ? new ArrayList<>(deletedIdeas) : new ArrayList<Long>()));
            return out;
        });
        // GetIdeasByBadgeRequestDTO: per badgeInfo (badgeId, oldestId, newestId, lastSyncDate) its ideas.
        on("POST", base + "/ByBadge/{featureId}", c -> {
            JsonObject q = c.json();
            boolean updates = q.has("getUpdates") && q.get("getUpdates").getAsBoolean();
            List<JsonObject> found = new ArrayList<>();
            JsonArray infos = q.has("badgeInfo") ? q.getAsJsonArray("badgeInfo") : new JsonArray();
            if (infos.size() == 0) found.addAll(page(ideasOf(c, i -> true), number(q, "size")));
            for (JsonElement e : infos) {
                JsonObject info = e.getAsJsonObject();
                List<JsonObject> rows = ideasOf(c, i -> ids(i, "badgeIds").contains(number(info, "badgeId")));
                found.addAll(updates ? newer(rows, info) : page(older(rows, info), number(q, "size")));
            }
            JsonObject out = new JsonObject();
            out.addProperty("lastSyncDate", format(new Date()));
            out.add("ideas", views(found));
            out.add("resetIdeasForBadges", new JsonArray());
            return out;
        });
        on("POST", base + "/FromIds/{featureId}", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (long id : ids(c.json(), "ideaIds")) if (ideas.get(id) != null) rows.add(ideas.get(id));
            return views(rows);
        });
        on("GET", base + "/Idea/{id}", c -> view(found(ideas, c.id("id"), "idea")));
        // Multipart: "ideaModel" (IdeaDTO JSON with groupIds, badgeIds and the kept mediaIds) and "mediaFiles".
        on("POST", base + "/Save/{userId}", c -> {
            Map<String, Part> parts = c.parts();
            JsonObject posted = json(new String(parts.get("ideaModel").data, "UTF-8"));
            JsonObject saved = save(c, ideas, posted, parts);
            audit(saved, c, "IdeaSaved");
            return view(saved);
        });
        on("DELETE", base + "/Delete/{id}", c -> {
            JsonObject removed = found(ideas, c.id("id"), "idea");
            ideas.remove(c.id("id"));
            deletedIdeas.add(c.id("id"));
            audit(removed, c, "IdeaDeleted");
            return null;
        });
        // An empty group type gives the groups of every type.
        on("GET", base + "/Groups/{groupType}/{featureId}", c -> groupViews(groups.where(g -> feature(g, c)
                && (c.param("groupType").isEmpty() || c.param("groupType").equals(text(g, "groupType"))))));
        on("POST", base + "/GroupsByUser/{featureId}", c -> {
            long userId = number(c.json(), "userId");
            return groupViews(groups.where(g -> feature(g, c) && g.has("createdBy")
                    && number(g.getAsJsonObject("createdBy"), "id") == userId));
        });
        on("GET", base + "/Group/{id}", c -> groupView(found(groups, c.id("id"), "idea group")));
        // Multipart: "groupModel" (IdeaGroupDTO JSON) and "mediaFiles".
        on("POST", base + "/SaveGroup/{featureId}", c -> {
            Map<String, Part> parts = c.parts();
            return groupView(save(c, groups, json(new String(parts.get("groupModel").data, "UTF-8")), parts));
        });
        // SortMediaForIdeaRequestDTO: the new order of an idea's media ids; answers the media in that order.
        on("POST", base + "/SortMedia/{id}", c -> {
            JsonObject q = c.json();
            List<Long> order = ids(q, "mediaIds");
            JsonObject idea = ideas.get(number(q, "ideaId"));
            if (idea == null && !order.isEmpty()) {
                List<JsonObject> holders = ideas.where(i -> ids(i, "mediaIds").contains(order.get(0)));
                idea = holders.isEmpty() ? null : holders.get(0);
            }
            if (idea == null) throw new Fail(404, 404, "No idea holds media " + order);
            List<Long> sorted = new ArrayList<>(order);
            for (long id : ids(idea, "mediaIds")) if (!sorted.contains(id)) sorted.add(id);
            sorted.retainAll(ids(idea, "mediaIds"));
            idea.add("mediaIds", GSON.toJsonTree(sorted));
            return mediaOf(sorted);
        });
        open("GET", base + "/Media/{id}", c -> {
            Part part = files.get(c.id("id"));
            if (part == null) throw new Fail(404, 404, "No media " + c.param("id"));
            c.header("Content-Type", part.type == null ? "application/octet-stream" : part.type);
            return part.data;
        });
        follow(base + "/Follow/{userId}/{id}", base + "/Unfollow/{userId}/{id}", base + "/IsFollowing/{userId}/{id}",
                followedIdeas, "ideaId");
        follow(base + "/FollowGroup/{userId}/{id}", base + "/UnfollowGroup/{userId}/{id}",
                base + "/IsFollowingGroup/{userId}/{id}", followedGroups, "ideaGroupId");
        // The signed-in user's followed ideas (groups), only those the user wrote when the flag is true.
        on("POST", base + "/FollowedByUser/{featureId}/{onlyAuthored}", c -> followers(c, followedIdeas, ideas, "ideas"));
        on("POST", base + "/GroupsFollowedByUser/{featureId}/{onlyAuthored}", c -> followers(c, followedGroups, groups, "ideaGroups"));
        on("GET", base + "/Badges/{featureId}", c -> badges.where(b -> feature(b, c)));
        on("GET", base + "/AuditTrail/{featureId}/{count}", c -> {
            List<JsonObject> rows = auditTrail.where(a -> feature(a, c));
            Collections.reverse(rows);
            return rows.subList(0, (int) Math.min(rows.size(), c.id("count")));
        });
        // Search: ideas and groups whose title or description holds the filter, one page (offset, size).
        on("POST", base + "/Search/{featureId}", c -> {
            JsonObject q = c.json();
            JsonObject out = new JsonObject();
            out.addProperty("filter", text(q, "filter"));
            out.add("ideas", views(slice(ideasOf(c, i -> matches(i, text(q, "filter"))), q)));
            return out;
        });
        on("POST", base + "/SearchGroups/{featureId}", c -> {
            JsonObject q = c.json();
            JsonObject out = new JsonObject();
            out.addProperty("filter", text(q, "filter"));
            out.addProperty("ideaGroupType", text(q, "ideaGroupType"));
            out.add("ideaGroups", groupViews(slice(groupsOf(c, q, text(q, "ideaGroupType")), q)));
            return out;
        });
        on("POST", base + "/SearchAll/{featureId}", c -> {
            JsonObject q = c.json();
            JsonObject out = new JsonObject();
            out.addProperty("filter", text(q, "filter"));
            out.add("ideas", views(slice(ideasOf(c, i -> matches(i, text(q, "filter"))), q)));
            JsonObject byType = new JsonObject();
            for (JsonElement type : q.has("ideaGroupTypes") ? q.getAsJsonArray("ideaGroupTypes") : new JsonArray()) {
                byType.add(type.getAsString(), groupViews(slice(groupsOf(c, q, type.getAsString()), q)));
            }
            out.add("ideaGroups", byType);
            return out;
        });
        // FindIdeasRequestDTO: where (groupId, or any field equal to a value), orderBy (a field or
        // COUNT(reaction.<type>)), offset and size.
        on("POST", base + "/Find/{featureId}", c -> {
            JsonObject q = c.json();
            List<JsonObject> rows = ideasOf(c, i -> {
                for (JsonElement e : q.has("where") ? q.getAsJsonArray("where") : new JsonArray()) {
                    JsonObject w = e.getAsJsonObject();
                    JsonElement value = w.get("fieldValue");
                    boolean ok = "groupId".equals(text(w, "fieldName"))
                            ? ids(i, "groupIds").contains(value.getAsLong())
                            : value != null && value.equals(i.get(text(w, "fieldName")));
                    if (!ok) return false;
                }
                return true;
            });
            JsonArray orderBy = q.has("orderBy") ? q.getAsJsonArray("orderBy") : new JsonArray();
            for (int k = orderBy.size() - 1; k >= 0; k--) {
                JsonObject o = orderBy.get(k).getAsJsonObject();
                Comparator<JsonObject> by = Comparator.comparingLong(i -> sortValue(c, i, text(o, "fieldName")));
                rows.sort(o.has("ascending") && o.get("ascending").getAsBoolean() ? by : by.reversed());
            }
            return views(slice(rows, q));
        });
    }

    /** Adds an idea badge of the feature (the app only reads badges). */
    public JsonObject badge(long featureId, String title, String description) {
        JsonObject row = new JsonObject();
        row.addProperty("featureId", featureId);
        row.addProperty("title", title);
        row.addProperty("description", description);
        row.addProperty("createdTimestamp", format(new Date()));
        row.addProperty("updatedTimestamp", format(new Date()));
        return badges.add(row);
    }

    /** Adds an idea group of the feature; a campaign has an end (null: none). */
    public JsonObject group(long featureId, String groupType, String title, String description, Date start, Date end) {
        JsonObject row = new JsonObject();
        row.addProperty("featureId", featureId);
        row.addProperty("groupType", groupType);
        row.addProperty("title", title);
        row.addProperty("description", description);
        row.addProperty("notificationsEnabledByDefault", true);
        row.addProperty("notificationsCanBeDisabled", true);
        if (start != null) row.addProperty("startDate", format(start));
        if (end != null) row.addProperty("endDate", format(end));
        row.addProperty("createdTimestamp", format(new Date()));
        row.addProperty("updatedTimestamp", format(new Date()));
        return groups.add(row);
    }

    /** Stores a posted idea or group with its uploaded files; an existing id keeps its author and creation time. */
    private JsonObject save(Call c, Table table, JsonObject posted, Map<String, Part> parts) {
        String now = format(new Date());
        JsonObject old = number(posted, "id") > 0 ? table.get(number(posted, "id")) : null;
        if (old == null) {
            posted.remove("id");
            posted.add("createdBy", author(c.account()));
            posted.addProperty("createdTimestamp", now);
            if (!posted.has("publishedDate")) posted.addProperty("publishedDate", now);
        } else {
            posted.add("createdBy", old.get("createdBy"));
            posted.add("createdTimestamp", old.get("createdTimestamp"));
        }
        posted.addProperty("updatedTimestamp", now);
        List<Long> mediaIds = ids(posted, "mediaIds");
        for (Part part : parts.values()) {
            if (!"mediaFiles".equals(part.name)) continue;
            JsonObject m = media.add(new JsonObject());
            long id = m.get("id").getAsLong();
            files.put(id, part);
            m.addProperty("mimeType", part.type);
            m.addProperty("downloadURL", StandInServer.url(false) + BMP + "/Ideas/Media/" + id);
            m.addProperty("thumbnailDownloadURL", StandInServer.url(false) + BMP + "/Ideas/Media/" + id);
            mediaIds.add(id);
        }
        posted.add("mediaIds", GSON.toJsonTree(mediaIds));
        posted.remove("media");
        return table.add(posted);
    }

    private void follow(String followPath, String unfollowPath, String isFollowingPath, Map<String, Set<Long>> followed, String idField) {
        on("GET", followPath, c -> following(c, followed, idField, Boolean.TRUE));
        on("GET", unfollowPath, c -> following(c, followed, idField, Boolean.FALSE));
        on("GET", isFollowingPath, c -> following(c, followed, idField, null));
    }

    /** Follows (true), unfollows (false) or just asks; numberOfFollowers is 0 when the user does not follow. */
    private JsonObject following(Call c, Map<String, Set<Long>> followed, String idField, Boolean follow) {
        long id = c.id("id");
        Set<Long> mine = followed.computeIfAbsent(c.user(), u -> ConcurrentHashMap.newKeySet());
        if (Boolean.TRUE.equals(follow)) mine.add(id);
        if (Boolean.FALSE.equals(follow)) mine.remove(id);
        int count = 0;
        for (Set<Long> ids : followed.values()) if (ids.contains(id)) count++;
        JsonObject out = new JsonObject();
        out.addProperty(idField, id);
        out.addProperty("numberOfFollowers", mine.contains(id) ? count : 0);
        return out;
    }

    private JsonObject followers(Call c, Map<String, Set<Long>> followed, Table table, String listField) {
        boolean onlyAuthored = Boolean.parseBoolean(c.param("onlyAuthored"));
        long userId = c.account().get("userId").getAsLong();
        JsonArray list = new JsonArray();
        for (long id : followed.getOrDefault(c.user(), Collections.emptySet())) {
            JsonObject row = table.get(id);
            if (row == null || !feature(row, c)
                    || onlyAuthored && number(row.getAsJsonObject("createdBy"), "id") != userId) continue;
            list.add(table == ideas ? view(row) : groupView(row));
        }
        JsonObject follower = new JsonObject();
        follower.addProperty("userId", userId);
        follower.add(listField, list);
        JsonArray all = new JsonArray();
        all.add(follower);
        JsonObject out = new JsonObject();
        out.add("followers", all);
        return out;
    }

    private void audit(JsonObject idea, Call c, String eventName) {
        JsonObject row = new JsonObject();
        row.add("featureId", idea.get("featureId"));
        row.add("ideaId", idea.get("id"));
        row.add("user", author(c.account()));
        row.addProperty("eventTimestamp", format(new Date()));
        row.addProperty("eventName", eventName);
        auditTrail.add(row);
    }

    /** The idea with its groups, badges and media filled in. */
    private JsonObject view(JsonObject idea) {
        JsonObject out = idea.deepCopy();
        JsonArray list = new JsonArray();
        for (long id : ids(idea, "groupIds")) if (groups.get(id) != null) list.add(groupView(groups.get(id)));
        out.add("groups", list);
        list = new JsonArray();
        for (long id : ids(idea, "badgeIds")) if (badges.get(id) != null) list.add(badges.get(id));
        out.add("badges", list);
        out.add("media", mediaOf(ids(idea, "mediaIds")));
        return out;
    }

    private JsonArray views(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(view(row));
        return out;
    }

    private JsonObject groupView(JsonObject group) {
        JsonObject out = group.deepCopy();
        long id = group.get("id").getAsLong();
        out.addProperty("ideasCount", ideas.where(i -> ids(i, "groupIds").contains(id)).size());
        out.add("media", mediaOf(ids(group, "mediaIds")));
        return out;
    }

    private JsonArray groupViews(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(groupView(row));
        return out;
    }

    private JsonArray mediaOf(List<Long> ids) {
        JsonArray out = new JsonArray();
        for (long id : ids) if (media.get(id) != null) out.add(media.get(id));
        return out;
    }

    /** The feature's ideas that pass the test, newest (highest id) first. */
    private List<JsonObject> ideasOf(Call c, Predicate<JsonObject> test) {
        List<JsonObject> rows = ideas.where(i -> feature(i, c) && test.test(i));
        rows.sort(Comparator.comparingLong((JsonObject i) -> i.get("id").getAsLong()).reversed());
        return rows;
    }

    private List<JsonObject> groupsOf(Call c, JsonObject q, String groupType) {
        return groups.where(g -> feature(g, c) && matches(g, text(q, "filter"))
                && (groupType == null || groupType.equals(text(g, "groupType"))));
    }

    private static List<JsonObject> older(List<JsonObject> rows, JsonObject q) {
        long oldest = q.has("oldestId") && !q.get("oldestId").isJsonNull() ? q.get("oldestId").getAsLong() : Long.MAX_VALUE;
        rows.removeIf(i -> i.get("id").getAsLong() >= oldest);
        return rows;
    }

    private static List<JsonObject> newer(List<JsonObject> rows, JsonObject q) {
        long newest = number(q, "newestId");
        long since = parse(text(q, "lastSyncDate"));
        rows.removeIf(i -> i.get("id").getAsLong() <= newest && parse(text(i, "updatedTimestamp")) <= since);
        return rows;
    }

    private static List<JsonObject> page(List<JsonObject> rows, long size) {
        return size > 0 && size < rows.size() ? rows.subList(0, (int) size) : rows;
    }

    private static List<JsonObject> slice(List<JsonObject> rows, JsonObject q) {
        int from = (int) Math.min(rows.size(), number(q, "offset"));
        return page(rows.subList(from, rows.size()), number(q, "size"));
    }

    /** The value an idea is ordered by: a date field, a number field, or its count of reactions of a type. */
    private long sortValue(Call c, JsonObject idea, String field) {
        if (field != null && field.startsWith("COUNT(reaction.")) {
            String type = field.substring(15, field.length() - 1);
            long id = idea.get("id").getAsLong();
            return server.area(ReactionsHandler.class).reactions.where(r -> "Idea".equals(text(r, "entityType"))
                    && r.has("entityId") && r.get("entityId").getAsLong() == id && type.equals(text(r, "reactionType"))).size();
        }
        String value = field == null ? null : text(idea, field);
        if (value == null) return 0;
        return value.matches("-?\\d+") ? Long.parseLong(value) : parse(value);
    }

    private static boolean matches(JsonObject row, String filter) {
        if (filter == null || filter.isEmpty()) return true;
        String f = filter.toLowerCase(Locale.ROOT);
        return String.valueOf(text(row, "title")).toLowerCase(Locale.ROOT).contains(f)
                || String.valueOf(text(row, "description")).toLowerCase(Locale.ROOT).contains(f);
    }

    private static boolean feature(JsonObject row, Call c) {
        return number(row, "featureId") == c.id("featureId");
    }

    private static JsonObject found(Table table, long id, String what) {
        JsonObject row = table.get(id);
        if (row == null) throw new Fail(404, 404, "No " + what + " " + id);
        return row;
    }

    /** The signed-in user as a UserDTO. */
    private static JsonObject author(JsonObject account) {
        JsonObject by = new JsonObject();
        by.addProperty("id", account.get("userId").getAsLong());
        by.addProperty("username", text(account, "username"));
        by.addProperty("name", text(account, "name"));
        by.addProperty("profileImageUrl", text(account, "profileImageUrl"));
        by.addProperty("keyValues", text(account, "keyvalues"));
        return by;
    }

    private static long number(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }

    private static List<Long> ids(JsonObject o, String key) {
        List<Long> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsLong());
        return out;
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
