/*
 * Extends the generic idea details screen for World Children's Day. initView binds five extra
 * TextViews, and showIdeaInfo fills them from the current idea: its title and description, plus
 * name, age and country that Gson parses from the idea's key values JSON. Badges are always
 * hidden, and editing opens WorldChildrensDayAddIdeaActivity for the same idea. showIdeaInfo needs
 * initView to have run first, or the TextView fields are still null.
 */
package dk.alririo.pandora.ui.ideas;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity;
import dk.alririo.pandora.R;
import dk.alririo.pandora.data.tasks.DTO.WorldChildrensDayIdeaExtra;

public class WorldChildrensDayIdeaDetailsActivity extends IdeaDetailsActivity {

    private TextView customDreamsAndHopesTextView;
    private TextView customInspirationSourceTextView;
    private TextView customNameTextView;
    private TextView customAgeTextView;
    private TextView customCountryTextView;

    @Override
    protected void initView() {
        super.initView();
        customDreamsAndHopesTextView = findViewById(R.id.customDreamsAndHopesTextView);
        customInspirationSourceTextView = findViewById(R.id.customInspirationSourceTextView);
        customNameTextView = findViewById(R.id.customNameTextView);
        customAgeTextView = findViewById(R.id.customAgeTextView);
        customCountryTextView = findViewById(R.id.customCountryTextView);
    }

    @Override
    protected void showIdeaInfo() {
        super.showIdeaInfo();
        // With no current idea, the custom fields are skipped and keep whatever text they already
        // held.
        Idea idea = viewModel.getCurrentIdea();
        if (idea != null) {
            customDreamsAndHopesTextView.setText(idea.getTitle());

            customInspirationSourceTextView.setText(idea.getDescription());
            // fromJson returns null for null or empty key values, hence the check below; absent
            // JSON fields leave their Java defaults, and malformed JSON throws.
            Gson gson = new Gson();
            // Child's name, age and country are stored as JSON in the idea's key values
            final WorldChildrensDayIdeaExtra extra = gson.fromJson(idea.getKeyValues(),
                    WorldChildrensDayIdeaExtra.class);
            if (extra != null) {
                customNameTextView.setText(extra.name);
                // Converted to a String because setText(int) would read a bare int as a string
                // resource id.
                customAgeTextView.setText(String.format("%d", extra.age));
                customCountryTextView.setText(extra.country);
            }

        }
    }

    @Override
    protected void processBadgeUI(Idea idea) {
        // Hidden regardless of the idea's contents; the idea parameter is not read.
        ideaBadgeIcon.setVisibility(View.GONE);
        ideaBadgeText.setVisibility(View.GONE);
    }

    @Override
    protected void openEditIdea() {
        Intent addIdeaActivity = new Intent(this, WorldChildrensDayAddIdeaActivity.class);
        addIdeaActivity.putExtra("IDEA_SERVER_ID_KEY",
                viewModel.getCurrentIdea().getServerId());
        // Assumes a current idea exists and belongs to at least one group; get(0) throws on an
        // empty group list, and only the first group's id is passed.
        IdeaGroup currentIdeaGroup = viewModel.getCurrentIdea().getGroups().get(0);
        addIdeaActivity.putExtra("IDEA_GROUP_LOCAL_ID_KEY", currentIdeaGroup.getId());
        startActivityForResult(addIdeaActivity, EDIT_IDEA_REQ_CODE);
    }

    @Override
    protected int getLayout() {
        return R.layout.world_childrens_day_idea_details_layout;
    }
}
