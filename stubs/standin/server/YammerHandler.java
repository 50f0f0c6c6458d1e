package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import static standin.server.StandInServer.BMP;
import static standin.server.StandInServer.YAMMER;

/**
 * Stand-in (not Yammer nor the real backend) for what dk.alririo.biyammerstandard calls: the Yammer
 * REST API v1 (users, groups and memberships, messages of a group or thread, posting with uploaded
 * attachments, deleting, likes and who liked) and the GraphQL feed of private groups, in the JSON
 * its DTOs and graphQL models read; plus the backend's /Yammer/ArticleByPost, which imports a post
 * as a news article of a NewsHandler source. Yammer users are the stand-in's users (Yammer id = their userId), signed in
 * with the ADAL Bearer token. Groups are seeded by a test or the start (group(...)); memberships,
 * messages, likes and uploads are what the app posts; imported posts go to NewsHandler's articles.
 */
public class YammerHandler extends Area {

    public static final String DATE_FORMAT = "yyyy/MM/dd HH:mm:ss Z";
    public static final long NETWORK_ID = 1;
    private static final String API = YAMMER + "/api/v1";

    /** Groups: id, full_name, privacy ("public" or "private"). */
    public final Table groups = new Table("id");
    /** Memberships: group_id, user_id, pending (a request to join a private group). */
    public final Table memberships = new Table("id");
    /** Messages: group_id, sender_id, replied_to_id, thread_id (replies), text, web_url, created_at, attachments, liked_by_ids; ids from 10^9, far above the backend's, as Yammer's are large. */
    public final Table messages = new Table("id", 1_000_000_000L);
    /** Uploaded files (their bytes aside): name, type. */
    public final Table uploads = new Table("id");
    private final Map<Long, byte[]> uploadData = new ConcurrentHashMap<>();

