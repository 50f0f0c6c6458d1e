/*
 * Renders one text reaction as a card: the author, HTML body text, publish and edit dates, an
 * optional image, and a bar for likes and replies. The constructor looks up the child views and
 * routes their clicks to this holder's onClick. It also creates two count handlers that track
 * child "Like" and "Comment" reactions under the feature id taken from resources.
 * bindView(Reaction, boolean) stores the reaction as the item view's tag, which getModel and the
 * enabled checks read back, then styles and fills every view. The enabled checks pass
 * parentIdentificationKey to the application handler, so the key and reaction type must be set
 * before binding. unbindView releases both count handlers.
 */
package dk.alririo.bireactionstandardutils.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dk.alririo.bireactions.model.EntityCountReaction;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.R;
import dk.alririo.bireactionstandardutils.interfaces.IReactionsStandardApplication;
import dk.alririo.bireactionstandardutils.interfaces.ReactionsStandardsApplicationHandler;
import dk.alririo.bireactionstandardutils.utils.BaseBindReactionWithCountHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.DateUtils;
import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.common.widgets.DynamicImageView;
import dk.alririo.common.widgets.blocks.AuthorComponent;
import dk.alririo.common.widgets.blocks.BaseCard;
import dk.alririo.common.widgets.blocks.ReactionsComponent;
import dk.alririo.common.widgets.richText.CustomHtmlHandler;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;

public abstract class StandardBaseTextReactionItemViewHolder extends BaseViewHolder<Reaction> {
    protected final TextView commentTextView;
    protected final long childReactionFeatureId;
    protected final BaseCard baseCard;
    protected final TextView commentPublishDate;
    protected final TextView commentEditDate;
    protected final AuthorComponent authorComponent;
    protected final ImageView commentEditButton;
    protected final DynamicImageView commentImageView;
    protected final ImageView replyToCommentButton;
    protected final ReactionsComponent reactionsComponent;
    protected final BaseBindReactionWithCountHandler<Reaction> bindReactionLikeHandler;
    protected final BaseBindReactionWithCountHandler<Reaction> bindReactionCommentHandler;
    private final CustomHtmlHandler customHtmlHandler = new CustomHtmlHandler();
    protected final Realm realm;
    protected SimpleDateFormat dateFormat;
    /**
     * Taken from the application singleton when the holder is built; construction throws
     * ClassCastException if the application does not implement IReactionsStandardApplication.
     */
    protected final ReactionsStandardsApplicationHandler reactionsStandardsApplicationHandler = ((IReactionsStandardApplication) BaseApplicationController.getInstance()).getReactionsStandardsApplicationHandler();
    protected boolean isEditable;
    private String parentIdentificationKey;
    private String reactionType;

