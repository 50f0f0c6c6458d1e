package dk.alririo.common.views.listUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.common.liveData.Resource;
import dk.alririo.common.ui.ViewModelFragment;

/**
 * Lifecycle observer; detach runs on ON_DESTROY of the owner it is registered with, so the manager
 * does not outlive the Fragment's lifecycle.
 */
public interface ListViewManager extends LifecycleObserver {

    // Called by the Fragment who manages a RecyclerView
    void attach(ViewModelFragment fragment);

    // Called by the Fragment who manages a RecyclerView
    void setScreenName(String screenName);

    // Get raw ViewModel instance
    ViewModel getViewModel();

    // Get LoadingData Live Data to start or stop progress
    MutableLiveData<Resource> getLoadingData();

    // Called by the Fragment who manages a RecyclerView
    // when the Fragment lifecycle is destroyed
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detach();

    // Refresh called by the Fragment or
    // internally by the ListViewManager when items are toggled
    void refreshData();

    // Returns the Adapter used by the Fragment to Bind UI, so that
    // Fragment can generically handle updates for the whole View
    RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getAdapter();

}
