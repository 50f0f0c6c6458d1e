/*
 * Shows one Idea as a list row: its title, first badge, owner, feature image, the later of its
 * published and updated times, and reaction controls. bindView first reads the idea's first group
 * to get IdeasUIProperties. Those properties later choose the image aspect ratio and whether
 * up/down-vote or like controls appear. Reaction data comes from live Realm queries on the Realm
 * given to the constructor, and each query gets a listener that re-binds the matching view, so
 * counts and icons follow database changes while the row is bound. Each new query first drops the
 * previous result's listeners, and unbindView drops all of them so the row stops reacting to an
 * earlier idea.
 */
package dk.alririo.biideasstandard.ui.list.adapters.viewholder;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.TextViewCompat;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.model.IdeaBadge;
import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideas.model.User;
import dk.alririo.biideasstandard.R;
import dk.alririo.biideasstandard.interfaces.IIdeasStandardApplication;
import dk.alririo.biideasstandard.interfaces.IdeasStandardApplicationHandler;
import dk.alririo.biideasstandard.models.IdeasUIProperties;
import dk.alririo.biideasstandard.utils.IdeaUtils;
import dk.alririo.bireactions.model.EntityCountReaction;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.utils.DateUtils;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.views.listUtils.BaseSingleAdapterViewHolder;
import dk.alririo.common.widgets.CircularImageView;
import dk.alririo.common.widgets.CusFontTextView;
import dk.alririo.common.widgets.DynamicImageView;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Every view, result and status is protected, so subclasses can change single steps by overriding
 * the bind and process methods.
 */
public class IdeaItemViewHolder extends BaseSingleAdapterViewHolder<Idea> {

    /* VIEWS */
    protected final View topSeparator;

    protected final DynamicImageView ideaThumbnail;

    protected final CircularImageView userIcon;
    protected final CusFontTextView userNameText;
    protected final CusFontTextView ideaTitleText;
    protected final CusFontTextView ideaDateText;
    protected final View ideaBottomSeparator;

    protected final CusFontTextView likesCountText;
    protected final ImageView likesCountImage;

    protected final Barrier barrier;

    protected final ImageView ideaBadgeIcon;
    protected final CusFontTextView ideaBadgeText;

    protected final CusFontTextView upVoteCountText;
    protected final CusFontTextView downVoteCountText;
    protected final ConstraintLayout ideaConstraintLayout;

    protected final Guideline leftSmallGuideline, rightSmallGuideline;

    /* PROPERTIES */
    protected IdeasUIProperties uiProperties;

    /* DB OBJECTS */
    protected RealmResults<EntityCountReaction> downVoteCountResult;
    /**
     * The matching Reaction rows for this idea and reaction type; any match marks the idea as
     * voted or liked, since the queries below do not filter by user.
     */
    protected RealmResults<Reaction> entityDownVoteResult;

    /**
     * The count results hold EntityCountReaction totals; each pair of fields is replaced on every
     * bind and is null until the first bind of that reaction type.
     */
    protected RealmResults<EntityCountReaction> upVoteCountResult;
    protected RealmResults<Reaction> entityUpVoteResult;

    protected RealmResults<EntityCountReaction> likesCountResult;
    protected RealmResults<Reaction> entityLikedResult;

    /**
     * The caller supplies this Realm; its queries and change listeners are tied to the thread that
     * opened it, so binding must happen on that thread.
     */
    protected final Realm realm;


    /* STATUSES */
    protected Boolean isDownVoted = false;
    protected Boolean isUpVoted = false;

    /**
     * -1 matches neither null nor a stored count, so the first bind always writes text: with -1
     * and no count row, the skip test fails, the count becomes null and the text "0".
     */
    protected Integer upVoteCount = -1;
    protected Integer downVoteCount = -1;

    /**
     * likesCount has no skip test; bindLikesCount always rewrites it.
     */
    protected Integer likesCount = -1;
    protected Boolean isLiked = false;


    /* LISTENERS */
    protected final OrderedRealmCollectionChangeListener<RealmResults<Reaction>> entityDownVoteChangedListener = (results, changeSet) -> {
        // first(null) returns null on empty results, so the ternary and the default agree.
        bindUserDownVoteStatus(results.isEmpty() ? null : results.first(null));
    };

    protected final OrderedRealmCollectionChangeListener<RealmResults<Reaction>> entityUpVoteChangedListener = (results, changeSet) -> {
        bindUserUpVoteStatus(results.isEmpty() ? null : results.first(null));
    };