    public StandardBaseTextReactionItemViewHolder(View itemView, Realm realm, String reactionType) {
        super(itemView);
        this.reactionType = reactionType;
        // Feature id under which child reactions of this reaction are counted and bound; it is
        // also sent as FEATURE_ID_EXTRA when opening the who-liked list.
        childReactionFeatureId = itemView.getResources().getInteger(R.integer.reactions_feature_id);
        this.realm = realm;
        commentPublishDate = itemView.findViewById(R.id.commentPublishDate);
        commentPublishDate.setTextColor(BIColor.colorLabelText());
        FontUtils.applyNewFont(commentPublishDate, BIFont.date);

        commentTextView = itemView.findViewById(R.id.commentTextView);
        commentEditDate = itemView.findViewById(R.id.commenteEditDate);
        authorComponent = itemView.findViewById(R.id.authorComponent);
        commentEditButton = itemView.findViewById(R.id.commentEditButton);
        commentImageView = itemView.findViewById(R.id.commentImage);
        replyToCommentButton = itemView.findViewById(R.id.replyToCommentButton);
        reactionsComponent = itemView.findViewById(R.id.commentReactions);
        baseCard = itemView.findViewById(R.id.rootConstraintLayout);

        // Card, image and reply clicks all go to this holder's own onClick, which hands them to
        // whatever item click listener the adapter set.
        itemView.setOnClickListener(this);
        commentImageView.setOnClickListener(this);
        replyToCommentButton.setOnClickListener(this);

        reactionsComponent.setListener(new ReactionsComponent.ReactionsInterface() {
            @Override
            public void doLikeButtonAction(View view) {
                // The like button reuses the holder's onClick path rather than handling the like
                // here, so the item click listener decides what a like does.
                StandardBaseTextReactionItemViewHolder.this.onClick(view);
            }

            @Override
            public void viewLikesTextAction(View view) {
                // Reads the reaction from the item view's tag, so this relies on bindView having
                // run for this holder.
                openWhoLiked(view.getContext(), getModel());
            }

            @Override
            public void doCommentButtonAction(View view) {
                // Replying from the reactions bar simulates a tap on the reply button, so both
                // entry points end in the same click handling.
                replyToCommentButton.performClick();
            }

            @Override
            public void viewCommentsTextAction(View view) {
                Log.d("TAG sam", "viewCommentsTextAction");
            }
        });

        // Not every layout has an edit button, so its listener, tint and visibility are only
        // touched when the view was found.
        if (commentEditButton != null)
            commentEditButton.setOnClickListener(this);

        /* Abstract bind handler for binding Like comment reaction to reaction */
        bindReactionLikeHandler = new BaseBindReactionWithCountHandler<Reaction>(realm, reactionType, "Like") {
            @Override
            protected void bindReactionsCount(EntityCountReaction reactionCount) {
                reactionsComponent.setLikesTextView(reactionCount != null ? String.valueOf(reactionCount.getCount()) : "0");
            }

            @Override
            protected void bindMessagesStatus(RealmResults<Reaction> messages) {
            }

            @Override
            protected void bindMessagesStatus(Reaction reaction) {
                reactionsComponent.setLikesIcon(reaction != null);
            }
        };

        /* Abstract bind handler for binding Reply comment reaction to reaction */
        bindReactionCommentHandler = new BaseBindReactionWithCountHandler<Reaction>(realm, reactionType, "Comment") {
            @Override
            protected void bindReactionsCount(EntityCountReaction reactionCount) {
                reactionsComponent.setCommentsTextView(reactionCount != null ? String.valueOf(reactionCount.getCount()) : "0");
            }

            @Override
            protected void bindMessagesStatus(RealmResults<Reaction> messages) {
            }

            @Override
            protected void bindMessagesStatus(Reaction reaction) {
            }
        };
    }

    public void openWhoLiked(Context context, Reaction entity) {
        IReactionsStandardApplication application = (IReactionsStandardApplication) BaseApplicationController.getInstance();
        ReactionsStandardsApplicationHandler handler = application.getReactionsStandardsApplicationHandler();
        // The handler supplies the target activity intent, and the extras identify this reaction
        // by server id along with the entity type, reaction type and child feature id.
        final Intent intent = handler.getWhoReactedListActivityIntent(context, entity.getFeatureId(), reactionType,entity.getServerId());
        intent.putExtra("ENTITY_ID_EXTRA", entity.getServerId());
        intent.putExtra("ENTITY_TYPE_EXTRA", "Like");
        intent.putExtra("REACTION_TYPE_EXTRA", reactionType);
        intent.putExtra("FEATURE_ID_EXTRA", childReactionFeatureId);
        context.startActivity(intent);
    }

    public Reaction getModel() {
        // The tag is written at the start of bindView, so before the first bind this returns null.
        return (Reaction) itemView.getTag();
    }

    @Override
    public void bindView(Reaction reaction) {
    }

