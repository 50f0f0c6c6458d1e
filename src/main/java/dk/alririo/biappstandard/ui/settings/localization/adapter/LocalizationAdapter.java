/*
 * Adapts the language list to selectable rows, allows at most one selection, and shows each row's
 * state with a checkmark icon in place of a background.
 */
package dk.alririo.biappstandard.ui.settings.localization.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import dk.alririo.biappstandard.R;
import dk.alririo.biappstandard.ui.settings.localization.adapter.viewholder.LocalizationItemModel;
import dk.alririo.biappstandard.ui.settings.localization.adapter.viewholder.LocalizationItemViewHolder;
import dk.alririo.common.views.adapters.SelectionAdapter;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import java.util.List;

public class LocalizationAdapter extends SelectionAdapter<LocalizationItemModel, LocalizationItemViewHolder> {
    public LocalizationAdapter(SimpleListItemClick listener, List<LocalizationItemModel> itemModels) {
        super(listener);

        // A maximum of one makes the list a single-choice picker; the selection state itself is
        // read back from SelectionAdapter through isSelected.
        setMaxSelection(1);
        setItems(itemModels);
    }

    @NonNull
    @Override
    public LocalizationItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new LocalizationItemViewHolder(layoutInflater.inflate(R.layout.localization_item, parent, false));
    }

    @Override
    protected void applySelectionBackground(int position, LocalizationItemViewHolder holder) {
        // Selection is shown by swapping the check icon between its selected and unselected
        // drawables, according to the position-based state from isSelected.
        holder.checkIcon.setImageResource(isSelected(position) ? R.drawable.checkmark_selected_24 : R.drawable.checkmark_unselected_24);
    }

}
