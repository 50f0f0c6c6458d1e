package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;

import static standin.server.StandInServer.BMP;
import static standin.server.StandInServer.SHAREPOINT;

/**
 * Stand-in (not SharePoint nor the real backend) for what dk.alririo.bisharepointstandard calls: the
 * current user, and the likes and comments (with replies and their likes) of a page, under any site
 * and list path below /sharepoint that a news source's SharepointApiBaseUrl names; plus the
 * backend's /Sharepoint/ArticleByPost, the news article of a page with its like counts. SharePoint
 * users are the stand-in's users (SharePoint id = their userId), signed in with the ADAL Bearer
 * token. Pages are seeded by a test or the start (page(...)); likes and comments are what the app
 * posts.
 */
public class SharepointHandler extends Area {

    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String ITEM = SHAREPOINT + "/**/items({item})";

    /** Pages: item (the page's list item id, the article's guid), article (the news article's identifier), liked_by_ids. */
    public final Table pages = new Table("item");
    /** Comments: item, parent (0 for a comment on the page), text, createdDate, author, liked_by_ids. */
    public final Table comments = new Table("id");

    public SharepointHandler(StandInServer server) {
        super(server);
        on("GET", SHAREPOINT + "/**/_api/web/currentuser", c -> user(c.account()));
        on("GET", ITEM + "/likedByInformation", c -> likes(page(c).getAsJsonArray("liked_by_ids"), me(c)));
        on("GET", ITEM + "/likedByInformation/likedBy", c -> likes(page(c).getAsJsonArray("liked_by_ids"), me(c)));
        on("POST", ITEM + "/like", c -> like(page(c), me(c), true));
        on("POST", ITEM + "/unlike", c -> like(page(c), me(c), false));
        on("GET", ITEM + "/Comments", c -> {
            long item = page(c).get("item").getAsLong();
            JsonArray value = new JsonArray();
            for (JsonObject comment : comments.where(o -> o.get("item").getAsLong() == item && o.get("parent").getAsLong() == 0)) {
                value.add(comment(comment, me(c)));
            }
            JsonObject answer = new JsonObject();
            answer.add("value", value);
            return answer;
        });
        // JSON {"text"} or multipart with "body" (an attached image is not kept: comments carry none).
        on("POST", ITEM + "/Comments", c -> comment(comment(c, page(c), 0), me(c)));
        on("POST", ITEM + "/Comments({id})/replies", c -> comment(comment(c, page(c), comment(c).get("id").getAsLong()), me(c)));
        on("GET", ITEM + "/Comments({id})", c -> comment(comment(c), me(c)));
        on("DELETE", ITEM + "/Comments({id})", c -> {
            JsonObject comment = comment(c);
            if (comment.get("author").getAsLong() != me(c)) throw new Fail(403, 403, "Not your comment");
            long id = comment.get("id").getAsLong();
            for (JsonObject reply : comments.where(o -> o.get("parent").getAsLong() == id)) comments.remove(reply.get("id").getAsLong());
            return comments.remove(id);
        });
        on("POST", ITEM + "/Comments({id})/like", c -> like(comment(c), me(c), true));
        on("POST", ITEM + "/Comments({id})/unlike", c -> like(comment(c), me(c), false));
        // url: the page's item id (the article's guid); postId: the news source.
        on("GET", BMP + "/Sharepoint/ArticleByPost", c -> {
            JsonObject page = pages.get(Long.parseLong(c.param("url")));
            if (page == null) throw new Fail(404, 404, "No page " + c.param("url"));
            long item = page.get("item").getAsLong();
            JsonObject keyValues = new JsonObject();
            keyValues.addProperty("likesCount", page.getAsJsonArray("liked_by_ids").size());
            keyValues.add("likedBy", page.getAsJsonArray("liked_by_ids"));
            keyValues.addProperty("commentsCount", comments.where(o -> o.get("item").getAsLong() == item).size());
            JsonObject article = new JsonObject();
            article.add("identifier", page.get("article"));
            article.addProperty("guid", String.valueOf(item));
            article.addProperty("sourceId", c.id("postId"));
            article.addProperty("keyValues", keyValues.toString());
            return article;
        });
    }

