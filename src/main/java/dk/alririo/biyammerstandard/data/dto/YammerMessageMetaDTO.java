/*
 * Carries the ids of messages the viewer liked and turns them into the local like state of a
 * thread's article. toLikeReaction finds the article by thread id and checks whether that id is
 * among the liked ids. It then passes the result, along with the article's server id and feature
 * id, to ReactionManager.saveOwnLikeStatusLocally.
 */
package dk.alririo.biyammerstandard.data.dto;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import dk.alririo.biyammerstandard.YammerAppConstants;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.bmp.binews.model.BINewsArticle;

import io.realm.Realm;

import java.util.List;

/**
 * What the server tells about the viewer along with a thread: the messages they liked.
 */
public class YammerMessageMetaDTO {

    @SerializedName("liked_message_ids") public List<Long> likedMessageIds;

    /**
     * Stores whether the viewer liked the thread's article (found by its guid, the thread id).
     */
    public static void toLikeReaction(Context context, Realm realm, String threadId, YammerMessageMetaDTO meta) {
        BINewsArticle article = realm.where(BINewsArticle.class).equalTo("guid", threadId).findFirst();
        if (article == null) {
            return;
        }
        // threadId must parse as a long, or Long.valueOf throws. A missing id list counts as not
        // liked. For example, threadId "42" with liked ids [42, 7] gives true, while [7] gives
        // false.
        boolean liked = meta.likedMessageIds != null && meta.likedMessageIds.contains(Long.valueOf(threadId));
        ReactionManager.saveOwnLikeStatusLocally(realm, YammerAppConstants.YAMMER_REACTION_NEWS_TYPE,
                article.getServerId(), article.getFeatureId(), liked);
    }
}
