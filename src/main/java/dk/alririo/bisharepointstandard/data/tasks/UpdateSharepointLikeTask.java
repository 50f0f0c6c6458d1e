/*
 * Sends a like or unlike to SharePoint and then updates the locally stored reaction state. Without
 * a parent reaction the target is the article itself: after posting, the task re-downloads the
 * article and stores the server's like count and the user's own like status inside one Realm
 * transaction. If that step throws or yields no key values, it instead moves the local count by
 * one and stores the requested status. With a parent reaction it likes or unlikes that comment,
 * then re-syncs the comment.
 */
package dk.alririo.bisharepointstandard.data.tasks;

import android.content.Context;

import dk.alririo.bireactions.services.model.reaction.ReactionDTO;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.bisharepointstandard.Utils;
import dk.alririo.bisharepointstandard.data.SharepointSyncManager;
import dk.alririo.bisharepointstandard.data.models.NewsArticleKeyValues;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.services.model.NewsArticleDTO;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;
import dk.alririo.common.utils.GsonUtils;

import io.realm.Realm;

import java.util.concurrent.atomic.AtomicBoolean;

public class UpdateSharepointLikeTask extends SingleUseCase<Boolean> {

    private final Context context = BaseApplicationController.getInstance().getApplicationContext();
    private String sharepointApiBaseUrl;
    private boolean didLike;
    private long articleSourceId;
    private String articleGuid;
    private long articleServerId;
    private long featureId;
    /**
     * The reaction whose id is sent as the comment id. When it is null, the like applies to the
     * article.
     */
    private ReactionDTO parentReactionDTO;

    public UpdateSharepointLikeTask(String sharepointApiBaseUrl, boolean didLike, long featureId, long articleServerId, String articleGuid, long articleSourceId, ReactionDTO parentReactionDTO) {

        this.sharepointApiBaseUrl = sharepointApiBaseUrl;
        this.didLike = didLike;
        this.featureId = featureId;
        this.articleGuid = articleGuid;
        this.articleServerId = articleServerId;
        this.articleSourceId = articleSourceId;
        this.parentReactionDTO = parentReactionDTO;
    }

    public void setSharepointApiBaseUrl(String sharepointApiBaseUrl) {
        this.sharepointApiBaseUrl = sharepointApiBaseUrl;
    }

    public void setDidLike(boolean didLike) {
        this.didLike = didLike;
    }

    public void setArticleServerId(long articleServerId) {
        this.articleServerId = articleServerId;
    }

    public void setArticleSourceId(long articleSourceId) {
        this.articleSourceId = articleSourceId;
    }

    public void setArticleGuid(String articleGuid) {
        this.articleGuid = articleGuid;
    }

    public void setFeatureId(long featureId) {
        this.featureId = featureId;
    }

    public void setParentReactionDTO(ReactionDTO parentReactionDTO) {
        this.parentReactionDTO = parentReactionDTO;
    }

    @Override
    protected Boolean executeTask() throws Exception {

        // The target depends only on whether a parent reaction is set.
        if (parentReactionDTO == null) {
            updateSharepointArticleLike();
        } else {
            updateSharepointCommentLike();
        }

        return true;
    }

    private void updateSharepointCommentLike() throws HTTPException {
        // The comment id is the parent reaction's numeric id turned into a string.
        SharepointSyncManager.updateLikeStatus(context, sharepointApiBaseUrl, articleGuid, parentReactionDTO == null ? null : parentReactionDTO.getId() + "", didLike);

        // Runs only if the like call above returned without throwing, because an HTTPException
        // ends the method first.
        SharepointSyncManager.syncComment(context, sharepointApiBaseUrl, articleGuid, parentReactionDTO.getId() + "");
    }

    private void updateSharepointArticleLike() throws HTTPException {

        SharepointSyncManager.updateLikeStatus(context, sharepointApiBaseUrl, articleGuid, null, didLike);
        // Returns the raw article JSON, which is parsed inside the transaction below.
        final String articleResponse = SharepointSyncManager.refreshSharepointArticle(articleGuid, articleSourceId);

        // An AtomicBoolean lets the anonymous transaction report success back to this method,
        // because captured locals must be effectively final.
        final AtomicBoolean likesUpdatedFromServer = new AtomicBoolean(false);

        // Save likes count and own status locally
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm1) {

                    NewsArticleDTO updatedNewsArticleDTO = GsonUtils.getGson().fromJson(articleResponse, NewsArticleDTO.class);
                    // The key values are parsed a second time into the SharePoint subclass so that
                    // the SharePoint-specific fields become readable.
                    NewsArticleKeyValues keyValues = GsonUtils.getGson().fromJson(updatedNewsArticleDTO.getKeyValues(), NewsArticleKeyValues.class);

                    if (keyValues != null) {
                        // The article is looked up by the server's identifier. If it is not stored
                        // locally, getServerId throws, Realm cancels the transaction, and the
                        // fallback below runs.
                        BINewsArticle article = realm1.where(BINewsArticle.class).equalTo("serverId", updatedNewsArticleDTO.getIdentifier()).findFirst();

                        boolean ownLikeStatus = Utils.isSharepointArticleLiked(updatedNewsArticleDTO);

                        // The count is overwritten only when the server supplied one, while the
                        // own status below is saved either way.
                        if (keyValues.likesCount != null) {
                            ReactionManager.saveReactionsCountLocally(realm1, "SharepointStandardNews", article.getServerId(), "Like", keyValues.likesCount);
                        }

                        ReactionManager.saveOwnLikeStatusLocally(realm1, "SharepointStandardNews", article.getServerId(), article.getFeatureId(), ownLikeStatus);

                        // Set last, so the flag is true only if every write above ran without
                        // throwing.
                        likesUpdatedFromServer.set(true);
                    }
                }
            });

        } catch (Exception ex) {
            // The error is logged, not rethrown, so the task still reports true and falls back to
            // local updates.
            LogsHandler.logException(ex);
        }

        // The fallback applies the like locally. For example, a count of 4 with didLike true
        // becomes 5 with own status true, and with didLike false it becomes 3. The fallback uses
        // the ids passed to the constructor, not those of the fetched article.
        if (!likesUpdatedFromServer.get()) {

            // update the reaction count locally
            try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
                ReactionManager.increaseReactionsCountLocally(realm, "SharepointStandardNews", articleServerId, "Like", didLike ? 1 : -1);

                // update own like status
                ReactionManager.saveOwnLikeStatusLocally(realm, "SharepointStandardNews", articleServerId, featureId, didLike);
            }
        }
    }
}
