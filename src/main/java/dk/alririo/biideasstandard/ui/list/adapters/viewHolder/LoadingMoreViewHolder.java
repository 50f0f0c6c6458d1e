/*
 * Shows either a spinner with a loading message or, when loading is over, only a "no more ideas"
 * message.
 */
package dk.alririo.biideasstandard.ui.list.adapters.viewHolder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import dk.alririo.biideasstandard.R;
import dk.alririo.common.views.listUtils.BaseViewHolder;

public class LoadingMoreViewHolder extends BaseViewHolder<Boolean> {
	protected final ProgressBar progressBar;
	protected final TextView textMessage;

	public LoadingMoreViewHolder(View itemView) {
		super(itemView);

		progressBar = itemView.findViewById(R.id.loadingMoreIndicator);
		textMessage = itemView.findViewById(R.id.loadingMoreTextView);
	}

	@Override
	public void bindView(Boolean isLoading) {
		// The spinner is GONE rather than invisible, so it takes no room; a null Boolean would
		// throw when unboxed.
		progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
		textMessage.setText(isLoading ? R.string.list_loading_more : R.string.no_more_ideas);
	}
}
