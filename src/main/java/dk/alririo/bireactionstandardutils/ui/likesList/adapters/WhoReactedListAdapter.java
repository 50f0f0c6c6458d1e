/*
 * Provides a RecyclerView adapter for the list of people who reacted to an item, with an optional
 * header row that shows a title and the reaction count. updateList replaces the backing list and
 * triggers a full rebind. When the header is on, it takes position 0 and every data row is shifted
 * down by one. getItemViewType, getItemCount and onBindViewHolder all apply this same one-row
 * offset.
 */
package dk.alririo.bireactionstandardutils.ui.likesList.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.bireactions.services.model.reaction.WhoReactedDTO;
import dk.alririo.bireactionstandardutils.R;
import dk.alririo.bireactionstandardutils.models.ReactionHeaderModel;
import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * The TITLE and ITEM view types pick between two holder classes, and the header holder is filled
 * from a single shared ReactionHeaderModel.
 */
public class WhoReactedListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<WhoReactedDTO> data = new ArrayList<>();
    private final static int ITEM = 1;
    private final static int TITLE = 0;
    /**
     * Fixed at construction, and it decides whether position 0 is the header row.
     */
    private boolean includeListTitle = false;
    /**
     * One instance is reused for every header bind and is overwritten each time, so nothing else
     * should hold on to it.
     */
    private final ReactionHeaderModel reactionHeaderModel = new ReactionHeaderModel();
    private final String headerTitle;

    public WhoReactedListAdapter(SimpleListItemClick listClicker, boolean includeListTitle, String headerTitle) {
        this.includeListTitle = includeListTitle;
        this.headerTitle = headerTitle;
    }

    /**
     * Builds an adapter with no header row and a null header title.
     */
    public WhoReactedListAdapter(SimpleListItemClick listClicker) {
        this(listClicker, false, null);
    }

    /**
     * A null argument leaves the list empty instead of failing. The full refresh also rebinds the
     * header, so its count follows the new size.
     */
    public void updateList(List<WhoReactedDTO> whoReactedDTOS){
        data.clear();
        if(whoReactedDTOS != null)
            data.addAll(whoReactedDTOS);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than ITEM falls through to the header layout, so TITLE is handled by
        // the second branch.
        if (viewType == ITEM) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.who_reacted_list_item, parent, false);

            return new WhoReactedViewHolder(itemView);
        }

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.who_reacted_header_value_item, parent, false);

        return new WhoReactedListHeaderViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // With a header, adapter position 1 maps to data index 0. Without one, positions map
        // directly to indices.
        if (holder instanceof WhoReactedViewHolder)
            ((WhoReactedViewHolder) holder).bindView(data.get(position - (includeListTitle ? 1 : 0)));
        else if(holder instanceof WhoReactedListHeaderViewHolder) {
            WhoReactedListHeaderViewHolder whoReactedListHeaderViewHolder = (WhoReactedListHeaderViewHolder) holder;
            // The count is read from the list at bind time, so with 5 entries the header shows 5.
            reactionHeaderModel.setMessageHeader(headerTitle);
            reactionHeaderModel.setNumberOfLikes(data.size());
            whoReactedListHeaderViewHolder.bindView(reactionHeaderModel);
        }
    }

    @Override
    public int getItemCount() {
        // With a header, 3 entries give 4 rows. An empty list with a header still gives 1 row.
        return data.size() + (includeListTitle ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (includeListTitle && position == 0)
            return TITLE;
        return ITEM;
    }
}
