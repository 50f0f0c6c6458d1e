/*
 * Binds one text reaction (a comment) into a list row: the author's name and avatar, the
 * HTML-formatted text, publish and edit dates, an attached image, and the like, like-count and
 * reply controls. The constructor looks up the row's views, sends their clicks to this holder and
 * builds a like handler whose callbacks write the like count and the liked or unliked icon.
 * bindView(Reaction, boolean) stores the reaction as the item view's tag. The is...Enabled checks
 * read that tag back through getModel, together with parentIdentificationKey, so the tag must be
 * set before they run. unbindView releases the like handler's binding.
 */
package dk.alririo.bireactionstandardutils.ui.adapters;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dk.alririo.bireactions.model.EntityCountReaction;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactions.model.ReactionsUser;
import dk.alririo.bireactionstandardutils.R;
import dk.alririo.bireactionstandardutils.interfaces.IReactionsStandardApplication;
import dk.alririo.bireactionstandardutils.interfaces.ReactionsStandardsApplicationHandler;
import dk.alririo.bireactionstandardutils.utils.BaseBindReactionWithCountHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.DateUtils;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.common.widgets.DynamicImageView;
import dk.alririo.common.widgets.richText.CustomHtmlHandler;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;

/**
 * The type Base text reaction item view holder.
 */
public abstract class BaseTextReactionItemViewHolder extends BaseViewHolder<Reaction> {

    /**
     * The Comment text view.
     */
    protected final TextView commentTextView;
    /**
     * Turns the stored reaction text from HTML into a Spanned in bindView, so markup and links in
     * a comment render as styled, clickable text.
     */
    private final CustomHtmlHandler customHtmlHandler;
    /**
     * The Idea creator name text view.
     */
    protected final TextView ideaCreatorNameTextView;
    /**
     * The Idea creator profile image view.
     */
    protected final ImageView ideaCreatorProfileImageView;
    /**
     * The Date format.
     */
    protected SimpleDateFormat dateFormat;
    /**
     * The Comment publish date.
     */
    protected final TextView commentPublishDate;
    /**
     * The Comment edit date.
     */
    protected final TextView commentEditDate;
    /**
     * The Realm.
     */
    protected final Realm realm;
    /**
     * The Reactions standards application handler.
     */
    protected final ReactionsStandardsApplicationHandler reactionsStandardsApplicationHandler;

    /**
     * The Comments edit buttons view.
     */
    protected final View commentEditButton;
    /**
     * The Comment image view.
     */
    protected final DynamicImageView commentImageView;
    /**
     * The Is editable.
     */
    protected boolean isEditable;

    /**
     * The Reply to comment button.
     */
    protected final ImageView replyToCommentButton;
    /**
     * The Like comment button.
     */
    protected final ImageView likeCommentButton;
    /**
     * The Users likes text.
     */
    protected final TextView usersLikesText;
    /**
     * Passed with the bound model to every feature check on the application handler; it stays null
     * until setParentIdentificationKey is called.
     */
    private String parentIdentificationKey;

    /**
     * The Bind reaction like handler.
     */
    protected final BaseBindReactionWithCountHandler bindReactionLikeHandler;
    /**
     * The Child reaction feature id.
     */
    protected final int childReactionFeatureId;

    /**
     * Instantiates a new Base text reaction item view holder.
     *
     * @param itemView  the item view
     * @param realm     the realm
     * @param parentKey the parent key
     */
    public BaseTextReactionItemViewHolder(View itemView, Realm realm, String parentKey) {
        super(itemView);
        customHtmlHandler = new CustomHtmlHandler();

        // The application instance must implement IReactionsStandardApplication, or this cast
        // throws ClassCastException as soon as a holder is created.
        reactionsStandardsApplicationHandler = ((IReactionsStandardApplication) BaseApplicationController.getInstance()).getReactionsStandardsApplicationHandler();

        // The feature id for child like reactions comes from a resource integer, so every holder
        // built from the same resources binds likes under the same id.
        this.childReactionFeatureId = itemView.getResources().getInteger(R.integer.reactions_feature_id);

        this.realm = realm;
        ideaCreatorNameTextView = itemView.findViewById(R.id.ideaCreatorNameTextView);

        commentPublishDate = itemView.findViewById(R.id.commentPublishDate);
        commentTextView = itemView.findViewById(R.id.commentTextView);
        commentEditDate = itemView.findViewById(R.id.commenteEditDate);

        ideaCreatorProfileImageView = itemView.findViewById(R.id.ideaCreatorProfileImageView);

        commentEditButton = itemView.findViewById(R.id.commentEditButton);
        commentImageView = itemView.findViewById(R.id.commentImage);

        replyToCommentButton = itemView.findViewById(R.id.replyToCommentButton);
        likeCommentButton = itemView.findViewById(R.id.likeCommentButton);
        usersLikesText = itemView.findViewById(R.id.usersLikesText);

        // The row, the image and each button report clicks to this holder, which hands them to the
        // item click listener the adapter sets when binding.
        itemView.setOnClickListener(this);
        commentImageView.setOnClickListener(this);

        replyToCommentButton.setOnClickListener(this);
        likeCommentButton.setOnClickListener(this);
        // The edit button is the only view checked for null here, so a layout may leave it out;
        // every other view looked up above is used unchecked and must exist in the layout.
        if (commentEditButton != null) commentEditButton.setOnClickListener(this);
        usersLikesText.setOnClickListener(this);

        // The handler tracks "Like" reactions under the parent key passed to the constructor; the
        // list overload of bindMessagesStatus is left empty, so only the single-reaction callback
        // changes the like icon.
        bindReactionLikeHandler = new BaseBindReactionWithCountHandler<Reaction>(realm, parentKey, "Like") {
            @Override
            protected void bindReactionsCount(EntityCountReaction entityCountReaction) {
                // A missing count record shows "0" rather than leaving the previous row's count in
                // place.
                usersLikesText.setText(entityCountReaction != null ? String.valueOf(entityCountReaction.getCount()) : "0");
            }

            @Override
            protected void bindMessagesStatus(RealmResults<Reaction> reactions) {

            }

            @Override
            protected void bindMessagesStatus(Reaction reaction) {
                // A non-null reaction selects the "like on" icon and null selects "like off", so
                // the icon is reset on every callback.
                likeCommentButton.setImageResource(reaction != null ? R.drawable.ic_likeon : R.drawable.ic_likeoff);
            }
        };
    }

