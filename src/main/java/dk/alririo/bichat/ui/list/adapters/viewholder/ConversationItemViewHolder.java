/*
 * Binds one row of the conversation list from a ChatConversation. The constructor finds the views,
 * makes the holder the row's click listener and sets base fonts, and bindView(ChatConversation,
 * int) then sets an alternating background, a title and thumbnail, the last-message preview and
 * date, and read or unread colours and fonts. A group chat gets a fixed group icon, while any
 * other chat lists the other participants' names and uses the last one's image. setDateFormat may
 * replace the date pattern before a bind, and because participants come from a Realm query,
 * binding must run where those Realm objects may be read.
 */
package dk.alririo.bichat.ui.list.adapters.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dk.alririo.bichat.R;
import dk.alririo.bichat.data.models.ChatConversation;
import dk.alririo.bichat.data.models.ContactItem;
import dk.alririo.bichat.utils.BIColorChat;
import dk.alririo.bichat.utils.BIFontChat;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.CustomFontUtil;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.common.widgets.DynamicImageView;

import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

/**
 * ViewHolder for conversations
 */
public class ConversationItemViewHolder extends BaseViewHolder<ChatConversation>
{
    public final DynamicImageView conversationThumbnail;    // image for conversation

    // initials for conversation participant
    public final TextView conversationThumbnailText;
    public final TextView conversationTitleText;            // participant names or group name
    public final TextView conversationDetailsText;          // last message snippet
    public final TextView conversationDateText;             // date/time

    public final ImageView conversationUnreadIcon;          // dot indicating unread

    /**
     * Not final so that setDateFormat can replace it; "HH" is a 24-hour clock, so 14:05 shows as
     * "14:05".
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("d.MMM.yyyy, HH:mm", Locale.getDefault());

    public ConversationItemViewHolder(View itemView)
    {
        super(itemView);

        conversationThumbnail = itemView.findViewById(R.id.conversationThumbnail);
        conversationThumbnailText = itemView.findViewById(R.id.conversationThumbnailText);
        conversationTitleText = itemView.findViewById(R.id.conversationTitleText);
        conversationDetailsText = itemView.findViewById(R.id.conversationDetailsText);
        conversationDateText = itemView.findViewById(R.id.conversationDateText);
        conversationUnreadIcon = itemView.findViewById(R.id.conversationUnreadIcon);

        itemView.setOnClickListener(this);

        applyTheme();
    }

    /**
     * The title and initials keep these fonts, but the bind's read/unread branch sets the date and
     * details fonts again on every bind, overriding the two applied here.
     */
    public void applyTheme()
    {
        conversationUnreadIcon.setColorFilter(BIColorChat.chatConversationListUnreadMessageDotBackgroundColor());
        FontUtils.applyNewFont(conversationTitleText, BIFont.H1);
        FontUtils.applyNewFont(conversationThumbnailText, BIFont.body);
        FontUtils.applyNewFont(conversationDetailsText, BIFont.body);
        FontUtils.applyNewFont(conversationDateText, BIFont.date);
    }

    /**
     * Takes effect on the next bind, and rows already on screen keep their old text until they are
     * rebound. The format must be non-null whenever a conversation with a nonzero timestamp is
     * bound.
     */
    public void setDateFormat(SimpleDateFormat dateFormat)
    {
        this.dateFormat = dateFormat;
    }

    @Override
    public void bindView(ChatConversation itemDTO)
    {
        // binding is done in bindView(ChatConversation, int)
    }

