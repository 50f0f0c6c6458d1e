/*
 * Binds one chat message bubble on top of a shared text-reaction holder. The base class fills the
 * comment text, image and date. This class then squares or rounds the image corners, shows or
 * hides the speech-bubble background, sets the top container's width limit and recolours the views
 * for own versus other users' messages. Whether the message belongs to the logged-in user is fixed
 * at construction and affects only colours. It also reshapes how the creator is shown, clamps the
 * image aspect ratio and turns off reply, like and both counters.
 */
package dk.alririo.bichat.ui.details.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bichat.R;
import dk.alririo.bichat.interfaces.ChatStandardApplicationHandler;
import dk.alririo.bichat.interfaces.IChatStandardApplication;
import dk.alririo.bichat.utils.BIColorChat;
import dk.alririo.bichat.utils.BIThemeChat;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.ui.adapters.BaseTextReactionItemViewHolder;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.AppUtils;
import dk.alririo.common.utils.ImageLoadUtils;

import io.realm.Realm;

import org.apache.commons.lang.StringUtils;

public class ChatMessageItemViewHolder extends BaseTextReactionItemViewHolder {

    protected final View topContainer;
    protected final View backgroundView;
    protected final TextView createdByImageText;
    /**
     * True only for holders created for the MY_COMMENT view type; applyTheme reads it to pick the
     * bubble and text colours.
     */
    protected final boolean ownMessage;

    public ChatMessageItemViewHolder(View itemView, Realm realm, boolean ownMessage) {
        super(itemView, realm, "ConversationMessage");
        this.ownMessage = ownMessage;

        topContainer = itemView.findViewById(R.id.topContainer);
        backgroundView = itemView.findViewById(R.id.backgroundView);
        createdByImageText = (TextView) itemView.findViewById(R.id.createdByImageText);
        // Passing this compiles only because the base holder is a View.OnClickListener, so taps on
        // the initials text go to its click handling.
        createdByImageText.setOnClickListener(this);
    }

    @Override
    public void bindView(Reaction item, boolean selected) {
        // Must run first, because the checks below read the commentTextView text that the base
        // bind has just set.
        super.bindView(item, selected);

        BaseApplicationController app = BaseApplicationController.getInstance();
        int rf = AppUtils.pxFromDp(app, 17.0F);
        int leftTopCorner;
        int rightTopCorner;
        int rightBottomCorner;
        int leftBottomCorner;
        // Example: a selected message with non-empty text gets radii (0, 0, 0, 0); an unselected
        // one with empty text gets rf on all four corners.
        if (selected) {
            leftTopCorner = 0;
            rightTopCorner = 0;
        } else {
            leftTopCorner = rf;
            rightTopCorner = rf;
        }
        CharSequence ct = commentTextView.getText();
        // Text under the image means the image's bottom edge meets the bubble background, so the
        // bottom corners are squared and the background is shown. With no text, the background is
        // hidden and the image is rounded all round.
        if (ct != null && ct.length() > 0) {
            rightBottomCorner = 0;
            leftBottomCorner = 0;
            backgroundView.setVisibility(View.VISIBLE);
        } else {
            rightBottomCorner = rf;
            leftBottomCorner = rf;
            backgroundView.setVisibility(View.GONE);

        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) topContainer.getLayoutParams();
        // With no media URL the max-width constraint is set to WRAP_CONTENT, and with media it is
        // set to 0. The params object is edited in place.
        if (StringUtils.isEmpty(item.getMediaUrl())) {
            params.matchConstraintMaxWidth = ConstraintLayout.LayoutParams.WRAP_CONTENT;
        } else {
            params.matchConstraintMaxWidth = 0;
        }


        commentImageView.setCornerRadius(leftTopCorner, rightTopCorner, rightBottomCorner, leftBottomCorner);

        // Runs on every bind, so colours and fonts are reapplied whenever a recycled holder shows
        // another message.
        applyTheme();
    }

