/*
 * Fills the footer at the end of the conversation list: true shows the spinner with a loading
 * message, and false hides the spinner and says there are no more conversations.
 */
package dk.alririo.bichat.ui.list.adapters.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import dk.alririo.bichat.R;
import dk.alririo.common.views.listUtils.BaseViewHolder;

public class LoadingMoreViewHolder extends BaseViewHolder<Boolean>
{
    protected final ProgressBar progressBar;
    protected final TextView textMessage;

    public LoadingMoreViewHolder(View itemView)
    {
        super(itemView);

        progressBar = itemView.findViewById(R.id.loadingMoreIndicator);
        textMessage = itemView.findViewById(R.id.loadingMoreTextView);
    }

    @Override
    public void bindView(Boolean loadingMore)
    {
        // A null Boolean would throw on unboxing here, so callers must pass true or false.
        progressBar.setVisibility(loadingMore ? View.VISIBLE : View.GONE);
        textMessage.setText(loadingMore ? R.string.loading_more_conversations : R.string.no_more_conversations);
    }
}
