/*
 * Binds one reacted-user row by passing the entry's profile image URL and name to an author
 * component.
 */
package dk.alririo.bireactionstandardutils.ui.likesList.adapters;

import android.view.View;

import androidx.annotation.NonNull;

import dk.alririo.bireactions.services.model.reaction.WhoReactedDTO;
import dk.alririo.bireactionstandardutils.R;
import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.common.widgets.blocks.AuthorComponent;

public class WhoReactedViewHolder extends BaseViewHolder<WhoReactedDTO> {
    private final AuthorComponent authorComponent;

    public WhoReactedViewHolder(@NonNull View itemView) {
        super(itemView);
        // The view is looked up once, when the holder is created, and reused on every bind.
        authorComponent = itemView.findViewById(R.id.whoReactedAuthorComponent);
    }

    @Override
    public void bindView(WhoReactedDTO itemModel) {
        authorComponent.setAuthorIcon(itemModel.getProfileImageUrl());
        authorComponent.setAuthorValue(itemModel.getName());
    }
}
