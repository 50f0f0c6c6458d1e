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
 * token. A page is the list item whose id is the guid of a news article (NewsHandler, seeded by a
 * test or the start); likes and comments are what the app posts.
 */
public class SharepointHandler extends Area {

    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    private static final String ITEM = SHAREPOINT + "/**/items({item})";

    /** Pages: item (the page's list item id, its news article's guid), liked_by_ids. */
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
        // url: the page's item id (the article's guid); postId: the news source. The backend
        // refreshes the article's key values from the page's likes and comments.
        on("GET", BMP + "/Sharepoint/ArticleByPost", c -> {
            long item = Long.parseLong(c.param("url"));
            JsonObject article = article(item, c.id("postId"));
            if (article == null) throw new Fail(404, 404, "No article of page " + item);
            JsonArray likers = page(item).getAsJsonArray("liked_by_ids");
            JsonObject keyValues = YammerHandler.keyValues(article);
            keyValues.addProperty("likesCount", likers.size());
            keyValues.add("likedBy", likers.deepCopy());
            keyValues.addProperty("commentsCount", comments.where(o -> o.get("item").getAsLong() == item).size());
            article.addProperty("keyValues", keyValues.toString());
            return article;
        });
    }

    /** The news article (NewsHandler) whose guid is the page's item id, of the source if not null. */
    private JsonObject article(long item, Long sourceId) {
        List<JsonObject> found = server.area(NewsHandler.class).articles.where(a -> String.valueOf(item).equals(text(a, "guid"))
                && (sourceId == null || (a.has("sourceId") && a.get("sourceId").getAsLong() == sourceId)));
        return found.isEmpty() ? null : found.get(0);
    }

    /** A page's likes, kept from its first use; a page is the item of a news article. */
    private synchronized JsonObject page(long item) {
        JsonObject page = pages.get(item);
        if (page == null) {
            if (article(item, null) == null) throw new Fail(404, 404, "No page " + item);
            page = new JsonObject();
            page.addProperty("item", item);
            page.add("liked_by_ids", new JsonArray());
            page = pages.add(page);
        }
        return page;
    }

    private JsonObject page(Call c) {
        return page(c.id("item"));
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
