/*
 * Shows news sources as radio-style rows on top of SelectionAdapterIds, which keeps the selection
 * and handles clicks. This class supplies three things: the id that selection is keyed on, the row
 * view, and how a selected row looks. The constructor passes the click callback to the base class
 * and loads the list. Each view holder forwards its taps to that base and shows the source's
 * localized name.
 */
package dk.alririo.binewsstandard.ui.editArticle.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.utils.NewsUtils;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.common.views.adapters.SelectionAdapterIds;
import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.blocks.radiogroup.RadioButtonStandardComponent;

import java.util.List;

/**
 * The news sources an article can be written on, one radio row each; selection is kept by the
 * source's server id.
 */
public class NewsCategoriesListAdapter extends SelectionAdapterIds<BINewsSource, NewsCategoriesListAdapter.CategoryViewHolder> {

    public NewsCategoriesListAdapter(List<BINewsSource> sources, SimpleListItemClick listItemClick) {
        super(listItemClick);
        setItems(sources);
    }

    /**
     * Both getItemId overloads return the server id, so a lookup by item and a lookup by position
     * give the same key.
     */
    @Override
    public long getItemId(BINewsSource item) {
        return item.getServerId();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getServerId();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The root of the inflated layout must be a RadioButtonStandardComponent, or this cast
        // fails.
        return new CategoryViewHolder((RadioButtonStandardComponent) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_news_category_item, parent, false));
    }

    @Override
    protected void applySelectionBackground(int position, CategoryViewHolder viewHolder) {
        // Selection shows only as the left checkmark image; this method sets nothing else on the
        // row.
        viewHolder.button.setLeftImageResource(isSelected(position) ? R.drawable.checkmark_selected : R.drawable.checkmark_unselected);
    }

    static class CategoryViewHolder extends BaseViewHolder<BINewsSource> {
        final RadioButtonStandardComponent button;

        CategoryViewHolder(RadioButtonStandardComponent button) {
            super(button);
            this.button = button;
            // The holder is its own click listener, so taps go through BaseViewHolder's click
            // handling.
            button.setOnClickListener(this);
        }

        @Override
        public void bindView(BINewsSource source) {
            // Shows the translated name when one exists, otherwise the source's stored name.
            button.setTextInfoTV(NewsUtils.getNewsSourceNameLocalized(source));
        }
    }
}
