/*
 * Turns SharePoint comment DTOs for a news article into Realm Reaction records, updating existing
 * ones by server id and creating missing ones. For each top-level comment, toReaction finds the
 * article by guid, refreshes the comment's stored like count and own-like status, and fills in
 * text, timestamps, author and entity fields. It then walks replies through subcommentToReaction,
 * which recurses for nested replies and links each one to its parent. Server ids of top-level
 * comments and their direct replies are appended to the caller's list. Because it creates and
 * deletes Realm objects, calls must run inside a Realm write transaction.
 */
package dk.alririo.bisharepointstandard.data;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import dk.alririo.bireactions.model.EntityCountReaction;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactions.model.ReactionsUser;
import dk.alririo.bireactions.preferences.BIReactionsUserPreferences;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.bisharepointstandard.R;
import dk.alririo.bisharepointstandard.SharepointStandardConstants;
import dk.alririo.bisharepointstandard.Utils;
import dk.alririo.bisharepointstandard.data.dto.SharepointCommentDTO;
import dk.alririo.bisharepointstandard.data.dto.SharepointUserDTO;
import dk.alririo.bisharepointstandard.data.models.SharepointUser;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class SharepointMapper {

    public SharepointMapper() {
        super();
    }

    /**
     * Returns null and writes nothing when no article with this guid is stored; the list overload
     * skips such comments.
     */
    public Reaction toReaction(final Context context, final Realm realm, final String articleGuid, final SharepointCommentDTO dto, final List<Long> biReactionIdList) {
        BINewsArticle bmpArticle = realm.where(BINewsArticle.class).equalTo("guid", articleGuid).findFirst();
        if (bmpArticle == null) {
            Log.e(dto.getClass().getName(), "Could not attach sharepoint comment to BMP news");
            return null;
        }

        // The feature id for like-status records comes from a resource integer, while the
        // comment's own feature id is copied from the article further down.
        long featureId = context.getResources().getInteger(R.integer.reactions_feature_id);

        processLikedCountStatusAndState(context, realm, featureId, dto);

        long customId = dto.getCustomId();
        // The SharePoint custom id is the lookup key, so remapping the same comment updates one
        // record. A new record gets the next local id from the reactions preferences.
        Reaction biReaction = realm.where(Reaction.class).equalTo("serverId", customId).findFirst();
        if (biReaction == null) {
            biReaction = realm.createObject(Reaction.class,  BIReactionsUserPreferences.getInstance().incrementReactionLastInsertId(context));
            biReaction.setServerId(customId);
        }
        biReaction.setText(dto.getText());
        // Both timestamps come from the creation date.
        biReaction.setCreatedTimestamp(dto.getCreatedDate().getTime());
        biReaction.setUpdatedTimestamp(dto.getCreatedDate().getTime());
        if (dto.getAuthor() != null) {

            // Example: if the SharePoint id recorded for the article's API base URL is 42 and the
            // author's id is 42, the author is stored under the app's current user id so own
            // comments map to the local user. Any other id is kept as is.
            long sharepointUserId = dto.getAuthor().getId().intValue();
            String apiBaseUrl = Utils.getSharepointApiBaseUrl(bmpArticle);
            Long suId = SharepointAuthHelper.getInstance().getSharepointUserId(apiBaseUrl);
            if (suId != null) {
                if (sharepointUserId == suId) {
                    sharepointUserId = BaseApplicationController.getInstance().getCurrentUserId();
                }
            }

            SharepointUserDTO sharepointUserDTO = new SharepointUserDTO();
            sharepointUserDTO.setUserId(sharepointUserId);
            sharepointUserDTO.setEmail(dto.getAuthor().getEmail());
            sharepointUserDTO.setName(dto.getAuthor().getName());
            sharepointUserDTO.setEmail(dto.getAuthor().getEmail());

            // The author is written both as the reaction's user and as a SharepointUser record.
            final ReactionsUser author = SharepointUserDTO.toReactionUser(context, realm, sharepointUserDTO);

            SharepointUser.fromDTO(realm, sharepointUserDTO);
            biReaction.setCreatedBy(author);
        }
        biReaction.setFeatureId(bmpArticle.getFeatureId());
        biReaction.setEntityType(SharepointStandardConstants.SHAREPOINT_REACTION_NEWS_TYPE);
        biReaction.setReactionType("Comment");
        biReaction.setEntityId(bmpArticle.getServerId());
        // Adds this comment's id. Only first-level reply ids follow, because ids of deeper replies
        // created by recursion are never added.
        biReactionIdList.add(biReaction.getServerId());

        if (dto.getReplies() != null) {
            for (SharepointCommentDTO reply : dto.getReplies()) {
                Reaction subcommentReaction = this.subcommentToReaction(context, realm, biReaction, featureId, bmpArticle.getServerId(), reply);
                biReactionIdList.add(subcommentReaction.getServerId());
            }
            // When SharePoint reports more replies than it sent and gives a next link,
            // loadMoreReplies is asked for the rest; a null answer adds nothing.
            if (dto.getReplyCount() > dto.getReplies().size()) {
                String repliesNextLink = dto.getRepliesOdataNextLink();
                if (!TextUtils.isEmpty(repliesNextLink)) {
                    List<SharepointCommentDTO> replies = this.loadMoreReplies(repliesNextLink);
                    if (replies != null) {
                        for (SharepointCommentDTO reply : replies) {
                            Reaction subcommentReaction = this.subcommentToReaction(context, realm, biReaction, featureId, bmpArticle.getServerId(), reply);
                            biReactionIdList.add(subcommentReaction.getServerId());
                        }
                    }
                }
            }
        }

        // A null like count counts as zero. Zero removes the comment's stored like counts;
        // otherwise the count is saved under the same id that processLikedCountStatusAndState
        // used.
        int likeCount = dto.getLikeCount() != null ? dto.getLikeCount() : 0;
        if (likeCount == 0) {
            deleteLikesForComment(realm, biReaction.getServerId());
        } else {
            ReactionManager.saveReactionsCountLocally(realm, SharepointStandardConstants.SHAREPOINT_REACTION_COMMENT, biReaction.getServerId(), "Like", likeCount);
        }

        return biReaction;
    }

    /**
     * Deletes every stored Like count row for the comment with this server id.
     */
    public void deleteLikesForComment(final Realm realm, final long serverId) {
        RealmResults<EntityCountReaction> likesToDelete = realm.where(EntityCountReaction.class)
                .equalTo("entityId", serverId)
                .equalTo("entityType", SharepointStandardConstants.SHAREPOINT_REACTION_COMMENT)
                .equalTo("reactionType", "Like")
                .findAll();
        likesToDelete.deleteAllFromRealm();
    }

    /**
     * A null list gives an empty result, and comments whose article is not stored are dropped.
     */
    public List<Reaction> toReaction(final Context context, final Realm realm, final String articleGuid, final List<SharepointCommentDTO> dtoList, final List<Long> biReactionIdList) {
        List<Reaction> biReactionList = new ArrayList<>();
        if (dtoList == null) {
            return biReactionList;
        }
        for (SharepointCommentDTO dto : dtoList) {
            Reaction reaction = this.toReaction(context, realm, articleGuid, dto, biReactionIdList);
            if (reaction != null) {
                biReactionList.add(reaction);
            }
        }

        return biReactionList;
    }

    /**
     * Unlike toReaction, this takes the feature id and article server id from the caller and never
     * returns null.
     */
    public Reaction subcommentToReaction(final Context context, final Realm realm, final Reaction parentReaction, final Long featureId, final long bmpNewsId, final SharepointCommentDTO dto) {

        processLikedCountStatusAndState(context, realm, featureId, dto);

        long customId = dto.getCustomId();
        Reaction reply = realm.where(Reaction.class).equalTo("serverId", customId).findFirst();
        if (reply == null) {
            reply = realm.createObject(Reaction.class,  BIReactionsUserPreferences.getInstance().incrementReactionLastInsertId(context));
            reply.setServerId(customId);
        }
        reply.setText(dto.getText());
        reply.setCreatedTimestamp(dto.getCreatedDate().getTime());
        reply.setUpdatedTimestamp(dto.getCreatedDate().getTime());

        // Like the top-level path, the author is optional; when present, its id is assumed.
        if (dto.getAuthor() != null) {
            long sharepointUserId = dto.getAuthor().getId().intValue();
            // If no article has this server id, getSharepointApiBaseUrl returns null and the user
            // id lookup is made with a null key.
            String apiBaseUrl = Utils.getSharepointApiBaseUrl(realm.where(BINewsArticle.class).equalTo("serverId", bmpNewsId).findFirst());
            Long suId = SharepointAuthHelper.getInstance().getSharepointUserId(apiBaseUrl);
            if (suId != null) {
                if (sharepointUserId == suId) {
                    sharepointUserId = BaseApplicationController.getInstance().getCurrentUserId();
                }
            }
            // Unlike the top-level path, a missing user is created with only its server id,
            // without a name or email.
            ReactionsUser user = realm.where(ReactionsUser.class).equalTo("serverId", sharepointUserId).findFirst();
            if (user == null) {
                user = realm.createObject(ReactionsUser.class,  BIReactionsUserPreferences.getInstance().incrementUserLastInsertId(context));
                user.setServerId(sharepointUserId);
            }

            reply.setCreatedBy(user);
        }
        reply.setFeatureId(featureId);
        reply.setEntityType(SharepointStandardConstants.SHAREPOINT_REACTION_NEWS_TYPE);
        reply.setReactionType("Comment");
        reply.setEntityId(bmpNewsId);
        // The parent is either the top-level comment or, during recursion, another reply.
        reply.setParentReaction(parentReaction);
        if (dto.getReplies() != null) {
            for (SharepointCommentDTO r : dto.getReplies()) {
                // Nested replies are saved and linked, but their ids are not returned to the
                // caller.
                this.subcommentToReaction(context, realm, reply, featureId, bmpNewsId, r);
            }
        }

        return reply;
    }

    /**
     * Like counts and own-like status are keyed by the comment's custom id under the SharePoint
     * comment entity type. A null or zero count deletes the stored Like counts, and any other
     * count is saved. The user's own like flag is saved every time, whatever the count.
     */
    public void processLikedCountStatusAndState(final Context context, final Realm realm, long featureId, final SharepointCommentDTO reaction) {
        long sharepointId = reaction.getCustomId();

        if ((reaction.getLikeCount() == null) || (reaction.getLikeCount() == 0)) {
            realm.where(EntityCountReaction.class)
                    .equalTo("entityId", sharepointId)
                    .equalTo("reactionType", "Like")
                    .equalTo("entityType", SharepointStandardConstants.SHAREPOINT_REACTION_COMMENT)
                    .findAll()
                    .deleteAllFromRealm();
        } else {
            ReactionManager.saveReactionsCountLocally(realm, SharepointStandardConstants.SHAREPOINT_REACTION_COMMENT, sharepointId, "Like", reaction.getLikeCount());
        }

        ReactionManager.saveOwnLikeStatusLocally(realm, SharepointStandardConstants.SHAREPOINT_REACTION_COMMENT, sharepointId, featureId, reaction.getIsLikedByUser());
    }

    /**
     * Returns null in this class, which toReaction treats as no extra replies. Being protected, it
     * can be overridden to supply them.
     */
    protected List<SharepointCommentDTO> loadMoreReplies(final String repliesUrl) {
        return null;
    }
}