    public void bindView(ChatConversation itemDTO, int position)
    {
        conversationThumbnailText.setTextColor(BIColorChat.chatConversationMessagePostedByTextColor());

        // Odd positions get listBgColor1 and even ones listBgColor2, so positions 0, 1, 2 give
        // colours 2, 1, 2. Both branches set a colour, so a recycled row never keeps a stale
        // background.
        if (position % 2 == 1)
        {
            itemView.setBackgroundColor(itemView.getResources().getColor(R.color.listBgColor1));
        } else
        {
            itemView.setBackgroundColor(itemView.getResources().getColor(R.color.listBgColor2));
        }

        ContactItem participantItem = null;

        // The constant comes first, so a null topic takes the one-to-one branch instead of
        // throwing.
        if ("GROUP_CHAT".equals(itemDTO.getTopic()))
        {
            conversationTitleText.setText(itemDTO.getName());

            conversationThumbnail.setImageResource(R.drawable.ic_groupchat);
            // Clears any initials that a recycled row from a one-to-one chat still shows.
            conversationThumbnailText.setText("");
        } else
        {
            // Drops the current user by comparing serverId with the current user id converted by
            // Long.valueOf, and the query runs on every bind. With no other participants the loop
            // never runs, so the title becomes "" and participantItem stays null.
            RealmResults<ContactItem> participants = itemDTO.getParticipants().where().notEqualTo("serverId", Long.valueOf(BaseApplicationController.getInstance().getCurrentUserId())).findAll();

            StringBuilder allNames = new StringBuilder();

            for (ContactItem participant : participants)
            {
                // The separator goes only between names, so participants A, B and C give "A, B,
                // C".
                if (allNames.length() > 0)
                {
                    allNames.append(", ");
                }

                allNames.append(participant.getName());
                participantItem = participant;
            }

            conversationTitleText.setText(allNames.toString());

            // thumbnail shows the last participant
            ImageLoadUtils.showProfileImageFallToInitials(conversationThumbnail, conversationThumbnailText,
                    participantItem == null ? null : participantItem.getName(),
                    participantItem == null ? null : participantItem.getProfileImageUrl());
        }

        // no last message: hide details and date
        if (itemDTO.getLastMessageTimestamp() == 0)
        {
            conversationDetailsText.setVisibility(View.GONE);
            // The date is made INVISIBLE so it keeps its space, while the details are made GONE.
            // The else branch restores both, because a recycled row may arrive hidden.
            conversationDateText.setVisibility(View.INVISIBLE);
        } else
        {
            conversationDateText.setVisibility(View.VISIBLE);

            String lastMessageText = itemDTO.getLastMessageText();

            // Set even when empty so that a recycled row drops its old preview; only the
            // visibility depends on whether the text is empty.
            conversationDetailsText.setText(lastMessageText);

            if (StringUtils.isEmpty(lastMessageText))
            {
                conversationDetailsText.setVisibility(View.GONE);
            } else
            {
                conversationDetailsText.setVisibility(View.VISIBLE);
            }

            // The timestamp is passed as a number, which SimpleDateFormat takes as milliseconds
            // since the epoch.
            conversationDateText.setText(dateFormat.format(itemDTO.getLastMessageTimestamp()));
        }

        // Only a positive count marks the conversation unread, so zero or a negative count shows
        // as read.
        boolean hasNewMessages = itemDTO.getNewMessagesCount() > 0;

        conversationUnreadIcon.setVisibility(hasNewMessages ? View.VISIBLE : View.INVISIBLE);

        // Both branches set the same five properties, so a recycled row switches fully between the
        // read and unread looks.
        if (hasNewMessages)
        {
            conversationTitleText.setTextColor(BIColorChat.chatConversationListParticipantNamesUnreadTextColor());
            conversationDateText.setTextColor(BIColorChat.chatConversationListMessageTimeUnreadTextColor());
            CustomFontUtil.applyFont(conversationDateText, BIFontChat.chatConversationListMessageTimeUnreadFont());
            conversationDetailsText.setTextColor(BIColorChat.chatConversationListMessagePreviewUnreadTextColor());
            CustomFontUtil.applyFont(conversationDetailsText, BIFontChat.chatConversationListMessagePreviewUnreadFont());
        } else
        {
            conversationTitleText.setTextColor(BIColorChat.chatConversationListParticipantNamesReadTextColor());
            conversationDateText.setTextColor(BIColorChat.chatConversationListMessageTimeReadTextColor());
            CustomFontUtil.applyFont(conversationDateText, BIFontChat.chatConversationListMessageTimeReadFont());
            conversationDetailsText.setTextColor(BIColorChat.chatConversationListMessagePreviewReadTextColor());
            CustomFontUtil.applyFont(conversationDetailsText, BIFontChat.chatConversationListMessagePreviewReadFont());
        }
    }

    public void unbindView()
    {
    }
}
