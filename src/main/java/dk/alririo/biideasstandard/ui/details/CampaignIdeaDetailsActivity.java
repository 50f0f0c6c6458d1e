/*
 * Styles the group tab on the idea details screen for campaign ideas. After the base
 * processIdeaGroup runs, the idea's first group sets the tab's localized title, white text and
 * background colors. The tab background must be a StateListDrawable with at least three
 * GradientDrawable states, in the order pressed, selected, unselected, or the casts and indexing
 * below fail.
 */
package dk.alririo.biideasstandard.ui.details;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideasstandard.R;
import dk.alririo.biideasstandard.utils.IdeaUtils;

public class CampaignIdeaDetailsActivity extends IdeaDetailsActivity {

    @Override
    protected void processIdeaGroup(Idea idea) {
        // The base class runs first, so the settings below override its styling of the tab.
        super.processIdeaGroup(idea);
        IdeaGroup ideaGroup = null;
        // A null or empty group list leaves the base styling as it is.
        if (idea.getGroups()!= null && !idea.getGroups().isEmpty()) {
            ideaGroup = idea.getGroups().get(0);
        }

        if (ideaGroup != null) {
            int ideaGroupColor = IdeaUtils.getIdeaGroupColor(this, ideaGroup);
            TextView textView = ideaGroupName.findViewById(R.id.tabTitleTextView);
            textView.setText(IdeaUtils.getIdeaGroupTitleLocalized(ideaGroup));
            textView.setTextColor(getResources().getColor(R.color.white));

            // mutate gives this view its own drawable state, so the color changes do not spread to
            // other views that share the same background resource.
            StateListDrawable stateDrawableBg = (StateListDrawable) ideaGroupName.getBackground().mutate();
            DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) stateDrawableBg.getConstantState();
            Drawable[] children = drawableContainerState.getChildren();

            GradientDrawable pressedTab = (GradientDrawable) children[0];
            GradientDrawable selectedTab = (GradientDrawable) children[1];
            GradientDrawable unselectedTab = (GradientDrawable) children[2];

            pressedTab.setColor(Color.WHITE);
            selectedTab.setColor(ideaGroupColor);
            unselectedTab.setColor(ideaGroupColor);
            // Marking the tab selected shows the selected state in the group color.
            ideaGroupName.setSelected(true);
        }
    }
}
