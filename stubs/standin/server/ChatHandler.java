package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import static standin.server.StandInServer.BMP;

/**
 * Stand-in (not the real backend) for the chat area that dk.alririo.bichat.services.utils.SyncChatManager
 * calls (paths in strings_chat.xml). Conversations are what the app creates, kept with their feature, name,
 * topic (null for one-to-one, GROUP_CHAT for more people) and participant user ids, and served as
 * ChatConversationDTO with the participants as ContactItemDTO from the signed-in users (addUser). A caller
 * sees only conversations they take part in. Messages are reactions (ConversationMessage on entity type
 * Conversation) in ReactionsHandler; group changes add history reactions there too. Read status is the
 * time up to which each user has read each conversation.
 */
public class ChatHandler extends Area {

    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String GROUP_CHAT = "GROUP_CHAT";

    public final Table conversations = new Table("id");
    /** Read up to, by "username/conversationId". */
    public final Map<String, Long> readUpTo = new ConcurrentHashMap<>();

    public ChatHandler(StandInServer server) {
        super(server);
        on("GET", BMP + "/Chat/Conversations/{featureId}", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject conversation : mine(c, c.id("featureId"))) out.add(dto(conversation));
            return out;
        });
        on("GET", BMP + "/Chat/Conversation/{id}", c -> dto(conversation(c, c.id("id"))));
        // GetChatConversationRequestDTO: the one-to-one conversation with the single user, else a new one.
        on("POST", BMP + "/Chat/Create/{featureId}", c -> {
            JsonObject q = c.json();
            Set<Long> people = people(c, q);
            long featureId = c.id("featureId");
            String topic = people.size() > 2 ? GROUP_CHAT : null;
            if (topic == null) {
                for (JsonObject conversation : mine(c, featureId)) {
                    if (text(conversation, "topic") == null && ids(conversation).equals(people)) return dto(conversation);
                }
            }
            JsonObject conversation = new JsonObject();
            conversation.addProperty("featureId", featureId);
            conversation.addProperty("name", text(q, "name"));
            conversation.addProperty("topic", topic);
            conversation.addProperty("createdTimestamp", format(new Date()));
            conversation.addProperty("updatedTimestamp", format(new Date()));
            conversation.add("participantIds", GSON.toJsonTree(people));
            conversations.add(conversation);
            if (topic != null) history(c, conversation, "GroupCreated", c.account());
            return dto(conversation);
        });
        // GetChatConversationRequestDTO with the group's id: its new name and users.
        on("PUT", BMP + "/Chat/Update", c -> {
            JsonObject q = c.json();
            JsonObject conversation = conversation(c, q.get("id").getAsLong());
            Set<Long> before = ids(conversation), after = people(c, q);
            for (long id : after) if (!before.contains(id)) history(c, conversation, "UserJoinedGroup", user(id));
            for (long id : before) if (!after.contains(id)) history(c, conversation, "UserRemovedFromGroup", user(id));
            conversation.addProperty("name", text(q, "name"));
            conversation.addProperty("topic", GROUP_CHAT);
            conversation.addProperty("updatedTimestamp", format(new Date()));
            conversation.add("participantIds", GSON.toJsonTree(after));
            return dto(conversation);
        });
        on("DELETE", BMP + "/Chat/Delete/{id}", c -> conversations.remove(conversation(c, c.id("id")).get("id").getAsLong()));
        on("GET", BMP + "/Chat/Leave/{id}", c -> {
            JsonObject conversation = conversation(c, c.id("id"));
            Set<Long> people = ids(conversation);
            people.remove(me(c));
            conversation.add("participantIds", GSON.toJsonTree(people));
            history(c, conversation, "UserLeftGroup", c.account());
            return null;
        });
        // GetChatUsersRequestDTO: one page (PaginatedResponseDTO) of the other users whose name matches filter.
        on("POST", BMP + "/Chat/Users/{featureId}", c -> {
            JsonObject q = c.json();
            String filter = lower(text(q, "filter"));
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject user : server.users()) {
                if (user.get("userId").getAsLong() != me(c) && (lower(text(user, "name")).contains(filter)
                        || lower(text(user, "username")).contains(filter))) users.add(contact(user));
            }
            users.sort(Comparator.comparing(u -> lower(text(u, "name"))));
            int offset = q.has("offset") ? q.get("offset").getAsInt() : 0;
            int size = q.has("size") && q.get("size").getAsInt() > 0 ? q.get("size").getAsInt() : users.size();
            JsonObject page = new JsonObject();
            page.addProperty("requestOffset", offset);
            page.addProperty("requestSize", size);
            page.addProperty("total", users.size());
            page.add("results", GSON.toJsonTree(users.subList(Math.min(offset, users.size()), Math.min(offset + size, users.size()))));
            return page;
        });
        // ChatSearchRequestDTO: conversations with a matching name or participant, and matching messages.
        on("POST", BMP + "/Chat/Search/{featureId}", c -> {
            JsonObject q = c.json();
            String filter = lower(text(q, "filter")), type = text(q, "type");
            int size = q.has("size") && q.get("size").getAsInt() > 0 ? q.get("size").getAsInt() : Integer.MAX_VALUE;
            List<JsonObject> mine = mine(c, c.id("featureId"));
            List<JsonObject> out = new ArrayList<>();
            if (type == null || type.equals("userConversations")) {
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject conversation : mine) {
                    JsonObject dto = dto(conversation);
                    List<String> names = new ArrayList<>();
                    JsonObject other = null;
                    for (JsonElement p : dto.getAsJsonArray("participants")) {
                        if (p.getAsJsonObject().get("id").getAsLong() == me(c)) continue;
                        other = p.getAsJsonObject();
                        names.add(text(other, "name"));
                    }
                    String title = text(conversation, "topic") != null ? text(conversation, "name") : String.join(", ", names);
                    if (!lower(title).contains(filter) && !lower(String.join(", ", names)).contains(filter)) continue;
                    hits.add(hit(conversation.get("id").getAsLong(), conversation.get("id").getAsLong(), title, null,
                            text(conversation, "updatedTimestamp"), other == null ? null : text(other, "profileImageUrl")));
                }
                out.add(section("userConversations", hits, size));
            }
            if (type == null || type.equals("message")) {
                Set<Long> ids = new LinkedHashSet<>();
                for (JsonObject conversation : mine) ids.add(conversation.get("id").getAsLong());
                List<JsonObject> messages = messages(r -> ids.contains(r.get("entityId").getAsLong())
                        && lower(text(r, "text")).contains(filter));
                messages.sort(Comparator.comparingLong((JsonObject r) -> parse(text(r, "createdTimestamp"))).reversed());
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject r : messages) {
                    JsonObject by = r.getAsJsonObject("createdBy");
                    hits.add(hit(r.get("id").getAsLong(), r.get("entityId").getAsLong(), text(by, "name"), text(r, "text"),
                            text(r, "createdTimestamp"), text(by, "profileImageUrl")));
                }
                out.add(section("message", hits, size));
            }
            return out;
        });
        // SetUnreadConversationStatusRequestDTO: the caller has read these conversations up to lastReadTimestamp.
        on("POST", BMP + "/Chat/SetReadStatus/{featureId}", c -> {
            JsonObject q = c.json();
            long time = parse(text(q, "lastReadTimestamp"));
            for (JsonElement id : q.getAsJsonArray("conversationIds")) readUpTo.put(c.user() + "/" + id.getAsLong(), time);
            return null;
        });
        // Body: the conversation ids; answer: a ConversationReadStatusDTO for each.
        on("POST", BMP + "/Chat/ReadStatus/{featureId}", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement id : c.jsonArray()) {
                long conversationId = id.getAsLong();
                JsonObject status = new JsonObject();
                status.addProperty("conversationId", conversationId);
                status.addProperty("newMessagesCount", unread(c, conversationId));
                Long read = readUpTo.get(c.user() + "/" + conversationId);
                if (read != null) status.addProperty("lastReadTimestamp", format(new Date(read)));
                out.add(status);
            }
            return out;
        });
        on("GET", BMP + "/Chat/UnreadCount/{featureId}", c -> {
            int count = 0;
            for (JsonObject conversation : mine(c, c.id("featureId"))) count += unread(c, conversation.get("id").getAsLong());
            JsonObject out = new JsonObject();
            out.addProperty("unreadMessages", count);
            return out;
        });
    }

    private long me(Call c) {
        return c.account().get("userId").getAsLong();
    }

    private List<JsonObject> mine(Call c, long featureId) {
        long me = me(c);
        return conversations.where(o -> o.get("featureId").getAsLong() == featureId && ids(o).contains(me));
    }

    /** The conversation if the caller takes part in it, else 404. */
    private JsonObject conversation(Call c, long id) {
        JsonObject conversation = conversations.get(id);
        if (conversation == null || !ids(conversation).contains(me(c))) throw new Fail(404, 404, "No conversation " + id);
        return conversation;
    }

    private static Set<Long> ids(JsonObject conversation) {
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonElement id : conversation.getAsJsonArray("participantIds")) ids.add(id.getAsLong());
        return ids;
    }

    /** The request's userIds and the caller. */
    private Set<Long> people(Call c, JsonObject q) {
        Set<Long> people = new LinkedHashSet<>();
        people.add(me(c));
        if (q.has("userIds")) for (JsonElement id : q.getAsJsonArray("userIds")) people.add(id.getAsLong());
        return people;
    }

    private JsonObject user(long id) {
        for (JsonObject user : server.users()) if (user.get("userId").getAsLong() == id) return user;
        throw new Fail(404, 404, "No user " + id);
    }

    private static JsonObject contact(JsonObject user) {
        JsonObject contact = new JsonObject();
        contact.add("id", user.get("userId"));
        for (String key : new String[]{"name", "username", "email", "phone", "profileImageUrl"}) contact.addProperty(key, text(user, key));
        contact.addProperty("keyValues", text(user, "keyvalues"));
        contact.addProperty("active", !user.has("active") || user.get("active").getAsBoolean());
        return contact;
    }

    private JsonObject dto(JsonObject conversation) {
        JsonObject dto = conversation.deepCopy();
        dto.remove("participantIds");
        JsonArray participants = new JsonArray();
        for (long id : ids(conversation)) participants.add(contact(user(id)));
        dto.add("participants", participants);
        return dto;
    }

    private List<JsonObject> messages(Predicate<JsonObject> test) {
        return server.area(ReactionsHandler.class).reactions.where(r -> "Conversation".equals(text(r, "entityType"))
                && "ConversationMessage".equals(text(r, "reactionType")) && test.test(r));
    }

    /** Messages of others in the conversation since the caller last read it. */
    private int unread(Call c, long conversationId) {
        long read = readUpTo.getOrDefault(c.user() + "/" + conversationId, 0L), me = me(c);
        return messages(r -> r.get("entityId").getAsLong() == conversationId && parse(text(r, "createdTimestamp")) > read
                && r.getAsJsonObject("createdBy").get("id").getAsLong() != me).size();
    }

    /** A history entry (GroupCreated, UserJoinedGroup, UserLeftGroup, UserRemovedFromGroup) about the user. */
    private void history(Call c, JsonObject conversation, String type, JsonObject user) {
        JsonObject by = new JsonObject();
        by.add("id", user.get("userId"));
        by.addProperty("username", text(user, "username"));
        by.addProperty("name", text(user, "name"));
        by.addProperty("profileImageUrl", text(user, "profileImageUrl"));
        JsonObject reaction = new JsonObject();
        reaction.add("featureId", conversation.get("featureId"));
        reaction.addProperty("entityType", "Conversation");
        reaction.add("entityId", conversation.get("id"));
        reaction.addProperty("reactionType", type);
        reaction.add("createdBy", by);
        reaction.addProperty("createdTimestamp", format(new Date()));
        reaction.addProperty("updatedTimestamp", format(new Date()));
        server.area(ReactionsHandler.class).reactions.add(reaction);
    }

    private static JsonObject hit(long id, long conversationId, String title, String description, String timestamp, String thumbnailUrl) {
        JsonObject hit = new JsonObject();
        hit.addProperty("id", id);
        hit.addProperty("conversationId", conversationId);
        hit.addProperty("title", title);
        hit.addProperty("description", description);
        hit.addProperty("timestamp", timestamp);
        hit.addProperty("thumbnailUrl", thumbnailUrl);
        return hit;
    }

    private static JsonObject section(String type, List<JsonObject> hits, int size) {
        JsonObject section = new JsonObject();
        section.addProperty("type", type);
        section.addProperty("total", hits.size());
        section.add("results", GSON.toJsonTree(hits.subList(0, Math.min(size, hits.size()))));
        return section;
    }

    private static String lower(String s) {
        return s == null ? "" : s.toLowerCase();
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
