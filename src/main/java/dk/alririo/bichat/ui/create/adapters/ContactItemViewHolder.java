/*
 * Binds one ContactItem into a list row: the constructor looks up the row's views, registers the
 * holder as click listener for the row and the options button, and hands the SimpleListItemClick
 * to the base class. bindView then shows the name as title, hides the description and options
 * button, and draws a profile picture that falls back to initials.
 */
package dk.alririo.bichat.ui.create.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import dk.alririo.bichat.R;
import dk.alririo.bichat.data.models.ContactItem;
import dk.alririo.bichat.utils.BIColorChat;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.views.listUtils.BaseSingleAdapterViewHolder;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import org.apache.commons.lang.StringUtils;

public class ContactItemViewHolder extends BaseSingleAdapterViewHolder<ContactItem> {

    protected int actionIcon = R.drawable.forward;

    protected SimpleListItemClick listItemClick;

    public final TextView title;
    public final TextView descriptionField;
    public final ImageView profileImageView;
    public final TextView profileImageText;
    public final ImageButton rightArrow;
    public final View disabledView;

    public ContactItemViewHolder(View itemView, SimpleListItemClick itemClick) {
        super(itemView);


        title = itemView.findViewById(R.id.titleField);
        descriptionField = itemView.findViewById(R.id.descriptionField);
        profileImageView = itemView.findViewById(R.id.imageView);
        profileImageText = itemView.findViewById(R.id.profileImageText);
        rightArrow = itemView.findViewById(R.id.options);
        disabledView = itemView.findViewById(R.id.disabledView);

        // Must run after the view lookups above, since it reads rightArrow; run earlier, that
        // field would still be null.
        initClickListener();

        itemView.setOnClickListener(this);

        setItemClickListener(itemClick);
    }

    @Override
    public void bindView(ContactItem contactItem) {
        title.setText(contactItem.getName());
        descriptionField.setVisibility(View.GONE);
        // The name decides the label: with name "Ann" the initials come from "Ann" and the title
        // shows; with an empty or null name the email feeds the initials and the title row is
        // hidden.
        boolean nameNotNull = StringUtils.isNotEmpty(contactItem.getName());

        profileImageText.setTextColor(BIColorChat.chatConversationMessagePostedByTextColor());
        String displayName = nameNotNull ? contactItem.getName() : contactItem.getEmail();
        ImageLoadUtils.showProfileImageFallToInitials(profileImageView, profileImageText, displayName, contactItem.getProfileImageUrl());
        if (nameNotNull) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        rightArrow.setVisibility(View.GONE);
    }

    protected void initClickListener() {
        itemView.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
    }
}
