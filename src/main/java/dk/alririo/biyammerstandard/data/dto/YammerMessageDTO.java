/*
 * Gson model of a Yammer message, plus toReaction, which turns the messages of one thread into
 * stored comment reactions. toReaction first finds the thread's article. For each reply it then
 * reuses or creates the Reaction with the same server id and copies in the text, time, article and
 * first image. The author is linked by id alone, and a ReactionsUser holding only that id is
 * created when none exists yet. Both create calls draw their primary keys from counters in
 * BIReactionsUserPreferences, so each new object gets a fresh local id.
 */
package dk.alririo.biyammerstandard.data.dto;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactions.model.ReactionsUser;
import dk.alririo.bireactions.preferences.BIReactionsUserPreferences;
import dk.alririo.biyammerstandard.YammerAppConstants;
import dk.alririo.bmp.binews.model.BINewsArticle;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A Yammer message. createdByName and createdByImage are filled in by the app, not by Yammer.
 */
public class YammerMessageDTO {

    @SerializedName("id") public long id;
    @SerializedName("group_id") public long groupId;
    /**
     * Boxed, so null when the sender is missing. toReaction then leaves the reaction's author as
     * it was.
     */
    @SerializedName("sender_id") public Long userId;
    /**
     * Null marks the thread starter, which toReaction skips.
     */
    @SerializedName("replied_to_id") public Long repliedToId;
    @SerializedName("text") public String text;
    @SerializedName("web_url") public String webUrl;
    @SerializedName("created_at") public Date createdAt;
    @SerializedName("liked_by") public YammerLikedByDTO likedBy;
    @SerializedName("attachments") public List<YammerAttachmentDTO> attachments;
    public String createdByName;
    public String createdByImage;

    /**
     * Stores the replies of a thread as comments on its article (found by its guid, the thread id),
     * inside a write transaction; the thread starter is the article itself and is skipped.
     */
    public static List<Reaction> toReaction(Context context, Realm realm, String threadId, List<YammerMessageDTO> messages) {
        List<Reaction> reactions = new ArrayList<>();
        BINewsArticle article = realm.where(BINewsArticle.class).equalTo("guid", threadId).findFirst();
        // Without the article there is nothing to attach comments to, so an empty list is returned
        // and nothing is written.
        if (article == null) {
            return reactions;
        }
        for (YammerMessageDTO message : messages) {
            if (message.repliedToId == null) {
                continue;
            }
            // Looks up an earlier stored copy by server id, entity type and the Comment type.
            // Reloading a thread therefore updates comments instead of duplicating them.
            Reaction reaction = realm.where(Reaction.class).equalTo("serverId", message.id)
                    .equalTo("entityType", YammerAppConstants.YAMMER_REACTION_NEWS_TYPE).equalTo("reactionType", "Comment").findFirst();
            if (reaction == null) {
                // The primary key comes from a counter kept in the preferences, incremented on
                // every create.
                reaction = realm.createObject(Reaction.class, BIReactionsUserPreferences.getInstance().incrementReactionLastInsertId(context));
                reaction.setServerId(message.id);
            }
            reaction.setText(message.text);
            // A missing creation date becomes 0, the epoch, instead of failing.
            long created = message.createdAt == null ? 0 : message.createdAt.getTime();
            reaction.setCreatedTimestamp(created);
            // Both time stamps get the creation time, since nothing here gives an edit time.
            reaction.setUpdatedTimestamp(created);
            reaction.setFeatureId(article.getFeatureId());
            reaction.setEntityType(YammerAppConstants.YAMMER_REACTION_NEWS_TYPE);
            reaction.setReactionType("Comment");
            reaction.setEntityId(article.getServerId());
            // Cleared first, so a reused comment whose image is gone loses its old URL. After
            // that, the first image attachment wins, and later images and other attachment types
            // are ignored.
            reaction.setMediaUrl(null);
            if (message.attachments != null) {
                for (YammerAttachmentDTO attachment : message.attachments) {
                    if ("image".equals(attachment.type)) {
                        reaction.setMediaUrl(attachment.imageUrl);
                        break;
                    }
                }
            }
            if (message.userId != null) {
                // The author's details follow from the thread's references (YammerUserDTO.toReactionUser)
                long authorId = YammerUserDTO.reactionUserId(message.userId);
                ReactionsUser author = realm.where(ReactionsUser.class).equalTo("serverId", authorId).findFirst();
                if (author == null) {
                    // An author seen for the first time gets a record holding only its server id.
                    author = realm.createObject(ReactionsUser.class, BIReactionsUserPreferences.getInstance().incrementUserLastInsertId(context));
                    author.setServerId(authorId);
                }
                reaction.setCreatedBy(author);
            }
            // Every stored reply is returned, in the order of messages, including ones that
            // already existed.
            reactions.add(reaction);
        }
        return reactions;
    }
}
