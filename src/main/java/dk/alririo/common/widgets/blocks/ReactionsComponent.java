/*
 * A reactions bar with four tappable containers: view likes, like, view comments and comment. init
 * inflates the layout, binds the views and colors every text and icon with the call-to-action
 * color. It also attaches click handlers that forward each tap to a single ReactionsInterface set
 * through setListener. Each handler checks for a null callback at tap time, so taps before
 * setListener do nothing. Counts, the like icon and the visibility of each container are set from
 * outside.
 */
package dk.alririo.common.widgets.blocks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;

public class ReactionsComponent extends ConstraintLayout implements BIBuildingBlock {

    /**
     * Put on the like container's tag just before doLikeButtonAction, so the callback can tell
     * this tap apart by the view tag.
     */
    public static final String LIKE_ACTION_TAG = "like_action";

    private TextView viewLikesTextView;
    private TextView likesCountTextView;
    private TextView viewCommentsTextView;
    private TextView commentsCountTextView;

    private TextView likeTextView;
    private TextView commentTV;
    private ImageView likeImageView;
    private ImageView commmentImage;
    /**
     * Null until setListener is called. The handlers read it on each tap, so the callback can be
     * set or replaced at any time after construction.
     */
    private ReactionsInterface reactionsInterface;

    private View viewLikesContainer;
    private View doLikesContainer;
    private View commentCountContainer;
    private View doCommentContainer;

    public ReactionsComponent(Context context) {
        super(context);
        init();

    }

    public ReactionsComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReactionsComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    public ReactionsComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.base_reactions_component, this);
        viewLikesTextView = findViewById(R.id.viewLikesTextView);
        likesCountTextView = findViewById(R.id.likesCountView);
        viewCommentsTextView = findViewById(R.id.commentsTextView);
        commentsCountTextView = findViewById(R.id.commentsCountView);
        likeTextView = findViewById(R.id.likeTextView);
        likeImageView = findViewById(R.id.likesImage);
        commmentImage = findViewById(R.id.reactionCommentImage);
        commentTV = findViewById(R.id.reactionCommentTextView);
        doCommentContainer = findViewById(R.id.doCommentContainer);
        viewLikesContainer = findViewById(R.id.viewLikesContainer);
        commentCountContainer = findViewById(R.id.commentCountContainer);
        doLikesContainer = findViewById(R.id.doLikesContainer);

        // Theming and listeners are set up here in every constructor.
        applyTheme();
        prepareListeners();
    }

    @Override
    protected void onFinishInflate() {
        // Calling prepareListeners again replaces the handlers from init with identical ones,
        // because a view keeps only one click listener.
        super.onFinishInflate();
        // Reached only when the view is inflated from XML; listeners are also attached in init.
        prepareListeners();
    }

    @Override
    public void applyTheme() {
        FontUtils.applyNewFont(viewLikesTextView, BIFont.date);
        viewLikesTextView.setTextColor(BIColor.colorCallToAction());
        FontUtils.applyNewFont(likesCountTextView, BIFont.date);
        likesCountTextView.setTextColor(BIColor.colorCallToAction());
        FontUtils.applyNewFont(viewCommentsTextView, BIFont.date);
        viewCommentsTextView.setTextColor(BIColor.colorCallToAction());

        FontUtils.applyNewFont(commentsCountTextView, BIFont.date);
        commentsCountTextView.setTextColor(BIColor.colorCallToAction());

        FontUtils.applyNewFont(likeTextView, BIFont.source);
        likeTextView.setTextColor(BIColor.colorCallToAction());
        likeImageView.setColorFilter(BIColor.colorCallToAction());
        commmentImage.setColorFilter(BIColor.colorCallToAction());
        commentTV.setTextColor(BIColor.colorCallToAction());
        FontUtils.applyNewFont(commentTV, BIFont.source);

    }

    public void setListener(ReactionsInterface listener) {
        this.reactionsInterface = listener;
    }

    /**
     * isLiked must not be null, because the conditional unboxes it.
     */
    public void setLikesIcon(Boolean isLiked) {
        int resId = isLiked
                ? R.drawable.ic_likeon
                : R.drawable.ic_likeoff;
        // The color filter set in applyTheme stays on the ImageView, so the new icon is tinted
        // too.
        likeImageView.setImageResource(resId);
    }

    private void prepareListeners() {
        // Each handler passes the tapped container itself, not the inner text or image, to the
        // callback.
        doCommentContainer.setOnClickListener(view -> {
            if (reactionsInterface != null) {
                reactionsInterface.doCommentButtonAction(view);
            }
        });
        viewLikesContainer.setOnClickListener(view -> {
            // Copies the likes text shown at tap time into the view tag, so the callback reads the
            // current count from view.getTag(), for example "12".
            view.setTag(likesCountTextView.getText().toString());
            if (reactionsInterface != null) {
                reactionsInterface.viewLikesTextAction(view);
            }
        });
        commentCountContainer.setOnClickListener(view -> {
            if (reactionsInterface != null) {
                reactionsInterface.viewCommentsTextAction(view);
            }
        });
        doLikesContainer.setOnClickListener(view -> {
            view.setTag(LIKE_ACTION_TAG);
            if (reactionsInterface != null) {
                reactionsInterface.doLikeButtonAction(view);
            }
        });
    }


    /**
     * Takes a ready-formatted string; the view-likes tap handler later copies this text into the
     * tag.
     */
    public void setLikesTextView(String likesTextView) {
        this.likesCountTextView.setText(likesTextView);
    }

    public void setReactionComponentBackgroundColor(int color) {
        this.setBackgroundColor(color);
    }

    public void setCommentsTextView(String commentsTextView) {
        this.commentsCountTextView.setText(commentsTextView);
    }

    /**
     * GONE removes the container from layout rather than only hiding it, and a gone container
     * receives no taps.
     */
    public void showLikesCount(boolean show) {
        viewLikesContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showLikesAction(boolean show) {
        doLikesContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showCommentsCount(boolean show) {
        commentCountContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showCommentsAction(boolean show) {
        doCommentContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Each method receives the container view that was tapped. doLikeButtonAction's view carries
     * LIKE_ACTION_TAG and viewLikesTextAction's view carries the likes text as its tag.
     */
    public interface ReactionsInterface {

        void viewLikesTextAction(View view);

        void viewCommentsTextAction(View view);

        void doLikeButtonAction(View view);

        void doCommentButtonAction(View view);
    }

}
