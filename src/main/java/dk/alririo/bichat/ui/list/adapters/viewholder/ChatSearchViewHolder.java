/*
 * Renders one chat search result row. The constructor looks up the views, makes the holder the
 * row's click listener and applies theme colours and fonts once, while the two-argument bindView
 * fills the row for each result. An empty title or description is hidden, a null timestamp gives a
 * blank date, and the title and thumbnail URL go to ImageLoadUtils with the image and initials
 * views.
 */
package dk.alririo.bichat.ui.list.adapters.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import dk.alririo.bichat.R;
import dk.alririo.bichat.data.tasks.dto.ChatSearchItemDTO;
import dk.alririo.bichat.utils.BIColorChat;
import dk.alririo.bichat.utils.BIFontChat;
import dk.alririo.common.utils.CustomFontUtil;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.common.widgets.CusFontTextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ChatSearchViewHolder extends BaseViewHolder<ChatSearchItemDTO>
{
    /**
     * Uses "HH", so times are on a 24-hour clock; 14:05 shows as "14:05" and 02:05 as "02:05".
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("d.MMM.yyyy, HH:mm", Locale.getDefault());

    public final ImageView imageView;
    public final CusFontTextView imageText;
    public final CusFontTextView titleText;
    public final CusFontTextView descriptionText;
    public final CusFontTextView dateText;

    public ChatSearchViewHolder(View itemView)
    {
        super(itemView);

        imageView = itemView.findViewById(R.id.imageView);
        imageText = itemView.findViewById(R.id.imageText);
        titleText = itemView.findViewById(R.id.titleText);
        descriptionText = itemView.findViewById(R.id.descriptionText);
        dateText = itemView.findViewById(R.id.dateText);

        // Compiles only because BaseViewHolder implements View.OnClickListener, so a click
        // anywhere on the row reaches that handler.
        itemView.setOnClickListener(this);

        // Runs once per holder, and bindView never reapplies these colours or fonts, so a theme
        // change reaches only holders created afterwards.
        applyTheme();
    }
    
    public void applyTheme()
    {
        titleText.setTextColor(BIColorChat.chatSearchResultEntryTitleTextColor());
        CustomFontUtil.applyFont(titleText, BIFontChat.chatSearchResultEntryTitleFont());

        dateText.setTextColor(BIColorChat.chatSearchResultEntryTimestampTextColor());
        CustomFontUtil.applyFont(dateText, BIFontChat.chatSearchResultEntryTimestampFont());

        descriptionText.setTextColor(BIColorChat.chatSearchResultEntryDescriptionTextColor());
        CustomFontUtil.applyFont(descriptionText, BIFontChat.chatSearchResultEntryDescriptionFont());
    }

    /**
     * Left empty, so a caller that uses this overload gets an unfilled row; the binding lives in
     * the two-argument overload.
     */
    @Override
    public void bindView(ChatSearchItemDTO itemDTO)
    {
    }
    
    /**
     * position is not read here, so every result row gets the same background colour.
     */
    public void bindView(ChatSearchItemDTO itemDTO, int position)
    {
        itemView.setBackgroundColor(BIColorChat.chatSearchResultBackgroundColor());

        // GONE rather than INVISIBLE lets an empty title take no space, and because holders are
        // recycled the else branch must restore VISIBLE.
        if(TextUtils.isEmpty(itemDTO.getTitle()))
        {
            titleText.setVisibility(View.GONE);
        }
        else
        {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(itemDTO.getTitle());
        }

        if(TextUtils.isEmpty(itemDTO.getDescription()))
        {
            descriptionText.setVisibility(View.GONE);
        }
        else
        {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionText.setText(itemDTO.getDescription());
        }

        // format would throw on a null timestamp, and setting "" instead keeps a recycled row from
        // showing the previous result's date.
        dateText.setText(itemDTO.getTimestamp() == null ? "" : dateFormat.format(itemDTO.getTimestamp()));

        imageText.setTextColor(BIColorChat.chatConversationMessagePostedByTextColor());

        ImageLoadUtils.showProfileImageFallToInitials(imageView, imageText, itemDTO.getTitle(), itemDTO.getThumbnailUrl());

    }

    public void unbindView()
    {
    }
}