    protected final OrderedRealmCollectionChangeListener<RealmResults<EntityCountReaction>> downVotesCountChangedListener = (results, changeSet) -> {
        // Unlike first(null), first() throws on empty results, so the isEmpty guard is what lets a
        // deleted count row bind as null.
        bindDownVoteCount(results.isEmpty() ? null : results.first());
    };

    protected final OrderedRealmCollectionChangeListener<RealmResults<EntityCountReaction>> upVoteCountChangedListener = (results, changeSet) -> {
        bindUpVoteCount(results.isEmpty() ? null : results.first());
    };

    protected final OrderedRealmCollectionChangeListener<RealmResults<Reaction>> entityLikedChangedListener = (results, changeSet) -> {
        bindUserLikeStatus(results.isEmpty() ? null : results.first(null));
    };

    protected final OrderedRealmCollectionChangeListener<RealmResults<EntityCountReaction>> likesCountChangedListener = (results, changeSet) -> {
        bindLikesCount(results.isEmpty() ? null : results.first());
    };


    /**
     * Looks up all child views once, so the layout must contain every id used here or the fields
     * are null.
     */
    public IdeaItemViewHolder(View itemView, Realm realm) {

        super(itemView);

        leftSmallGuideline = itemView.findViewById(R.id.leftSmallGuideline);
        rightSmallGuideline = itemView.findViewById(R.id.rightSmallGuideline);

        ideaBadgeIcon = itemView.findViewById(R.id.ideaBadgeIcon);
        ideaBadgeText = itemView.findViewById(R.id.ideaBadgeText);

        topSeparator = itemView.findViewById(R.id.topSeparator);
        ideaThumbnail = itemView.findViewById(R.id.ideaThumbnail);

        userIcon = itemView.findViewById(R.id.userIcon);
        userNameText = itemView.findViewById(R.id.userNameText);

        ideaTitleText = itemView.findViewById(R.id.ideaTitleText);
        ideaDateText = itemView.findViewById(R.id.ideaDateText);
        ideaBottomSeparator = itemView.findViewById(R.id.ideaBottomSeparator);
        barrier = itemView.findViewById(R.id.barrier);

        downVoteCountText = itemView.findViewById(R.id.downVoteCountText);
        upVoteCountText = itemView.findViewById(R.id.upVoteCountText);

        ideaConstraintLayout = itemView.findViewById(R.id.ideaConstraintLayout);

        likesCountText  = itemView.findViewById(R.id.likesCountText);
        likesCountImage = itemView.findViewById(R.id.likesCountImage);

        this.realm = realm;

        // The row and the four reaction views all report clicks to this holder, so the click
        // handler has to tell them apart by view.
        itemView.setOnClickListener(this);
        downVoteCountText.setOnClickListener(this);
        upVoteCountText.setOnClickListener(this);
        likesCountText.setOnClickListener(this);
        likesCountImage.setOnClickListener(this);

        // Runs inside the constructor, so a subclass override executes before the subclass's own
        // fields are assigned.
        applyTheme();
    }

    /**
     * Both vote views get the call-to-action color for their text and compound-drawable tint.
     */
    protected void applyTheme(){
        TextViewCompat.setCompoundDrawableTintList(downVoteCountText, ColorStateList.valueOf(BIColor.colorCallToAction()));
        TextViewCompat.setCompoundDrawableTintList(upVoteCountText, ColorStateList.valueOf(BIColor.colorCallToAction()));
        downVoteCountText.setTextColor(BIColor.colorCallToAction());
        upVoteCountText.setTextColor(BIColor.colorCallToAction());
    }

