package dk.alririo.bicontent.ui.contentRenderer.viewItems;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.ui.blocks.ControlsContentComponent;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.views.listUtils.BaseViewHolder;

/**
 * represents base implementation of ViewHolder for content item objects
 * This is defaults view holder implementation that should be inherited by all content viewHolders.
 */
public abstract class BaseContentItemVH extends BaseViewHolder<ContentItemModel> implements LifecycleObserver {

    /**
     * Set by bindView and read by click handlers in subclasses, so a click before the first bind
     * sees null.
     */
    protected ContentItemModel displayedModel;

    protected Context context;

    public BaseContentItemVH(View itemView) {
        super(itemView);
        // Taken from the item view once, so subclasses can open links and load resources without
        // asking the view each time.
        context = itemView.getContext();
        View rootView = itemView.findViewById(R.id.rootConstraintLayout);
        // Layouts without a view with this id keep their own background instead of failing.
        if (rootView != null)
            rootView.setBackgroundColor(BIColor.contentBackground());
    }

    /**
     * Registers this holder with the given lifecycle; calling it twice adds the same observer
     * again.
     */
    public void setParentLifecycle(Lifecycle lifeCycle){
        lifeCycle.addObserver(this);
    }

    /** Default lifecycle handlers **/
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onOwnerStart() {

    }

    /**
     * The lifecycle handlers are empty hooks; subclasses override only the events they need.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    protected void onOwnerResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    protected void onOwnerPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onOwnerStop() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onOwnerDestroy() {

    }


    @Override
    public void bindView(ContentItemModel mObj) {
        // Subclasses must call this first so that click handlers see the model currently on
        // screen.
        displayedModel = mObj;
    }

    /**
     * Use this to find action for this content view calls and in the case it has optional controls handler.
     *
     * @param actionClicked View that triggered an action.
     * @return Id of the action, as found by {@link ControlsContentComponent#findClickAction(View)}.
     */
    public int findClickAction(View actionClicked) {
        return ControlsContentComponent.findClickAction(actionClicked);
    }

    /**
     * Called when the row is recycled; overrides should call super and release anything tied to
     * the old model.
     */
    public void recycleView() {

    }

}
