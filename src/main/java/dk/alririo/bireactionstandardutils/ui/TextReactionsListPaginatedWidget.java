/*
 * Shows a paginated list of text reactions for one entity, switching between the list and an
 * empty-state label by the adapter's item count, with an optional overlay for a disabled
 * conversation. Subclasses create the adapter in initRecyclerView, which initUI calls first, and
 * every method that touches listAdapter depends on that having run. When enabled, a layout
 * listener restores the saved scroll position whenever the list's bottom edge moves up.
 */
package dk.alririo.bireactionstandardutils.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.bireactionstandardutils.R;
import dk.alririo.bireactionstandardutils.ui.adapters.BaseTextReactionItemViewHolder;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.listUtils.EndlessRecyclerViewTopBottom;

/**
 * The adapter type must be both a RecyclerView adapter and an IBaseTextReactionAdapter, so item
 * counts and setShowUserInfo are both available.
 */
public abstract class TextReactionsListPaginatedWidget<C extends BaseTextReactionItemViewHolder, D extends RecyclerView.Adapter & IBaseTextReactionAdapter> implements View.OnLayoutChangeListener {
    //UI elements
    protected final EndlessRecyclerViewTopBottom commentsRecyclerView;
    protected final TextView emptyCommentsListView;
    protected final TextView commentsTitle;
    protected final View disabledConversationLayout;
    //Data
    protected D listAdapter;
    protected final String entityType;
    protected final String reactionType;
    protected long entityId;
    protected long featureId;
    /**
     * Kept so initUI can apply it to a newly built adapter; setShowUserInfo itself also needs the
     * adapter to exist.
     */
    protected boolean showUserInfo=true;
    protected final RealmProvider realmProvider;
    //others
    protected final Activity context;
    protected final View rootView;

    public TextReactionsListPaginatedWidget(String entityType, String reactionType, View container, BaseActivity context, RealmProvider realmProvider) {
        this.entityType = entityType;
        this.reactionType = reactionType;
        this.context = context;
        this.realmProvider = realmProvider;
        this.rootView = container;
        commentsRecyclerView = container.findViewById(R.id.commentsRecyclerView);
        emptyCommentsListView = container.findViewById(R.id.emptyCommentsListView);
        disabledConversationLayout = container.findViewById(R.id.disabledConversationLayout);
        commentsTitle = container.findViewById(R.id.commentsTitle);

    }

    public void setScrollToSavePositionOnLayoutUpdates(boolean scrollToSavePositionOnLayoutUpdates) {
        // Turning this on registers onLayoutChange on the list view; turning it off removes it.
        if (scrollToSavePositionOnLayoutUpdates) {
            commentsRecyclerView.addOnLayoutChangeListener(this);
        } else {
            commentsRecyclerView.removeOnLayoutChangeListener(this);
        }
    }

    //set id and initialize data
    public void init(long featureId, long entityId) {
        // Only stored; nothing is loaded here.
        this.featureId = featureId;
        this.entityId = entityId;
    }

    public void initUI() {
        // Order matters: listAdapter stays null until initRecyclerView sets it, and the next two
        // calls use it.
        initRecyclerView();
        listAdapter.setShowUserInfo(showUserInfo);
        // Sets the first visibility, e.g. an adapter with 0 items shows the empty label and hides
        // the list.
        onDataRefreshed();
    }
    //abstract methods
    public abstract void initRecyclerView();

    //Getters
    public D getListAdapter() {
        return listAdapter;
    }

    public EndlessRecyclerViewTopBottom getCommentsRecyclerView() {
        return commentsRecyclerView;
    }

    public TextView getCommentsTitle() {
        return commentsTitle;
    }

    public TextView getEmptyCommentsListView() {
        return emptyCommentsListView;
    }

    protected void setTextReactionsListVisibility(boolean show){
        if (show) {
            commentsRecyclerView.setVisibility(View.VISIBLE);
            emptyCommentsListView.setVisibility(View.GONE);
        } else {
            commentsRecyclerView.setVisibility(View.GONE);
            emptyCommentsListView.setVisibility(View.VISIBLE);
        }

    }

    public void onDataRefreshed() {
        // Must be called after the adapter's data changes, so the empty label follows the item
        // count.
        setTextReactionsListVisibility(listAdapter.getItemCount() > 0);
    }

    public void setDisabled(boolean disabled) {
        if (disabled) {
            disabledConversationLayout.setVisibility(View.VISIBLE);
        } else {
            disabledConversationLayout.setVisibility(View.GONE);
        }
    }

    public void setShowUserInfo(boolean showUserInfo) {
        this.showUserInfo = showUserInfo;
        listAdapter.setShowUserInfo(showUserInfo);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a shrinking bottom edge triggers the restore: a bottom going from 1800 to 1100
        // schedules it, while 1100 to 1800 does not.
        if (v.getId() == commentsRecyclerView.getId() && bottom < oldBottom) {
            // The 20 ms delay lets the new layout settle before the list scrolls back to its saved
            // position.
            commentsRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    commentsRecyclerView.scrollListToSavedPosition(true);
                }
            }, 20);
        }

    }
}