    @Override
    public void bindView(Idea idea) {

        // get(0) needs at least one group; an idea with no groups fails here before anything is
        // bound.
        IdeaGroup ideaGroup = idea.getGroups().get(0);
        // uiProperties must be set before bindIdeaFeatureImage and bindReactions, which both read
        // it.
        uiProperties = ((IIdeasStandardApplication) BaseApplicationController.getInstance())
                .getIdeasStandardApplicationHandler().getUiProperties(BaseApplicationController.getInstance(), ideaGroup);

        ideaTitleText.setText(idea.getTitle());


        /* IDEA BADGE */

        IdeaBadge ideaBadge = idea.getBadges() != null && !idea.getBadges().isEmpty() ?  idea.getBadges().get(0) : null;

        // Only the first badge is shown; any further badges are ignored.
        if( ideaBadge != null ) {

            /* ADD ICON */

            if(!ideaBadge.getMedia().isEmpty() && ideaBadge.getMedia().get(0) != null)
                ImageLoadUtils.loadImageToImageView(ideaBadgeIcon, ideaBadge.getMedia().get(0).getDownloadURL());
            else
                ideaBadgeIcon.setImageDrawable(null);

            /* ADD TEXT */
            ideaBadgeText.setText(IdeaUtils.getIdeaBadgeTitleLocalized(ideaBadge));
        }
        else {
            // Clearing both views keeps a recycled row from showing the previous idea's badge.
            ideaBadgeIcon.setImageDrawable(null);
            ideaBadgeText.setText(null);
        }


        /* OWNER INFORMATION */

        User owner = idea.getCreatedBy();

        // An empty no_author string makes the name view hide instead of showing blank text when
        // there is no owner.
        String noAuthorString = ideaTitleText.getResources().getString(R.string.no_author);

        // The placeholder is set before the owner check so a recycled row never keeps the previous
        // owner's avatar, even when there is no owner.
        userIcon.setImageResource(R.drawable.user_placeholder);

        if(owner != null) {

            if(TextUtils.isEmpty(owner.getProfileImageUrl()))
                userIcon.setImageResource(R.drawable.user_placeholder);
            else
                ImageLoadUtils.loadImageToImageView(userIcon, owner.getProfileImageUrl());

            // A match with the current user shows the created-by-you label instead of the owner's
            // name.
            boolean isLoggedInUser = owner.getServerId() == BaseApplicationController.getInstance().getCurrentUserId();

            userNameText.setText(isLoggedInUser? userNameText.getResources().getString(R.string.created_by_display_name_for_logged_in_user): owner.getName());
            userNameText.setVisibility(View.VISIBLE);

        }
        else if(!TextUtils.isEmpty(noAuthorString)){

            userNameText.setText(noAuthorString);
            userNameText.setVisibility(View.VISIBLE);
        }
        else{
            userNameText.setVisibility(View.GONE);
        }

        /* IDEA FEATURE IMAGE */

        BIMedia featureImage = !idea.getMedia().isEmpty() ? idea.getMedia().get(0) : null;
        // The first media item is the feature image; with no media the thumbnail is hidden.
        bindIdeaFeatureImage(featureImage);

        /* DATE */

        if(idea.getPublishedDate() > idea.getUpdatedTimestamp())
            ideaDateText.setText(DateUtils.getInstance().getLocaleDateTimeShortDisplayFormat(idea.getPublishedDate()));
        else
            ideaDateText.setText(DateUtils.getInstance().getLocaleDateTimeShortDisplayFormat(idea.getUpdatedTimestamp()));


        /* FETCH DISPLAY REACTIONS */

        bindReactions(idea);
    }

    /**
     * A null image clears and hides the thumbnail; otherwise the application handler sizes the
     * view before loading into it.
     */
    protected void bindIdeaFeatureImage(BIMedia featureImage){

        if(featureImage == null){

            // Clearing the bitmap as well as hiding it stops a reused row from showing an old
            // image if it becomes visible again.
            ideaThumbnail.setImageBitmap(null);
            ideaThumbnail.setVisibility(View.GONE);

            return;
        }

        // Needs uiProperties to be set, which bindView does first.
        IdeasStandardApplicationHandler ideasStandardApplicationHandler = ((IIdeasStandardApplication) BaseApplicationController.getInstance())
                .getIdeasStandardApplicationHandler();

        /* PREPARE FEATURE IMAGE FOR ASPECT RATIO */

        double imageAspectRatio = uiProperties.getImageAspectRatio() != null ?
                uiProperties.getImageAspectRatio() :
                featureImage.getImageAspectRatio();

        // A ratio from uiProperties overrides the image's own: with 1.5 configured, a square image
        // is still laid out at 1.5.
        ideasStandardApplicationHandler.configureListDynamicImageWithAspectRatio(itemView, ideaThumbnail, imageAspectRatio);

        // Loading comes after sizing so the image is placed into a view already set to the chosen
        // ratio.
        ideasStandardApplicationHandler.loadListFeatureImage(featureImage, ideaThumbnail);
    }


