/*
 * Binds the placeholder row for a chat search with no entries by copying the item's title into its
 * single text view.
 */
package dk.alririo.bichat.ui.list.adapters.viewholder;

import android.view.View;
import android.widget.TextView;

import dk.alririo.bichat.R;
import dk.alririo.bichat.data.tasks.dto.ChatSearchItemDTO;
import dk.alririo.common.views.listUtils.BaseViewHolder;

public class ChatSearchNoEntriesViewHolder extends BaseViewHolder<ChatSearchItemDTO>
{
    public final TextView titleText;

    public ChatSearchNoEntriesViewHolder(View itemView)
    {
        super(itemView);

        // The layout must contain R.id.titleText, or titleText stays null and bindView throws.
        titleText = itemView.findViewById(R.id.titleText);
    }

    @Override
    public void bindView(ChatSearchItemDTO itemDTO)
    {
        titleText.setText(itemDTO.getTitle());
    }
}
