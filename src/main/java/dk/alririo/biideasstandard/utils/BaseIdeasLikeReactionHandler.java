/*
 * Like handling for ideas: each public method takes an Idea and passes its feature id and server
 * id to the generic item handler. The inherited analytics hook is extended with an idea-specific
 * event. That event looks up the idea through the inherited realm and sends whether it is now
 * liked, with its title and server id as segments.
 */
package dk.alririo.biideasstandard.utils;

import android.content.Context;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideasstandard.R;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.utils.BaseItemLikeReactionHandler;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.RealmProvider;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseIdeasLikeReactionHandler extends BaseItemLikeReactionHandler {

    public BaseIdeasLikeReactionHandler(Context context, RealmProvider realmProvider) {
        super(context, realmProvider);
    }

    public void getLikesCount(Idea idea) {
        super.getLikesCount(idea.getFeatureId(), idea.getServerId());
    }

    public void saveLike(Idea idea, Reaction newReaction) {
        super.saveLike(idea.getFeatureId(), idea.getServerId(), newReaction);
    }

    public void deleteLike(Idea idea, Reaction reactionForDelete) {
        super.deleteLike(idea.getFeatureId(), idea.getServerId(), reactionForDelete);
    }

    /**
     * The same "Idea" string is passed to ReactionManager.isEntityLiked below, so the two must
     * stay the same for the like state to be found.
     */
    @Override
    protected String getEntityType() {
        return "Idea";
    }

    @Override
    protected void trackAnalyticsItemLiked(long ideaServerId) {
        super.trackAnalyticsItemLiked(ideaServerId);

        // If no idea has this server id, only the base class tracking runs and no idea event is
        // sent.
        Idea idea = realm.where(Idea.class)
                .equalTo("serverId", ideaServerId)
                .findFirst();

        if (idea != null) {
            // Checked after the base call, so it reflects the state after the change. For example,
            // a first like gives true and sends "1", and removing that like sends "-1".
            boolean isLiked = ReactionManager.isEntityLiked(
                    realm,
                    (int) idea.getFeatureId(),
                    idea.getServerId(),
                    "Idea"
            );

            Map<String, String> params = new HashMap<>();
            String _ideaNameSegmentKey = context.getResources().getString(R.string.countly_idea_like_event_idea_title_segment);
            String _ideaIdSegment = context.getResources().getString(R.string.countly_idea_like_event_idea_id_segment);
            String _ideaNotificationEvent = context.getResources().getString(R.string.countly_idea_like_event);
            params.put(_ideaNameSegmentKey, idea.getTitle());
            params.put(_ideaIdSegment, String.valueOf(idea.getServerId()));

            BaseApplicationController.getInstance().getTrackingManager().trackEventWithName(
                    _ideaNotificationEvent,
                    isLiked ? "1" : "-1",
                    params
            );
        }
    }
}
