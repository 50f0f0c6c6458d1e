/*
 * Shows the list footer row: the bound Boolean says whether more items are loading. True shows the
 * spinner and the loading text, false hides the spinner and shows the import-done text.
 */
package dk.alririo.binewsstandard.ui.list2.adapters.viewHolders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import dk.alririo.binewsstandard.R;

public class LoadingMoreViewHolder extends BaseArticleListViewHolder<Boolean> {
    protected final ProgressBar progressBar;
    protected final TextView textMessage;

    public LoadingMoreViewHolder(View view) {
        // Passing true skips the base widget lookup, because this row only has its own spinner and
        // text.
        super(view, true);

        progressBar = (ProgressBar)view.findViewById(R.id.loadingMoreIndicator);
        textMessage = (TextView)view.findViewById(R.id.loadingMoreTextView);
    }

    @Override
    public void bindView(Boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        textMessage.setText(loading ? R.string.list_loading_more : R.string.news_list_done_import);
    }

    @Override
    public void unbindView() {

    }
}