    /**
     * All reaction views are hidden first, then one set is shown by reaction type; any other type
     * leaves every reaction view hidden.
     */
    protected void bindReactions(Idea idea){

        downVoteCountText.setVisibility(View.GONE);
        upVoteCountText.setVisibility(View.GONE);

        likesCountImage.setVisibility(View.GONE);
        likesCountText.setVisibility(View.GONE);

        if (uiProperties.getReactionType() == IdeasUIProperties.ReactionTypeEnum.UP_DOWN_VOTE) {

            downVoteCountText.setVisibility(View.VISIBLE);
            upVoteCountText.setVisibility(View.VISIBLE);

            // Counts bind before statuses, and each call swaps in a fresh query for this idea.
            getUpVoteCount(idea);
            getDownVoteCount(idea);
            processUserDownVoteStatus(idea);
            processUserUpVoteStatus(idea);
        }
        else if(uiProperties.getReactionType() == IdeasUIProperties.ReactionTypeEnum.LIKE) {
            likesCountImage.setVisibility(View.VISIBLE);
            likesCountText.setVisibility(View.VISIBLE);

            // Like mode reads its count through the deprecated query method and the user status
            // through the Reaction query.
            listenForLikeUpdates(idea);
            processUserLikeStatus(idea);
        }
    }

    /**
     * Stops every live query from updating this row; results that are null or no longer valid are
     * skipped.
     */
    public void unbindView() {

        if (downVoteCountResult != null && downVoteCountResult.isValid())
            downVoteCountResult.removeAllChangeListeners();

        if (upVoteCountResult != null && upVoteCountResult.isValid())
            upVoteCountResult.removeAllChangeListeners();

        if (entityDownVoteResult != null && entityDownVoteResult.isValid())
            entityDownVoteResult.removeAllChangeListeners();

        if (entityUpVoteResult != null && entityUpVoteResult.isValid())
            entityUpVoteResult.removeAllChangeListeners();

        // Deprecated like count listener
        if (likesCountResult != null && likesCountResult.isValid())
            likesCountResult.removeAllChangeListeners();

        // The like-status result is cleared like the vote results.
        if (entityLikedResult != null && entityLikedResult.isValid())
            entityLikedResult.removeAllChangeListeners();
    }

    /* DOWN VOTE */

    protected void processUserDownVoteStatus(Idea idea) {

        // Without this, the old query would keep calling the shared listener and write the
        // previous idea's state into this row.
        if (entityDownVoteResult != null && entityDownVoteResult.isValid())
            entityDownVoteResult.removeAllChangeListeners();

        // Matches on feature, reaction type, entity type and idea id; findAll returns a live
        // result that Realm keeps updated.
        entityDownVoteResult = realm.where(Reaction.class)
                .equalTo("featureId", idea.getFeatureId())
                .equalTo("reactionType", "DownVoting")
                .equalTo("entityType", "Idea")
                .equalTo("entityId", idea.getServerId()).findAll();

        entityDownVoteResult.addChangeListener(entityDownVoteChangedListener);

        // The current state is bound right away because the listener fires only on later changes.
        Reaction reaction = entityDownVoteResult.isEmpty() ? null : entityDownVoteResult.first(null);

        bindUserDownVoteStatus(reaction);
    }

