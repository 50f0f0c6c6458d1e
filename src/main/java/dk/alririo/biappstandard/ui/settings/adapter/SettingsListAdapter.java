/*
 * Turns a list of SettingsItemModel into RecyclerView rows. getItemViewType picks one of four type
 * codes for each position, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder gives the holder its model and the click listener. The adapter keeps the list
 * it was given as its only data.
 */
package dk.alririo.biappstandard.ui.settings.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.biappstandard.R;
import dk.alririo.biappstandard.ui.settings.adapter.viewholder.SettingsItemModel;
import dk.alririo.biappstandard.ui.settings.adapter.viewholder.SettingsItemViewHolder;
import dk.alririo.biappstandard.ui.settings.adapter.viewholder.SettingsToggleItemModel;
import dk.alririo.biappstandard.ui.settings.adapter.viewholder.SettingsToggleItemViewHolder;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import java.util.List;

public class SettingsListAdapter extends RecyclerView.Adapter<SettingsItemViewHolder> {
    /**
     * View type ids returned by getItemViewType and read by onCreateViewHolder.
     */
    private static final int SETTINGS_ITEM = 1;
    private static final int LOGOUT_ITEM = 2;
    private static final int SETTINGS_NO_TINT_ITEM = 3;
    private static final int SETTINGS_TOGGLE_ITEM = 4;

    private final SimpleListItemClick listItemClick;
    /**
     * Stored by reference as passed in; both getItemCount and getItem read it directly.
     */
    private final List<SettingsItemModel> data;

    public SettingsListAdapter(SimpleListItemClick listItemClick, List<SettingsItemModel> data) {
        this.listItemClick = listItemClick;
        this.data = data;
    }

    @Override
    public SettingsItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case SETTINGS_TOGGLE_ITEM:
                View viewSettingsToggle = inflater.inflate(R.layout.settings_toggle_item, parent, false);
                return new SettingsToggleItemViewHolder(viewSettingsToggle);
            case LOGOUT_ITEM:
                // Uses the same layout as SETTINGS_ITEM, but its separate type id means
                // RecyclerView recycles last-row holders apart from the others.
                View viewLogout = inflater.inflate(R.layout.settings_default_item, parent, false);
                return new SettingsItemViewHolder(viewLogout);
            case SETTINGS_NO_TINT_ITEM:
                View viewSettingsNoTint = inflater.inflate(R.layout.settings_no_tint_item, parent, false);
                return new SettingsItemViewHolder(viewSettingsNoTint);
            case SETTINGS_ITEM:
            // Any unknown type code falls through to the default layout.
            default:
                View view = inflater.inflate(R.layout.settings_default_item, parent, false);
                return new SettingsItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(SettingsItemViewHolder holder, int position) {
        holder.bindView(data.get(position));
        // The listener is set again on every bind, so recycled holders always report to this
        // adapter's listener.
        holder.setItemClickListener(listItemClick);
    }

    @Override
    public int getItemViewType(int position) {
        // The last position always gets LOGOUT_ITEM, whatever its model is, even a toggle. With 5
        // items, position 4 is the logout row; with 1 item, position 0 is.
        if (data.size() - 1 == position) {
            return LOGOUT_ITEM;
        }

        SettingsItemModel model = getItem(position);

        if (model instanceof SettingsToggleItemModel) {
            return SETTINGS_TOGGLE_ITEM;
        } else if (model != null && !model.isBrandIcon()) {
            return SETTINGS_NO_TINT_ITEM;
        }

        return SETTINGS_ITEM;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public SettingsItemModel getItem(int position) {
        // An out-of-range position throws IndexOutOfBoundsException from the list.
        return data.get(position);
    }
}
