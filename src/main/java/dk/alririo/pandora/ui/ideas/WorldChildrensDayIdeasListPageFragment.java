/*
 * Adapts the shared ideas list page for World Children's Day. newInstance packs the group id and
 * position into the fragment arguments. initIdeaListAdapter gives the add-idea header row a custom
 * layout, while other rows keep the standard holders. openAddIdea launches
 * WorldChildrensDayAddIdeaActivity for a result.
 */
package dk.alririo.pandora.ui.ideas;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment;
import dk.alririo.biideasstandard.ui.list.adapters.IdeaListAdapter;
import dk.alririo.biideasstandard.ui.list.adapters.viewholder.IdeaAddItemHeaderViewHolder;
import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.pandora.R;

public class WorldChildrensDayIdeasListPageFragment extends IdeasListPageFragment {

    public static WorldChildrensDayIdeasListPageFragment newInstance(long ideaGroupId, int position) {
        WorldChildrensDayIdeasListPageFragment fragment = new WorldChildrensDayIdeasListPageFragment();
        Bundle args = new Bundle();
        // These keys must match the ones the reading side looks up, or the group id and position
        // arrive as defaults.
        args.putLong("IDEA_GROUP_KEY", ideaGroupId);
        args.putInt("IDEA_GROUP_POSITION", position);
        fragment.setArguments(args);
        // Retaining the instance keeps this fragment object and its fields across configuration
        // changes such as rotation.
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    protected void initIdeaListAdapter() {
        // The anonymous subclass overrides only view holder creation; data and binding stay with
        // IdeaListAdapter.
        ideaListAdapter = new IdeaListAdapter(viewModel.getFilteredIdeaList(), this, viewModel.getRealm()) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                switch (viewType) {
                    // the "add idea" header row gets its own layout
                    case 1:
                        View createIdeaCardView = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.world_childrens_day_idea_list_add_item_header, parent, false);
                        BaseViewHolder addItemHeaderViewHolder = new IdeaAddItemHeaderViewHolder(createIdeaCardView);
                        // Wires the header to the adapter's listener so taps on it are reported
                        // like other item clicks.
                        addItemHeaderViewHolder.setItemClickListener(listener);
                        return addItemHeaderViewHolder;
                    default:
                        return super.onCreateViewHolder(parent, viewType);
                }
            }
        };
    }

    @Override
    protected void openAddIdea(Long groupLocalId, Boolean openCamera) {
        Intent addIdeaActivity = new Intent(getActivity(), WorldChildrensDayAddIdeaActivity.class);
        addIdeaActivity.putExtra("IDEA_GROUP_LOCAL_ID_KEY", groupLocalId);

        // Unboxes openCamera, so a null value throws here.
        if (openCamera) {
            // Set only when true, so a reader must treat a missing extra as false.
            addIdeaActivity.putExtra("OPEN_NEW_IMAGE_SCREEN_EXTRA", true);
        }
        // The result comes back to this fragment under ADD_IDEA_REQ_CODE.
        startActivityForResult(addIdeaActivity, ADD_IDEA_REQ_CODE);
    }
}