    protected void bindUserDownVoteStatus(Reaction reaction) {
        // Any matching reaction counts as down-voted, and only the icon changes, not the count
        // text.
        isDownVoted = reaction != null;

        downVoteCountText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                isDownVoted ? R.drawable.ic_downvote_selected : R.drawable.ic_downvote, 0, 0, 0);
    }

    /* UP VOTE */

    protected void processUserUpVoteStatus(Idea idea) {

        if (entityUpVoteResult != null && entityUpVoteResult.isValid())
            entityUpVoteResult.removeAllChangeListeners();

        entityUpVoteResult = realm.where(Reaction.class)
                .equalTo("featureId", idea.getFeatureId())
                .equalTo("reactionType", "UpVoting")
                .equalTo("entityType", "Idea")
                .equalTo("entityId", idea.getServerId()).findAll();

        entityUpVoteResult.addChangeListener(entityUpVoteChangedListener);

        Reaction reaction = entityUpVoteResult.isEmpty() ? null : entityUpVoteResult.first(null);

        bindUserUpVoteStatus(reaction);
    }

    protected void bindUserUpVoteStatus(Reaction reaction) {
        isUpVoted = reaction != null;

        upVoteCountText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                isUpVoted ? R.drawable.ic_upvote_selected : R.drawable.ic_upvote, 0, 0, 0);
    }

    /* VOTE COUNT */

    protected void getDownVoteCount(Idea idea) {

        // Same listener swap as for the status queries.
        if (downVoteCountResult != null && downVoteCountResult.isValid())
            downVoteCountResult.removeAllChangeListeners();

        // The count query does not filter by featureId, unlike the Reaction queries.
        downVoteCountResult = realm.where(EntityCountReaction.class)
                .equalTo("entityId", idea.getServerId())
                .equalTo("reactionType", "DownVoting")
                .equalTo("entityType", "Idea").findAll();

        downVoteCountResult.addChangeListener(downVotesCountChangedListener);

        EntityCountReaction entityCountReaction = downVoteCountResult.isEmpty() ? null : downVoteCountResult.first(null);
        bindDownVoteCount(entityCountReaction);
    }

    /**
     * Skips redundant text updates: both null, or an equal stored count, returns early; e.g. a
     * stored 3 and a new count of 3 leave the text untouched.
     */
    protected void bindDownVoteCount(EntityCountReaction entityCountReaction) {

        if((downVoteCount == null && entityCountReaction == null)
                || ( downVoteCount != null && entityCountReaction != null && downVoteCount.equals(entityCountReaction.getCount())))
            return;

        // A missing count row is stored as null, so a later missing row is skipped by the check
        // above.
        downVoteCount = entityCountReaction != null ? entityCountReaction.getCount() : null;

        // No count row shows "0" rather than an empty label.
        downVoteCountText.setText(entityCountReaction != null ? String.valueOf(entityCountReaction.getCount()) : "0");
    }

    protected void getUpVoteCount(Idea idea) {

        // Same listener swap as for the down-vote count.
        if (upVoteCountResult != null && upVoteCountResult.isValid())
            upVoteCountResult.removeAllChangeListeners();

        upVoteCountResult = realm.where(EntityCountReaction.class)
                .equalTo("entityId", idea.getServerId())
                .equalTo("reactionType", "UpVoting")
                .equalTo("entityType", "Idea").findAll();

        // Same live-query pattern as the down-vote count, applied to up votes.
        upVoteCountResult.addChangeListener(upVoteCountChangedListener);

        EntityCountReaction entityCountReaction = upVoteCountResult.isEmpty() ? null : upVoteCountResult.first(null);

        bindUpVoteCount(entityCountReaction);
    }

    protected void bindUpVoteCount(EntityCountReaction entityCountReaction) {

        // Same skip rules as bindDownVoteCount: both null, or an equal stored count, skips the
        // update.
        if((upVoteCount == null && entityCountReaction == null)
                || ( upVoteCount != null && entityCountReaction != null && upVoteCount.equals(entityCountReaction.getCount())))
            return;

        upVoteCount = entityCountReaction != null ? entityCountReaction.getCount() : null;

        upVoteCountText.setText(entityCountReaction != null ? String.valueOf(entityCountReaction.getCount()) : "0");
    }

    /* LIKES */

    protected void processUserLikeStatus(Idea idea) {

        // The like-status query follows the same swap-then-query pattern as the vote statuses.
        if (entityLikedResult != null && entityLikedResult.isValid())
            entityLikedResult.removeAllChangeListeners();

        entityLikedResult = realm.where(Reaction.class)
                .equalTo("featureId", idea.getFeatureId())
                .equalTo("reactionType", "Like")
                .equalTo("entityType", "Idea")
                .equalTo("entityId", idea.getServerId()).findAll();

        entityLikedResult.addChangeListener(entityLikedChangedListener);

        Reaction reaction = entityLikedResult.isEmpty() ? null : entityLikedResult.first(null);

        bindUserLikeStatus(reaction);
    }

    protected void bindUserLikeStatus(Reaction reaction) {
        // Any matching Like reaction switches the image to the liked icon.
        isLiked = reaction != null;
        likesCountImage.setImageResource(isLiked ? R.drawable.ic_likeon : R.drawable.ic_likeoff);
    }

    protected void bindLikesCount(EntityCountReaction entityCountReaction) {
        // A missing count row shows as 0; unlike the vote counts, the text is rewritten on every
        // call.
        likesCount = entityCountReaction == null ? 0 : entityCountReaction.getCount();
        likesCountText.setText(String.format("%d", likesCount));
    }


    /* OLD IMPLEMENTATION */

    @Deprecated
    protected void listenForLikeUpdates(Idea idea) {

        if (likesCountResult != null && likesCountResult.isValid())
            likesCountResult.removeAllChangeListeners();

        // Matches by idea id, reaction type and entity type only, like the vote count queries.
        likesCountResult =  realm.where(EntityCountReaction.class)
                .equalTo("entityId", idea.getServerId())
                .equalTo("reactionType", "Like")
                .equalTo("entityType", "Idea").findAll();

        // The listener keeps the likes text current for as long as this query stays attached.
        likesCountResult.addChangeListener(likesCountChangedListener);

        EntityCountReaction entityCountReaction = likesCountResult.isEmpty() ? null : likesCountResult.first(null);
        // Binds the current total now, since the listener reports only later changes.
        bindLikesCount(entityCountReaction);
    }
}
