/*
 * Shows the users handed to it in a drop-down, and hands out a filter that never drops an entry,
 * so the whole list stays visible whatever text was typed.
 */
package dk.alririo.common.widgets.richText.mentions;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

import dk.alririo.common.service.model.UserTagDTO;

import java.util.List;

/**
 * Drop-down of the users found for a mention. The list is already the search result, so the
 * filter keeps every entry instead of matching them against the whole text.
 */
public class MentionsAdapter extends ArrayAdapter<UserTagDTO> {

    private final Filter keepAllFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Only the count is set to the current number of entries; values stay unset because
            // publishResults just redraws the existing list.
            results.count = getCount();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            notifyDataSetChanged();
        }
    };

    public MentionsAdapter(@NonNull Context context, int resource, @NonNull List<UserTagDTO> users) {
        super(context, resource, users);
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return keepAllFilter;
    }
}
