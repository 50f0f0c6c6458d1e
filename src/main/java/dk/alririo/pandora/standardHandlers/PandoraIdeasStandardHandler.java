/*
 * Adjusts the ideas module for this app. Every ideas screen starts from one shared set of UI
 * properties; votes are then hidden and interaction disabled depending on the group. Groups of
 * type WORLD_CHILDRENS_DAY get their own details activity and list page fragment. The group-aware
 * getUiProperties builds on the no-argument builder, so the shared settings apply first and the
 * per-group ones after.
 */
package dk.alririo.pandora.standardHandlers;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideasstandard.interfaces.IdeasStandardApplicationHandler;
import dk.alririo.biideasstandard.models.IdeasUIProperties;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity;
import dk.alririo.pandora.notifications.NotificationManagerUtils;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayIdeaDetailsActivity;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayIdeasListPageFragment;

public class PandoraIdeasStandardHandler extends IdeasStandardApplicationHandler {

    @Override
    protected IdeasUIProperties.Builder getUiProperties() {
        return IdeasUIProperties.newBuilder()
                .allowToCropImageOnCreateNewsArticle(false)
                .allowToCropImageOnCreateNewsComment(false)
                .setGoToTopEnabled(false);
    }

    @Override
    public IdeasUIProperties getUiProperties(Context context, IdeaGroup group) {
        // A group counts as ended when its end date is set (above 0) and already past. For
        // example, an end date of 1000 with the clock at 2000 disables interaction, while 0 never
        // does.
        final boolean hasEnded = group != null && group.getEndDate() > 0 && group.getEndDate() < System.currentTimeMillis();

        final boolean worldChildrensDay = group != null && "WORLD_CHILDRENS_DAY".equals(group.getGroupType());
        // World children's day groups show no votes; all others, including a null group, show
        // BOTH.
        IdeasUIProperties.DisplayVotes displayVotes = worldChildrensDay ? IdeasUIProperties.DisplayVotes.NONE : IdeasUIProperties.DisplayVotes.BOTH;

        return getUiProperties()
                .displayVotes(displayVotes)
                .disabledIdeaInteraction(hasEnded)
                .setGoToTopEnabled(false)
                .build();
    }

    @Override
    public boolean onChangedNotificationsSettings(Context context) {
        return NotificationManagerUtils.performTokenRefresh(context);
    }

    @Override
    public Class<? extends IdeaDetailsActivity> getIdeasDetailsActivity(Idea idea) {

        IdeaGroup firstGroup = null;
        // Only the first group decides the activity. An idea with null or empty groups gets the
        // standard details activity, and idea itself must not be null.
        if (idea.getGroups() != null && !idea.getGroups().isEmpty()) {
            firstGroup = idea.getGroups().get(0);
        }

        final boolean worldChildrensDay = firstGroup != null && "WORLD_CHILDRENS_DAY".equals(firstGroup.getGroupType());
        if (worldChildrensDay) {
            return WorldChildrensDayIdeaDetailsActivity.class;
        } else {
            return super.getIdeasDetailsActivity(idea);
        }
    }

    @Override
    public Fragment getIdeasListPageFragment(IdeaGroup group, int position) {
        final boolean worldChildrensDay = group != null && "WORLD_CHILDRENS_DAY".equals(group.getGroupType());
        // worldChildrensDay being true also guarantees that group is non-null before group.getId()
        // is called.
        if (worldChildrensDay) {
            return WorldChildrensDayIdeasListPageFragment.newInstance(group.getId(), position);
        } else {
            return super.getIdeasListPageFragment(group, position);
        }
    }
}