    public YammerHandler(StandInServer server) {
        super(server);
        on("GET", API + "/networks/current.json", c -> {
            // The network here has only an id, always NETWORK_ID; a Yammer network object also
            // carries its name and other fields.
            JsonObject network = new JsonObject();
            network.addProperty("id", NETWORK_ID);
            return network;
        });
        on("GET", API + "/users/current.json", c -> {
            long me = me(c);
            JsonObject user = user(c.account());
            user.add("group_memberships", groupsOf(me, false));
            user.add("pending_group_memberships", groupsOf(me, true));
            return user;
        });
        on("GET", API + "/groups.json", c -> {
            List<JsonObject> all = groups.all();
            all.sort(Comparator.comparing(g -> text(g, "full_name")));
            int limit = c.param("limit") == null ? 50 : Integer.parseInt(c.param("limit"));
            int page = c.param("page") == null ? 1 : Math.max(1, Integer.parseInt(c.param("page")));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) out.add(group(all.get(i), me(c)));
            return out;
        });
        on("GET", API + "/groups/for_user/{userId}.json", c -> groupsOf(c.id("userId"), false));
        // Joining a private group asks to join it; the user must be the caller.
        on("POST", API + "/group_memberships.json", c -> {
            JsonObject group = groups.get(c.id("group_id"));
            if (group == null) throw new Fail(404, 404, "No group " + c.param("group_id"));
            long me = caller(c);
            JsonObject membership = membership(group.get("id").getAsLong(), me);
            if (membership == null) {
                membership = new JsonObject();
                membership.addProperty("group_id", group.get("id").getAsLong());
                membership.addProperty("user_id", me);
                membership.addProperty("pending", "private".equals(text(group, "privacy")));
                membership = memberships.add(membership);
            }
            return membership;
        });
        on("DELETE", API + "/group_memberships.json", c -> {
            JsonObject membership = membership(c.id("group_id"), caller(c));
            if (membership == null) throw new Fail(404, 404, "Not a member of group " + c.param("group_id"));
            return memberships.remove(membership.get("id").getAsLong());
        });
        // Newest first; older_than pages back, limit (default 20) caps the page.
        on("GET", API + "/messages/in_group/{groupId}.json", c -> {
            long groupId = c.id("groupId");
            readable(groupId, me(c));
            long olderThan = c.param("older_than") == null ? Long.MAX_VALUE : c.id("older_than");
            int limit = c.param("limit") == null ? 20 : Integer.parseInt(c.param("limit"));
            List<JsonObject> found = messages.where(m -> m.get("group_id").getAsLong() == groupId
                    && m.get("replied_to_id").isJsonNull() && m.get("id").getAsLong() < olderThan);
            found.sort(Comparator.comparing((JsonObject m) -> m.get("id").getAsLong()).reversed());
            return thread(found.subList(0, Math.min(limit, found.size())), me(c));
        });
        on("GET", API + "/messages/in_thread/{threadId}.json", c -> {
            long threadId = c.id("threadId");
            JsonObject starter = message(threadId);
            readable(starter.get("group_id").getAsLong(), me(c));
            return thread(messages.where(m -> threadOf(m) == threadId), me(c));
        });
        // JSON (body, replied_to_id, group_id) or multipart with attached_objects[] = "uploaded_file:<id>".
        on("POST", API + "/messages.json", c -> {
            JsonObject in = new JsonObject();
            JsonArray attachments = new JsonArray();
            if (String.valueOf(c.header("Content-Type")).startsWith("multipart/")) {
                for (Part part : c.parts().values()) {
                    String value = new String(part.data, "UTF-8");
                    if (part.name.equals("attached_objects[]")) {
                        JsonObject upload = uploads.get(Long.parseLong(value.substring(value.indexOf(':') + 1)));
                        if (upload == null) throw new Fail(400, 400, "No uploaded file " + value);
                        attachments.add(upload);
                    } else {
                        in.addProperty(part.name, value);
                    }
                }
            } else {
                in = c.json();
            }
            return post(c, in, attachments);
        });
        on("DELETE", API + "/messages/{id}", c -> {
            JsonObject message = message(c.id("id"));
            // Only the sender may delete here; Yammer also lets group and network admins delete
            // other users' messages.
            if (message.get("sender_id").getAsLong() != me(c)) throw new Fail(403, 403, "Not your message");
            long id = message.get("id").getAsLong();
            for (JsonObject m : messages.where(m -> threadOf(m) == id)) messages.remove(m.get("id").getAsLong());
            messages.remove(id);
            return null;
        });
        on("POST", API + "/messages/liked_by/current.json", c -> like(c, true));
        on("DELETE", API + "/messages/liked_by/current.json", c -> like(c, false));
        // Pages of 50, from page 1.
        on("GET", API + "/users/liked_message/{id}.json", c -> {
            JsonArray ids = message(c.id("id")).getAsJsonArray("liked_by_ids");
            int page = c.param("page") == null ? 1 : Math.max(1, Integer.parseInt(c.param("page")));
            JsonArray users = new JsonArray();
            for (int i = (page - 1) * 50; i < Math.min(ids.size(), page * 50); i++) users.add(user(account(ids.get(i).getAsLong())));
            JsonObject out = new JsonObject();
            out.add("users", users);
            return out;
        });
        on("POST", API + "/pending_attachments", c -> {
            Part file = c.parts().get("file");
            if (file == null) throw new Fail(400, 400, "No file");
            JsonObject upload = new JsonObject();
            upload.addProperty("name", file.filename);
            upload.addProperty("type", file.type);
            upload = uploads.add(upload);
            uploadData.put(upload.get("id").getAsLong(), file.data);
            return upload;
        });
        on("DELETE", API + "/uploaded_files/{id}", c -> {
            uploadData.remove(c.id("id"));
            return uploads.remove(c.id("id"));
        });
        // Files are served here without sign-in, whereas Yammer requires the caller's token to
        // download an uploaded file.
        open("GET", YAMMER + "/files/{id}", c -> {
            JsonObject upload = uploads.get(c.id("id"));
            if (upload == null) throw new Fail(404, 404, "No file " + c.param("id"));
            c.header("Content-Type", text(upload, "type"));
            return uploadData.get(c.id("id"));
        });
        // Body: query and variables (a JSON text: groups, messagesCount, olderThan); answers the
        // groups' newest thread starters, in the fields YammerPrivateGroupsManager reads.
        on("POST", YAMMER + "/graphql", c -> {
            // The query text is never read, so the answer has the same fields whatever is posted;
            // a GraphQL server returns only the fields the query selects.
            JsonObject variables = JsonParser.parseString(c.json().get("variables").getAsString()).getAsJsonObject();
            int count = variables.has("messagesCount") ? variables.get("messagesCount").getAsInt() : 20;
            String older = text(variables, "olderThan");
            long olderThan = older == null || older.isEmpty() ? Long.MAX_VALUE : Long.parseLong(older);
            long me = me(c);
            JsonArray out = new JsonArray();
            for (JsonElement id : variables.getAsJsonArray("groups")) {
                JsonObject group = id.getAsString().isEmpty() ? null : groups.get(Long.parseLong(id.getAsString()));
                if (group == null || !canRead(group, me)) continue;
                long groupId = group.get("id").getAsLong();
                List<JsonObject> found = messages.where(m -> m.get("group_id").getAsLong() == groupId
                        && m.get("replied_to_id").isJsonNull() && m.get("id").getAsLong() < olderThan);
                found.sort(Comparator.comparing((JsonObject m) -> m.get("id").getAsLong()).reversed());
                JsonArray edges = new JsonArray();
                for (JsonObject m : found.subList(0, Math.min(count, found.size()))) {
                    JsonObject node = new JsonObject();
                    node.addProperty("databaseId", text(m, "id"));
                    node.add("threadStarter", threadStarter(m, me));
                    JsonObject edge = new JsonObject();
                    edge.addProperty("cursor", text(m, "id"));
                    edge.add("node", node);
                    edges.add(edge);
                }
                JsonObject g = new JsonObject();
                g.addProperty("databaseId", String.valueOf(groupId));
                g.addProperty("displayName", text(group, "full_name"));
                g.addProperty("privacy", text(group, "privacy"));
                g.add("feed", object("threads", object("edges", edges)));
                out.add(g);
            }
            return object("data", object("groups", out));
        });
        // The backend's copy of a post as a news article of the source (NewsHandler), made on
        // first call; its key values carry the post's likes, group and author picture.
        on("GET", BMP + "/Yammer/ArticleByPost", c -> {
            JsonObject m = message(c.id("messageId"));
            String guid = text(m, "id");
            long sourceId = c.id("sourceId");
            NewsHandler news = server.area(NewsHandler.class);
            if (news.sources.get(sourceId) == null) throw new Fail(404, 404, "No news source " + sourceId);
            List<JsonObject> known = news.articles.where(a -> guid.equals(text(a, "guid")) && a.has("sourceId") && a.get("sourceId").getAsLong() == sourceId);
            JsonObject article = known.isEmpty()
                    ? news.article(sourceId, text(m, "text"), text(m, "text"), new SimpleDateFormat(DATE_FORMAT).parse(text(m, "created_at")))
                    : known.get(0);
            JsonObject sender = account(m.get("sender_id").getAsLong());
            article.addProperty("guid", guid);
            article.addProperty("link", text(m, "web_url"));
            article.addProperty("author", sender == null ? null : text(sender, "name"));
            article.addProperty("category", c.param("group"));
            JsonObject keyValues = keyValues(article);
            keyValues.addProperty("likesCount", m.getAsJsonArray("liked_by_ids").size());
            keyValues.add("likedBy", m.getAsJsonArray("liked_by_ids").deepCopy());
            keyValues.addProperty("category", c.param("group"));
            keyValues.addProperty("groupId", m.get("group_id").getAsLong());
            keyValues.addProperty("mugshotUrl", sender == null ? null : text(sender, "profileImageUrl"));
            article.addProperty("keyValues", keyValues.toString());
            return article;
        });
    }

    /** An article's key values (a JSON text) as an object, to change and store back. */
    static JsonObject keyValues(JsonObject article) {
        String text = text(article, "keyValues");
        return text == null || text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    /** Adds a group ("public" or "private") with these members. */
    public JsonObject group(String name, String privacy, long... memberIds) {
        JsonObject group = new JsonObject();
        group.addProperty("full_name", name);
        group.addProperty("privacy", privacy);
        group = groups.add(group);
        for (long userId : memberIds) {
            JsonObject membership = new JsonObject();
            membership.addProperty("group_id", group.get("id").getAsLong());
            membership.addProperty("user_id", userId);
            membership.addProperty("pending", false);
            memberships.add(membership);
        }
        return group;
    }

    private JsonObject post(Call c, JsonObject in, JsonArray uploaded) {
        JsonObject m = new JsonObject();
        JsonElement repliedTo = in.get("replied_to_id");
        JsonObject parent = repliedTo == null || repliedTo.isJsonNull() ? null : message(repliedTo.getAsLong());
        long groupId = in.has("group_id") && !in.get("group_id").isJsonNull() ? in.get("group_id").getAsLong()
                : parent == null ? 0 : parent.get("group_id").getAsLong();
        if (groups.get(groupId) == null) throw new Fail(400, 400, "No group " + groupId);
        readable(groupId, me(c));
        m.addProperty("group_id", groupId);
        m.addProperty("sender_id", me(c));
        m.add("replied_to_id", parent == null ? null : parent.get("id"));
        if (parent != null) m.addProperty("thread_id", threadOf(parent));
        m.addProperty("text", text(in, "body"));
        // Yammer gives created_at in UTC (+0000), but this uses the JVM's default zone, so the
        // offset depends on the machine running the stub.
        m.addProperty("created_at", format(new Date(), DATE_FORMAT, null));
        m.add("liked_by_ids", new JsonArray());
        JsonArray attachments = new JsonArray();
        for (JsonElement e : uploaded) {
            JsonObject upload = e.getAsJsonObject();
            String url = StandInServer.url(false) + YAMMER + "/files/" + text(upload, "id");
            JsonObject a = new JsonObject();
            a.addProperty("id", upload.get("id").getAsLong());
            a.addProperty("type", String.valueOf(text(upload, "type")).startsWith("image") ? "image" : "file");
            a.addProperty("full_name", text(upload, "name"));
            a.addProperty("thumbnail_url", url);
            a.addProperty("large_preview_url", url);
            attachments.add(a);
        }
        m.add("attachments", attachments);
        m = messages.add(m);
        m.addProperty("web_url", StandInServer.url(false) + YAMMER + "/messages/" + text(m, "id"));
        List<JsonObject> posted = new ArrayList<>();
        posted.add(m);
        return thread(posted, me(c));
    }

    private Object like(Call c, boolean like) {
        JsonObject m = message(c.id("message_id"));
        readable(m.get("group_id").getAsLong(), me(c));
        JsonArray ids = m.getAsJsonArray("liked_by_ids");
        JsonElement me = GSON.toJsonTree(me(c));
        if (like && !ids.contains(me)) ids.add(me);
        if (!like) ids.remove(me);
        return null;
    }

    /** Messages with the users they refer to and the messages the caller liked. */
    private JsonObject thread(List<JsonObject> found, long me) {
        JsonArray out = new JsonArray(), references = new JsonArray(), liked = new JsonArray();
        List<Long> users = new ArrayList<>();
        for (JsonObject m : found) {
            JsonObject copy = m.deepCopy();
            JsonArray ids = copy.getAsJsonArray("liked_by_ids");
            JsonArray names = new JsonArray();
            // Yammer's liked_by names also carry full_name and permalink; here each name holds
            // only user_id.
            for (JsonElement id : ids) names.add(object("user_id", id));
            JsonObject likedBy = object("names", names);
            likedBy.addProperty("count", ids.size());
            copy.add("liked_by", likedBy);
            if (ids.contains(GSON.toJsonTree(me))) liked.add(copy.get("id"));
            out.add(copy);
            long sender = m.get("sender_id").getAsLong();
            if (!users.contains(sender) && account(sender) != null) {
                users.add(sender);
                references.add(user(account(sender)));
            }
        }
        // Yammer's references also list the threads and groups the messages belong to; here they
        // hold only the senders' user objects.
        JsonObject answer = object("messages", out);
        answer.add("references", references);
        answer.add("meta", object("liked_message_ids", liked));
        return answer;
    }

    private JsonObject threadStarter(JsonObject m, long me) {
        JsonObject sender = account(m.get("sender_id").getAsLong());
        JsonArray likers = m.getAsJsonArray("liked_by_ids");
        JsonObject starter = new JsonObject();
        starter.addProperty("databaseId", text(m, "id"));
        starter.add("thread", object("databaseId", GSON.toJsonTree(text(m, "id"))));
        starter.add("content", object("body", object("parsedBody", m.get("text"))));
        if (sender != null) {
            JsonObject s = new JsonObject();
            s.addProperty("databaseId", text(sender, "userId"));
            s.addProperty("displayName", text(sender, "name"));
            s.addProperty("email", text(sender, "email"));
            s.addProperty("avatarUrlTemplate", text(sender, "profileImageUrl"));
            starter.add("sender", s);
        }
        String created;
        try {
            created = format(new SimpleDateFormat(DATE_FORMAT).parse(text(m, "created_at")), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "UTC");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        starter.addProperty("createdAt", created);
        starter.addProperty("updatedAt", created);
        starter.addProperty("isEdited", false);
        starter.add("reactionsConnection", object("totalCount", GSON.toJsonTree(likers.size())));
        JsonArray featured = new JsonArray();
        for (JsonElement id : likers) {
            JsonObject liker = account(id.getAsLong());
            JsonObject node = object("databaseId", id);
            node.addProperty("displayName", liker == null ? null : text(liker, "name"));
            featured.add(object("node", node));
        }
        starter.add("featuredReactions", object("edges", featured));
        starter.addProperty("viewerHasLiked", likers.contains(GSON.toJsonTree(me)));
        JsonArray edges = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("attachments")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject node = new JsonObject();
            node.addProperty("__typename", "image".equals(text(a, "type")) ? "ImageFile" : "File");
            node.addProperty("databaseId", text(a, "id"));
            node.addProperty("displayName", text(a, "full_name"));
            node.addProperty("mediumImage", text(a, "large_preview_url"));
            edges.add(object("node", node));
        }
        JsonObject attachments = object("edges", edges);
        attachments.addProperty("totalCount", edges.size());
        starter.add("attachments", attachments);
        return starter;
    }

    /** The signed-in user's Yammer id. */
    private long me(Call c) {
        return c.account().get("userId").getAsLong();
    }

    /** The user_id parameter, which must be the signed-in user. */
    private long caller(Call c) {
        if (c.id("user_id") != me(c)) throw new Fail(403, 403, "Memberships of another user");
        return me(c);
    }

    private JsonObject account(long userId) {
        for (JsonObject user : server.users()) if (user.get("userId").getAsLong() == userId) return user;
        return null;
    }

    /**
     * A Yammer user object has many more fields (state, web_url, stats and others); only the ones
     * set here are filled.
     */
    private JsonObject user(JsonObject account) {
        JsonObject user = new JsonObject();
        user.addProperty("type", "user");
        user.addProperty("id", account.get("userId").getAsLong());
        user.addProperty("network_id", NETWORK_ID);
        user.addProperty("full_name", text(account, "name"));
        user.addProperty("email", text(account, "email") == null ? text(account, "username") : text(account, "email"));
        user.addProperty("mugshot_url", text(account, "profileImageUrl"));
        return user;
    }

    private JsonObject message(long id) {
        JsonObject m = messages.get(id);
        if (m == null) throw new Fail(404, 404, "No message " + id);
        return m;
    }

    /** A thread starter has no thread_id: its id is the thread's. */
    private static long threadOf(JsonObject m) {
        return (m.has("thread_id") ? m.get("thread_id") : m.get("id")).getAsLong();
    }

    private JsonObject membership(long groupId, long userId) {
        List<JsonObject> found = memberships.where(m -> m.get("group_id").getAsLong() == groupId && m.get("user_id").getAsLong() == userId);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The group with the user's membership: member, pending. */
    private JsonObject group(JsonObject row, long userId) {
        JsonObject group = row.deepCopy();
        JsonObject membership = membership(row.get("id").getAsLong(), userId);
        group.addProperty("member", membership != null && !membership.get("pending").getAsBoolean());
        group.addProperty("pending", membership != null && membership.get("pending").getAsBoolean());
        return group;
    }

    private JsonArray groupsOf(long userId, boolean pending) {
        JsonArray out = new JsonArray();
        for (JsonObject m : memberships.where(m -> m.get("user_id").getAsLong() == userId && m.get("pending").getAsBoolean() == pending)) {
            JsonObject group = groups.get(m.get("group_id").getAsLong());
            if (group != null) out.add(group(group, userId));
        }
        return out;
    }

    private boolean canRead(JsonObject group, long userId) {
        JsonObject membership = membership(group.get("id").getAsLong(), userId);
        return !"private".equals(text(group, "privacy")) || (membership != null && !membership.get("pending").getAsBoolean());
    }

    /** Private groups are read and written by their members only. */
    private void readable(long groupId, long userId) {
        JsonObject group = groups.get(groupId);
        if (group == null) throw new Fail(404, 404, "No group " + groupId);
        if (!canRead(group, userId)) throw new Fail(403, 403, "Not a member of private group " + groupId);
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    static String format(Date date, String pattern, String zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        if (zone != null) format.setTimeZone(TimeZone.getTimeZone(zone));
        return format.format(date);
    }
}
