/*
 * Renders one group-history row (group created, user joined, user left or user removed) in a chat
 * list. The view type fixed at construction picks which formatted label is shown. Each bind fills
 * in the reaction creator's name and a short date and time. Each of the four string resources
 * takes the user name as its format argument.
 */
package dk.alririo.bichat.ui.details.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import dk.alririo.bichat.R;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.common.utils.DateUtils;
import dk.alririo.common.views.listUtils.BaseViewHolder;

public class ChatHistoryItemViewHolder extends BaseViewHolder<Reaction> {
    /**
     * Fixed for each holder, because the adapter creates a separate holder for each history view
     * type; bindView reads it to choose the label.
     */
    private final int viewType;

    protected final TextView createdByText;
    protected final TextView createdDateText;

    public ChatHistoryItemViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;

        createdByText = (TextView) itemView.findViewById(R.id.createdByText);
        createdDateText = (TextView) itemView.findViewById(R.id.createdDateText);
    }

    @Override
    public void bindView(Reaction item) {
        Context context = itemView.getContext();
        String date = "";
        String userName = "";
        String text = "";
        if (item != null) {
            date = DateUtils.getInstance().getLocaleDateTimeShortDisplayFormat(item.getCreatedTimestamp());
            createdDateText.setText(date);
            if (item.getCreatedBy() != null) {
                userName = item.getCreatedBy().getName();
            } else {
                userName = "";
            }
        }
        // A view type outside the four history constants matches no case, so text stays "" and the
        // label is cleared. A null item or a missing creator likewise passes "" as the name.
        switch (viewType) {
            case ChatMessagesListAdapter.REACTION_TYPE_GROUP_CREATED:
                text = context.getString(R.string.groupCreatedLabel, userName);
                break;
            case ChatMessagesListAdapter.REACTION_TYPE_USER_JOINED_GROUP:
                text = context.getString(R.string.userJoinedGroupLabel, userName);
                break;
            case ChatMessagesListAdapter.REACTION_TYPE_USER_LEFT_GROUP:
                text = context.getString(R.string.userLeftGroupLabel, userName);
                break;
            case ChatMessagesListAdapter.REACTION_TYPE_USER_REMOVED_FROM_GROUP:
                text = context.getString(R.string.userRemovedFromGroupLabel, userName);
                break;
        }

        createdByText.setText(text);
    }

}
