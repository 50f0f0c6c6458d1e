/*
 * Picks the screen that lists who reacted to a news article or comment and decides which like,
 * reply and count controls a reaction shows. Group-feed reactions open the Yammer list. SharePoint
 * news and comment reactions are resolved through the local Realm store to their article, whose
 * source data supplies the extras for the SharePoint list. Every other case, and any lookup that
 * finds no article, falls back to the base handler.
 */
package dk.alririo.pandora.standardHandlers;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.interfaces.ReactionsStandardsApplicationHandler;
import dk.alririo.bisharepointstandard.Utils;
import dk.alririo.bisharepointstandard.data.models.SharepointNewsSourceExtra;
import dk.alririo.bisharepointstandard.ui.whoreacted.SharepointWhoReactedActivity;
import dk.alririo.biyammerstandard.ui.whoreacted.YammerWhoReactedActivity;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.R;

import io.realm.Realm;

public class PandoraReactionsStandardHandler extends ReactionsStandardsApplicationHandler {

    /**
     * Creates the intent used to open the list of who reacted to the given entity.
     * @return the new {@link Intent}
     */
    @Override
    public Intent getWhoReactedListActivityIntent(Context context, long featureId, String entityType, long entityServerId) {
        // The feature id is compared with the groups feed id, so group reactions always open the
        // Yammer list.
        if (featureId == ApplicationController.getInstance().getApplicationContext().getResources().getInteger(R.integer.feed_groups_id)) {
            return new Intent(context, YammerWhoReactedActivity.class);
        } else if ("SharepointStandardNews".equals(entityType) || "SharepointStandardComment".equals(entityType)) {
            // Try-with-resources closes the Realm on every exit path, including the early return
            // of the intent and the fall-through to the base handler.
            try (Realm realm = ApplicationController.getInstance().getRealm()) {
                //get the sharepointApiBaseUrl extra info from the article's source json.
                BINewsArticle article = null;
                Reaction reaction = null;
                // For a news entity the server id is the article's own; for a comment it is a
                // reaction's id, and that reaction's entity id then leads to the article.
                if ("SharepointStandardNews".equals(entityType)) {
                    article = realm.where(BINewsArticle.class)
                            .equalTo("serverId", entityServerId)
                            .findFirst();
                } else {
                    reaction = realm.where(Reaction.class)
                            .equalTo("serverId", entityServerId)
                            .findFirst();
                    if (reaction != null) {
                        article = realm.where(BINewsArticle.class)
                                .equalTo("serverId", reaction.getEntityId())
                                .findFirst();
                    }
                }

                // If either lookup finds nothing, the SharePoint branch is skipped and the base
                // handler's intent is returned instead.
                if (article != null) {
                    SharepointNewsSourceExtra extra = new Gson().fromJson(article.getSource().getKeyValues(), SharepointNewsSourceExtra.class);
                    // A missing or unparsable extra leaves the base URL null rather than failing.
                    String sharepointApiBaseUrl = extra != null ? extra.sharepointApiBaseUrl : null;

                    Intent intent = new Intent(context, SharepointWhoReactedActivity.class);
                    intent.putExtra("SHAREPOINT_API_BASE_URL_KEY", sharepointApiBaseUrl);
                    intent.putExtra("SHAREPOINT_THREAD_ID_KEY", Utils.getSharepointArticleId(article));
                    // Only comment lookups set the reaction, so news entities pass a null comment
                    // id; a reaction with server id 42 passes "42".
                    intent.putExtra("SHAREPOINT_COMMENT_ID_KEY", reaction != null ? reaction.getServerId() + "" : null);
                    return intent;
                }
            }
        }
        return super.getWhoReactedListActivityIntent(context, featureId, entityType, entityServerId);
    }

    @Override
    public boolean isLikeCountEnabledForReaction(Reaction reaction, String contentUrl) {
        // Comment reactions show a like count only on SharePoint-marked content; other reaction
        // types keep the base behaviour.
        if ("Comment".equals(reaction.getReactionType())) {
            return "SHAREPOINT_STANDARD_ARTICLE".equals(contentUrl);
        }
        return super.isLikeCountEnabledForReaction(reaction, contentUrl);
    }

    @Override
    public boolean isCommentCountEnabledForReaction(Reaction reaction, String contentUrl) {
        // Comment counts are hidden for every reaction, whatever its content.
        return false;
    }

    @Override
    public boolean isLikeEnabledForReaction(Reaction reaction, String contentUrl) {
        if ("Comment".equals(reaction.getReactionType())) {
            return "SHAREPOINT_STANDARD_ARTICLE".equals(contentUrl);
        }
        return super.isLikeEnabledForReaction(reaction, contentUrl);
    }

    @Override
    public boolean isReplyEnabledForReaction(Reaction reaction, String contentUrl) {
        if ("Comment".equals(reaction.getReactionType())) {
            // Replies are allowed only on top-level SharePoint comments, so a reply cannot itself
            // be replied to.
            return "SHAREPOINT_STANDARD_ARTICLE".equals(contentUrl) && reaction.getParentReaction() == null;
        }
        return super.isReplyEnabledForReaction(reaction, contentUrl);
    }
}
