/*
 * Fills the header row of the reacted-users list. It styles two text views with the general text
 * colour and the source font, then writes the header message and the reaction count into them.
 */
package dk.alririo.bireactionstandardutils.ui.likesList.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dk.alririo.bireactionstandardutils.R;
import dk.alririo.bireactionstandardutils.models.ReactionHeaderModel;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.views.listUtils.BaseViewHolder;

public class WhoReactedListHeaderViewHolder extends BaseViewHolder<ReactionHeaderModel> {
    private final TextView headerMessage;
    private final TextView numberOfLikes;

    public WhoReactedListHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        headerMessage = itemView.findViewById(R.id.headerMessageValue);
        numberOfLikes = itemView.findViewById(R.id.headerNumberOfLikes);
    }

    @Override
    public void bindView(ReactionHeaderModel itemModel) {
        headerMessage.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(headerMessage, BIFont.source);
        headerMessage.setText(itemModel.getMessageHeader());

        numberOfLikes.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(numberOfLikes, BIFont.source);
        // The number is turned into text with a fixed suffix, so a count of 3 shows as "3 likes".
        numberOfLikes.setText(itemModel.getNumberOfLikes() + " likes");
    }
}