    protected void setProfileImage(Reaction reaction, final boolean showUserInfo, boolean createdByLoggedInUser) {
        if (showUserInfo) {
            // The logged-in user's own reactions show a localized label instead of their name, and
            // a reaction with no creator shows an empty name.
            String userName = createdByLoggedInUser ? authorComponent.getUserTextView().getContext().getString(R.string.created_by_display_name_for_logged_in_user) : (reaction.getCreatedBy() != null ? reaction.getCreatedBy().getName() : "");
            authorComponent.setAuthorValue(userName);

            final String userImageUrl = reaction.getCreatedBy() != null ? reaction.getCreatedBy().getProfileImageUrl() : null;
            authorComponent.setAuthorIcon(userImageUrl);
            authorComponent.setVisibility(View.VISIBLE);
        } else
            authorComponent.setVisibility(View.GONE);
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public boolean isEditable() {
        return isEditable;
    }

    protected void bindChildLikeReactions(Reaction reaction) {
        bindReactionLikeHandler.bind(childReactionFeatureId, reaction.getServerId());
    }

    public void unbindView() {
        bindReactionLikeHandler.unbind();
        bindReactionCommentHandler.unbind();
    }

    protected void bindChildCommentReactions(Reaction reaction) {
        bindReactionCommentHandler.bind(childReactionFeatureId, reaction.getServerId());
    }

    protected boolean isLikeCountEnabled() {
        return reactionsStandardsApplicationHandler.isLikeCountEnabledForReaction(getModel(), parentIdentificationKey);
    }

    protected boolean isLikeEnabled() {
        return reactionsStandardsApplicationHandler.isLikeEnabledForReaction(getModel(), parentIdentificationKey);
    }

    protected boolean isCommentCountEnabled() {
        return reactionsStandardsApplicationHandler.isCommentCountEnabledForReaction(getModel(), parentIdentificationKey);
    }

    protected boolean isReplyOnCommentEnabled() {
        return reactionsStandardsApplicationHandler.isReplyEnabledForReaction(getModel(), parentIdentificationKey);
    }

    public void bindView(Reaction reaction, final boolean showUserInfo) {
        // The handlers were created with the constructor's reaction type, but setReactionType can
        // change it later, so the current type is pushed to them on every bind.
        bindReactionLikeHandler.setEntityType(reactionType);
        bindReactionCommentHandler.setEntityType(reactionType);

        boolean createdByLoggedInUser = false;
        // Must come before the enabled checks further down, because they read the model back from
        // this tag.
        itemView.setTag(reaction);
        final BaseApplicationController applicationController = BaseApplicationController.getInstance();
        baseCard.setCardBackgroundColor(BIColor.contentBackground());

        commentPublishDate.setTextColor(BIColor.colorLabelText());
        FontUtils.applyNewFont(commentPublishDate, BIFont.date);

        commentEditDate.setTextColor(BIColor.colorLabelText());
        FontUtils.applyNewFont(commentEditDate, BIFont.date);

        commentTextView.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(commentTextView, BIFont.body);
        if (reaction.getCreatedBy() != null) {
            // Stays false when the reaction has no creator, which keeps the edit button hidden.
            createdByLoggedInUser = reaction.getCreatedBy().getServerId() == applicationController.getCurrentUserId();
        }
        if (commentEditButton != null) {
            commentEditButton.setColorFilter(BIColor.colorCallToAction());
            // The edit button shows only when the holder is editable and the current user wrote
            // the reaction.
            commentEditButton.setVisibility(isEditable && createdByLoggedInUser ? View.VISIBLE : View.GONE);
        }
        setProfileImage(reaction, showUserInfo, createdByLoggedInUser);

        // HTML is turned into spans; setting the auto-link mask to 0 stops plain text from being
        // linkified, so only links from the HTML become clickable, through LinkMovementMethod.
        Spanned formattedText = reaction.getText() != null ? customHtmlHandler.getFromHtmlTextFormatted(reaction.getText()) : null;
        commentTextView.setAutoLinkMask(0);
        commentTextView.setText(formattedText);
        commentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // An empty or null text hides the text view completely, so an image-only reaction shows no
        // blank text line.
        if (formattedText != null && formattedText.length() > 0) {
            commentTextView.setVisibility(View.VISIBLE);
            commentImageView.setCornerRadius(8f);
        } else {
            commentTextView.setVisibility(View.GONE);
        }

        String creationDate;
        String editDate = null;

        // A date format assigned to this holder takes priority over the app's locale short
        // date-time format.
        if (dateFormat != null) {
            creationDate = dateFormat.format(reaction.getCreatedTimestamp());
            // A user-edited timestamp of 0 means the reaction was never edited, which leaves
            // editDate null.
            editDate = reaction.getUserEditedTimestamp() != 0 ? dateFormat.format(reaction.getUserEditedTimestamp()) : null;
        } else {
            creationDate = DateUtils.getInstance().getLocaleDateTimeShortDisplayFormat(reaction.getCreatedTimestamp());
            editDate = reaction.getUserEditedTimestamp() != 0 ? DateUtils.getInstance().getLocaleDateTimeShortDisplayFormat(reaction.getUserEditedTimestamp()) : null;
        }
        commentPublishDate.setText(creationDate);

        commentEditDate.setText(commentEditDate.getResources().getString(R.string.comment_was_edited_label, editDate));
        // The edit label appears only for a real edit, for example created 1000 and edited 1000
        // stays hidden while edited 2000 is shown.
        boolean reactionEditDateVisible = editDate != null && reaction.getUserEditedTimestamp() != reaction.getCreatedTimestamp();
        commentEditDate.setVisibility(reactionEditDateVisible ? View.VISIBLE : View.GONE);

        // Passes false so the image keeps the reaction's own aspect ratio unless a subclass
        // overrides this.
        loadReactionImage(reaction, false);

        // Each of the four flags is asked of the application handler for this reaction and parent
        // key; the like and reply handlers are bound only when their action is shown.
        boolean showLikeCount = isLikeCountEnabled();
        reactionsComponent.showLikesCount(showLikeCount);

        boolean showLikes = isLikeEnabled();
        reactionsComponent.showLikesAction(showLikes);
        if (showLikes) {
            bindChildLikeReactions(reaction);
        }

        boolean showCommentCount = isCommentCountEnabled();
        reactionsComponent.showCommentsCount(showCommentCount);

        boolean showReplies = isReplyOnCommentEnabled();
        reactionsComponent.showCommentsAction(showReplies);
        if (showReplies) {
            bindChildCommentReactions(reaction);
        }

        // The whole reactions bar is hidden only when all four flags are false.
        if (showCommentCount || showLikeCount ||
                showLikes || showReplies)
            reactionsComponent.setVisibility(View.VISIBLE);
        else
            reactionsComponent.setVisibility(View.GONE);
    }

    /**
     * Sizes the image view from the aspect ratio before the image load starts, with 1.0 giving a
     * square.
     */
    protected void loadReactionImage(Reaction reaction, boolean isSquare) {
        IReactionsStandardApplication application = (IReactionsStandardApplication) BaseApplicationController.getInstance();
        ReactionsStandardsApplicationHandler handler = application.getReactionsStandardsApplicationHandler();
        if (isSquare) {
            handler.loadDynamicImageWithAspectRatio(itemView, commentImageView, 1.0);
        } else {
            handler.loadDynamicImageWithAspectRatio(itemView, commentImageView, reaction.getImageAspectRatio());
        }
        handler.loadReactionImage(reaction, commentImageView);
    }


    public void setParentIdentificationKey(String parentIdentificationKey) {
        this.parentIdentificationKey = parentIdentificationKey;
    }

    public String getParentIdentificationKey() {
        return parentIdentificationKey;
    }

    public void setReactionType(String reactionType) {
        this.reactionType = reactionType;
    }
}
