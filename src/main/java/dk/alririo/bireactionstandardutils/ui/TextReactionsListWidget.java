package dk.alririo.bireactionstandardutils.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.R;
import dk.alririo.bireactionstandardutils.ui.adapters.BaseTextReactionRecyclerAdapter;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.listUtils.EndlessRecyclerViewTopBottomScrollListener;

import java.util.ArrayList;

/**
 * The type Text reactions list widget.
 */
public abstract class TextReactionsListWidget {

    /**
     * The Entity type.
     */
    protected final String entityType;
    /**
     * The Reaction type.
     */
    protected final String reactionType;
    /**
     * The Context.
     */
    protected final Activity context;
    /**
     * The Realm provider.
     */
    protected final RealmProvider realmProvider;
    /**
     * The End less recycler view top bottom scroll listener.
     */
    protected EndlessRecyclerViewTopBottomScrollListener endlessRecyclerViewTopBottomScrollListener;

    /**
     * The Comments recycler view.
     */
    protected final RecyclerView commentsRecyclerView;
    /**
     * The Comments adapter.
     */
    protected BaseTextReactionRecyclerAdapter commentsAdapter;

    /**
     * The Empty comments list view.
     */
    protected final TextView emptyCommentsListView;

    /**
     * The Show user info.
     */
    protected boolean showUserInfo = true;

    /**
     * The Disabled conversation layout.
     */
    protected final View disabledConversationLayout;
    /**
     * The Comments title.
     */
    protected final TextView commentsTitle;

    /**
     * The Feature id.
     */
    protected long featureId;
    /**
     * The Entity id.
     */
    protected long entityId;


    /**
     * Instantiates a new Text reactions list widget.
     *
     * @param entityType    the entity type
     * @param reactionType  the reaction type
     * @param root          the root
     * @param context       the context
     * @param realmProvider the realm provider
     * @param showUserInfo  the show user info
     */
    public TextReactionsListWidget(String entityType, String reactionType, View root, BaseActivity context, RealmProvider realmProvider, boolean showUserInfo) {
        // Only fields are set here, so featureId and entityId stay 0 until init is called and the
        // list is not built until initUI is called.
        this.entityType = entityType;
        this.reactionType = reactionType;
        this.context = context;
        this.realmProvider = realmProvider;

        this.showUserInfo = showUserInfo;


        // The root layout must contain these ids; findViewById returns null for a missing id, and
        // the visibility methods below would then throw.
        commentsRecyclerView = root.findViewById(R.id.commentsRecyclerView);
        emptyCommentsListView = root.findViewById(R.id.emptyCommentsListView);


        disabledConversationLayout = root.findViewById(R.id.disabledConversationLayout);

        commentsTitle = root.findViewById(R.id.commentsTitle);
    }

    /**
     * Init.
     *
     * @param featureId the feature id
     * @param entityId  the entity id
     */
    public void init(long featureId, long entityId) {
        // These ids are stored without checks, so subclasses reading them before init see 0.
        this.featureId = featureId;
        this.entityId = entityId;
    }


    /**
     * Init ui.
     */
    public void initUI() {
        initRecyclerView();
        // Runs after initRecyclerView because the subclass must have assigned commentsAdapter
        // there; if it leaves the adapter null, this line throws.
        commentsAdapter.setShowUserInfo(showUserInfo);
    }

    /**
     * Init recycler view.
     */
    public abstract void initRecyclerView();

    /**
     * Gets end less recycler view top bottom scroll listener.
     *
     * @return the end less recycler view top bottom scroll listener
     */
    public EndlessRecyclerViewTopBottomScrollListener getEndlessRecyclerViewTopBottomScrollListener() {
        return endlessRecyclerViewTopBottomScrollListener;
    }

    /**
     * Gets comments adapter.
     *
     * @return the comments adapter
     */
    public BaseTextReactionRecyclerAdapter getCommentsAdapter() {
        return commentsAdapter;
    }

    /**
     * Gets comments recycler view.
     *
     * @return the comments recycler view
     */
    public RecyclerView getCommentsRecyclerView() {
        return commentsRecyclerView;
    }

    /**
     * Gets comments title.
     *
     * @return the comments title
     */
    public TextView getCommentsTitle() {
        return commentsTitle;
    }

    /**
     * Gets empty comments list view.
     *
     * @return the empty comments list view
     */
    public TextView getEmptyCommentsListView() {
        return emptyCommentsListView;
    }

    /**
     * Sets comments list visibility.
     *
     * @param visible the visible
     */
    protected void setCommentsListVisibility(boolean visible) {
        // The list and the empty-state text are always toggled together, so exactly one of them is
        // visible.
        if (visible) {
            commentsRecyclerView.setVisibility(View.VISIBLE);
            emptyCommentsListView.setVisibility(View.GONE);
        } else {
            commentsRecyclerView.setVisibility(View.GONE);
            emptyCommentsListView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On comments refreshed.
     *
     * @param comments the comments
     */
    public void onCommentsRefreshed(ArrayList<Reaction> comments) {
        // The adapter is notified before visibility is set, so the list is current when it is
        // shown; an empty comments list shows the empty-state text, and a null list throws.
        commentsAdapter.notifyDataSetChanged();
        setCommentsListVisibility(!comments.isEmpty());
    }

    /**
     * Sets disabled.
     *
     * @param disabled the disabled
     */
    public void setDisabled(boolean disabled) {
        // Only the disabled overlay changes here; the list and its title keep their current
        // visibility.
        if (disabled) {
            disabledConversationLayout.setVisibility(View.VISIBLE);
        } else {
            disabledConversationLayout.setVisibility(View.GONE);
        }
    }
}