    /** Adds a page: its list item id (the news article's guid) and the news article's identifier. */
    public JsonObject page(long item, long articleIdentifier) {
        JsonObject page = new JsonObject();
        page.addProperty("item", item);
        page.addProperty("article", articleIdentifier);
        page.add("liked_by_ids", new JsonArray());
        return pages.add(page);
    }

    private JsonObject page(Call c) {
        JsonObject page = pages.get(c.id("item"));
        if (page == null) throw new Fail(404, 404, "No page " + c.param("item"));
        return page;
    }

    private JsonObject comment(Call c) {
        JsonObject comment = comments.get(c.id("id"));
        if (comment == null || comment.get("item").getAsLong() != c.id("item")) throw new Fail(404, 404, "No comment " + c.param("id"));
        return comment;
    }

    private JsonObject comment(Call c, JsonObject page, long parent) throws Exception {
        String text;
        if (String.valueOf(c.header("Content-Type")).startsWith("multipart/")) {
            Part body = c.parts().get("body");
            text = body == null ? null : new String(body.data, StandardCharsets.UTF_8);
        } else {
            text = text(c.json(), "text");
        }
        JsonObject comment = new JsonObject();
        comment.add("item", page.get("item"));
        comment.addProperty("parent", parent);
        comment.addProperty("text", text);
        comment.addProperty("createdDate", YammerHandler.format(new Date(), DATE_FORMAT, null));
        comment.addProperty("author", me(c));
        comment.add("liked_by_ids", new JsonArray());
        return comments.add(comment);
    }

    /** A comment as SharePoint answers it, with its replies and the caller's like. */
    private JsonObject comment(JsonObject row, long me) {
        JsonObject comment = likes(row.getAsJsonArray("liked_by_ids"), me);
        comment.addProperty("id", String.valueOf(row.get("id").getAsLong()));
        comment.add("text", row.get("text"));
        comment.add("createdDate", row.get("createdDate"));
        JsonObject author = account(row.get("author").getAsLong());
        if (author != null) comment.add("author", user(author));
        comment.addProperty("likeCount", row.getAsJsonArray("liked_by_ids").size());
        long id = row.get("id").getAsLong();
        JsonArray replies = new JsonArray();
        for (JsonObject reply : comments.where(o -> o.get("parent").getAsLong() == id)) replies.add(comment(reply, me));
        comment.add("replies", replies);
        comment.addProperty("replyCount", replies.size());
        return comment;
    }

    /** likeCount (as text), isLikedByUser and likedBy of the liker ids. */
    private JsonObject likes(JsonArray ids, long me) {
        JsonArray likedBy = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject account = account(id.getAsLong());
            if (account != null) likedBy.add(user(account));
        }
        JsonObject likes = new JsonObject();
        likes.addProperty("likeCount", String.valueOf(ids.size()));
        likes.addProperty("isLikedByUser", ids.contains(GSON.toJsonTree(me)));
        likes.add("likedBy", likedBy);
        return likes;
    }

    private Object like(JsonObject row, long me, boolean like) {
        JsonArray ids = row.getAsJsonArray("liked_by_ids");
        JsonElement id = GSON.toJsonTree(me);
        if (like && !ids.contains(id)) ids.add(id);
        if (!like) ids.remove(id);
        return null;
    }

    private long me(Call c) {
        return c.account().get("userId").getAsLong();
    }

    private JsonObject account(long userId) {
        List<JsonObject> users = server.users();
        for (JsonObject user : users) if (user.get("userId").getAsLong() == userId) return user;
        return null;
    }

    private static JsonObject user(JsonObject account) {
        JsonObject user = new JsonObject();
        user.addProperty("id", account.get("userId").getAsLong());
        user.addProperty("name", text(account, "name"));
        user.addProperty("email", text(account, "email") == null ? text(account, "username") : text(account, "email"));
        return user;
    }
}