    /**
     * Gets model.
     *
     * @return the model
     */
    public Reaction getModel() {

        // Returns whatever bindView last stored as the tag: null before the first bind, and a
        // ClassCastException if other code put a different object there.
        return (Reaction) itemView.getTag();
    }

    /**
     * Sets profile image.
     *
     * @param reaction  the reaction
     * @param showUser  the show user
     * @param isLoginId the is loggedIn userId
     */
    protected void setProfileImage(Reaction reaction, boolean showUser, boolean isLoginId) {
        if (showUser) {
            // The current user's own comments show a fixed resource label instead of a name, and a
            // reaction with no author shows an empty name.
            String createdByName = isLoginId ? ideaCreatorNameTextView.getContext().getString(R.string.created_by_display_name_for_logged_in_user) : (reaction.getCreatedBy() != null ? reaction.getCreatedBy().getName() : "");
            ideaCreatorNameTextView.setText(createdByName);
            String imagePath = reaction.getCreatedBy() != null ? reaction.getCreatedBy().getProfileImageUrl() : null;
            if (imagePath != null) {
                // The default avatar is also passed as the placeholder for the remote image load.
                ImageLoadUtils.loadImageToImageView(ideaCreatorProfileImageView, imagePath, R.drawable.user_default);
            } else {
                ideaCreatorProfileImageView.setImageResource(R.drawable.user_default);
            }
            ideaCreatorNameTextView.setVisibility(View.VISIBLE);
            ideaCreatorProfileImageView.setVisibility(View.VISIBLE);
        } else {
            ideaCreatorNameTextView.setVisibility(View.GONE);
            ideaCreatorProfileImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Sets editable.
     *
     * @param editable the editable
     */
    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    /**
     * Is editable boolean.
     *
     * @return the boolean
     */
    public boolean isEditable() {
        return isEditable;
    }

    /**
     * Bind child like reactions.
     *
     * @param comment the comment
     */
    protected void bindChildLikeReactions(Reaction comment) {
        // Watches likes on this comment's server id under the shared child feature id, which feeds
        // the two callbacks defined in the constructor.
        bindReactionLikeHandler.bind(childReactionFeatureId, comment.getServerId());
    }

    /**
     * Unbind view.
     */
    public void unbindView() {
        // Releases the binding made by bindChildLikeReactions.
        bindReactionLikeHandler.unbind();
    }


    /**
     * Is like count enabled boolean.
     *
     * @return the boolean
     */
    protected boolean isLikeCountEnabled() {
        return reactionsStandardsApplicationHandler.isLikeCountEnabledForReaction(getModel(), parentIdentificationKey);
    }

    /**
     * Is like enabled boolean.
     *
     * @return the boolean
     */
    protected boolean isLikeEnabled() {
        return reactionsStandardsApplicationHandler.isLikeEnabledForReaction(getModel(), parentIdentificationKey);
    }

    /**
     * Is comment count enabled boolean.
     *
     * @return the boolean
     */
    protected boolean isCommentCountEnabled() {
        return reactionsStandardsApplicationHandler.isCommentCountEnabledForReaction(getModel(), parentIdentificationKey);
    }

    /**
     * Is reply on comment enabled boolean.
     *
     * @return the boolean
     */
    protected boolean isReplyOnCommentEnabled() {
        return reactionsStandardsApplicationHandler.isReplyEnabledForReaction(getModel(), parentIdentificationKey);
    }

    /**
     * This overload does nothing; the adapter calls the two-argument overload for holders of this
     * type, so rows are filled only through that path.
     */
    @Override
    public void bindView(Reaction reaction) {

    }

    public void bindView(Reaction reaction, boolean showUser) {
        // This must come first because getModel, and through it every is...Enabled check below,
        // reads the reaction from this tag.
        itemView.setTag(reaction);

        BaseApplicationController baseApplicationController = BaseApplicationController.getInstance();


        // A comment with no author never counts as the current user's, so its edit button stays
        // hidden and its real name, or an empty one, is shown.
        boolean isLoginUser = reaction.getCreatedBy() != null && reaction.getCreatedBy().getServerId() == baseApplicationController.getCurrentUserId();

        if (commentEditButton != null) {
            // The edit button appears only when the holder is editable and the comment is the
            // current user's; the adapter copies its own isEditable flag into each new holder.
            commentEditButton.setVisibility(isEditable && isLoginUser ? View.VISIBLE : View.GONE);
        }

        setProfileImage(reaction, showUser, isLoginUser);

        Spanned spanned = reaction.getText() != null ? customHtmlHandler.getFromHtmlTextFormatted(reaction.getText()) : null;
        // Clearing the auto-link mask before setText stops plain text being linkified on its own,
        // so only links from the HTML spans stay clickable through LinkMovementMethod.
        commentTextView.setAutoLinkMask(0);
        commentTextView.setText(spanned);
        commentTextView.setMovementMethod(LinkMovementMethod.getInstance());


        if (spanned != null && spanned.length() > 0) {
            commentTextView.setVisibility(View.VISIBLE);
            // The image corner radius is cleared only when there is text; for an image-only
            // comment the radius keeps whatever value it already had.
            commentImageView.setCornerRadius(0);
        } else {
            commentTextView.setVisibility(View.GONE);
        }

        String createdDateStr;
        String userEditedDateStr = null;

        // A dateFormat set on the holder takes precedence over the DateUtils locale short format;
        // an edited timestamp of 0 means the comment was never edited.
        if (dateFormat != null) {
            createdDateStr = dateFormat.format(reaction.getCreatedTimestamp());
            if (reaction.getUserEditedTimestamp() != 0) {
                userEditedDateStr = dateFormat.format(reaction.getUserEditedTimestamp());
            }
        } else {
            createdDateStr = DateUtils.getInstance().getLocaleDateTimeShortDisplayFormat(reaction.getCreatedTimestamp());
            if (reaction.getUserEditedTimestamp() != 0) {
                userEditedDateStr = DateUtils.getInstance().getLocaleDateTimeShortDisplayFormat(reaction.getUserEditedTimestamp());
            }
        }

        commentPublishDate.setText(createdDateStr);
        // The label is filled even when userEditedDateStr is null; the visibility check below is
        // what hides it in that case.
        commentEditDate.setText(commentEditDate.getResources().getString(R.string.comment_was_edited_label, userEditedDateStr));

        // The edit line shows only when the two formatted strings differ; for example, if the
        // created and edited times format to the same text, the comment is treated as unedited.
        boolean isCommentEdited = userEditedDateStr != null && !createdDateStr.equals(userEditedDateStr);

        commentEditDate.setVisibility(isCommentEdited ? View.VISIBLE : View.GONE);

        loadReactionImage(reaction);

        if (isLikeEnabled()) {
            likeCommentButton.setVisibility(View.VISIBLE);
        } else likeCommentButton.setVisibility(View.GONE);
        // The like handler is bound when likes or like counts are enabled; otherwise it is left as
        // it was.
        if (isLikeEnabled() || isLikeCountEnabled()) {
            // When neither likes nor like counts are enabled, the handler keeps any binding from
            // an earlier bind of this recycled holder.
            bindChildLikeReactions(reaction);
        }
        if (isLikeCountEnabled()) {
            usersLikesText.setVisibility(View.VISIBLE);
        } else {
            usersLikesText.setVisibility(View.GONE);
        }

        if (isReplyOnCommentEnabled()) {
            replyToCommentButton.setVisibility(View.VISIBLE);
        }
        else{
            replyToCommentButton.setVisibility(View.GONE);
        }

    }

    /**
     * Load reaction image.
     *
     * @param reaction the reaction
     */
    protected void loadReactionImage(Reaction reaction) {

        ReactionsStandardsApplicationHandler reactionsStandardsApplicationHandler = ((IReactionsStandardApplication) BaseApplicationController.getInstance()).getReactionsStandardsApplicationHandler();
        // The image view is sized from the reaction's aspect ratio before the image is loaded into
        // it, so the row takes its final height first.
        reactionsStandardsApplicationHandler.loadDynamicImageWithAspectRatio(itemView, commentImageView, reaction.getImageAspectRatio());
        reactionsStandardsApplicationHandler.loadReactionImage(reaction, commentImageView);
    }

    /**
     * Sets parent identification key.
     *
     * @param parentIdentificationKey the parent identification key
     */
    public void setParentIdentificationKey(String parentIdentificationKey) {
        // Set this before binding, because bindView's feature checks pass this key to the
        // application handler.
        this.parentIdentificationKey = parentIdentificationKey;
    }

    /**
     * Gets parent identification key.
     *
     * @return the parent identification key
     */
    public String getParentIdentificationKey() {
        return parentIdentificationKey;
    }
}