    public void applyTheme() {
        createdByImageText.setTextColor(BIColorChat.chatConversationMessagePostedByTextColor());
        FontUtils.applyNewFont(createdByImageText, BIFont.H3);
        commentPublishDate.setTextColor(BIColorChat.chatConversationMessageTimestampTextColor());
        FontUtils.applyNewFont(commentPublishDate, BIFont.date);
        // Both branches apply the same body font; only the background tint and the text colour
        // differ.
        if (ownMessage) {
            backgroundView.setBackgroundTintList(ColorStateList.valueOf(BIColorChat.chatConversationMessageSpeechBubblePostedByLoggedInUserBackgroundColor()));
            commentTextView.setTextColor(BIColorChat.chatConversationMessageSpeechBubblePostedByLoggedInUserTextColor());
            FontUtils.applyNewFont(commentTextView, BIFont.body);

        } else {
            backgroundView.setBackgroundTintList(ColorStateList.valueOf(BIColorChat.chatConversationMessageSpeechBubblePostedByOtherUserBackgroundColor()));
            commentTextView.setTextColor(BIColorChat.chatConversationMessageSpeechBubblePostedByOtherUserTextColor());
            FontUtils.applyNewFont(commentTextView, BIFont.body);

        }
    }

    @Override
    protected void setProfileImage(Reaction item, boolean showIdentity, boolean isLoggedInUser){
        // When identity is hidden both the name and the picture are hidden; when shown, only the
        // picture's visibility follows the theme setting and the name is made visible.
        if (showIdentity) {
            // When createdBy is null, both userName and profileImageUrl stay null and are passed
            // to the loader as they are, together with the initials text view.
            if (BIThemeChat.getChatShowProfileImageInMessage()) {
                String profileImageUrl = null;
                String userName = null;
                if (item.getCreatedBy() != null){
                    profileImageUrl = item.getCreatedBy().getProfileImageUrl();
                    userName = item.getCreatedBy().getName();
                }
                ideaCreatorProfileImageView.setVisibility(View.VISIBLE);
                ImageLoadUtils.showProfileImageFallToInitials(ideaCreatorProfileImageView, createdByImageText, userName, profileImageUrl);
            } else {
                ideaCreatorProfileImageView.setVisibility(View.GONE);
            }
            String createdByName = "";
            // The logged-in user sees a fixed resource label instead of their own name. Other
            // users' names come from createdBy and stay "" when it is null.
            if (isLoggedInUser) {
                Context context = ideaCreatorNameTextView.getContext();
                createdByName = context.getString(R.string.created_by_display_name_for_logged_in_user);
            } else if (item.getCreatedBy() != null){
                createdByName = item.getCreatedBy().getName();
            }
            ideaCreatorNameTextView.setText(createdByName);
            ideaCreatorNameTextView.setVisibility(View.VISIBLE);
        } else {
            ideaCreatorNameTextView.setVisibility(View.GONE);
            ideaCreatorProfileImageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadReactionImage(Reaction item) {
        ChatStandardApplicationHandler chatStandardApplicationHandler = ((IChatStandardApplication) BaseApplicationController.getInstance()).getChatStandardApplicationHandler();
        // Clamps the ratio into the range 0.5625 to 1.7777. For example, 3.0 becomes 1.7777, 0.3
        // becomes 0.5625, and 1.0 is kept.
        double aspectRatio = Math.max(9.0 / 16.0, Math.min(1.7777, item.getImageAspectRatio()));

        // The image view is sized to the clamped ratio before the reaction image itself is loaded
        // into it.
        chatStandardApplicationHandler.loadDynamicImageWithAspectRatio(itemView, commentImageView, aspectRatio);
        chatStandardApplicationHandler.loadReactionImage(item, commentImageView);
    }

    /**
     * These four overrides return false, so the base holder enables none of reply, like, comment
     * count or like count for chat messages.
     */
    @Override
    protected boolean isReplyOnCommentEnabled() {
        return false;
    }

    @Override
    protected boolean isLikeEnabled() {
        return false;
    }

    @Override
    protected boolean isCommentCountEnabled() {
        return false;
    }

    @Override
    protected boolean isLikeCountEnabled() {
        return false;
    }
}
