/*
 * Binds each group to a YammerSearchGroupViewHolder inflated from one item layout and forwards
 * taps to the SimpleListItemClick given at construction; the activities look up the tapped group
 * through getItem.
 */
package dk.alririo.biyammerstandard.ui.settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.biyammerstandard.R;
import dk.alririo.biyammerstandard.data.dto.YammerGroupDTO;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups with their membership state, for the my groups and search groups screens.
 */
public class YammerGroupsAdapter extends RecyclerView.Adapter<YammerSearchGroupViewHolder> {

    private final SimpleListItemClick listItemClick;
    private List<YammerGroupDTO> data = new ArrayList<>();

    public YammerGroupsAdapter(SimpleListItemClick listItemClick) {
        this.listItemClick = listItemClick;
    }

    @NonNull
    @Override
    public YammerSearchGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new YammerSearchGroupViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_yammer_group_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull YammerSearchGroupViewHolder holder, int position) {
        holder.bindView(data.get(position));
        holder.setItemClickListener(listItemClick);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every row; callers must pass a non-null
     * list and not change it afterwards.
     */
    public void setData(List<YammerGroupDTO> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public YammerGroupDTO getItem(int position) {
        // An out-of-range position gives null instead of throwing, and the activities check for
        // null before acting.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }
}
