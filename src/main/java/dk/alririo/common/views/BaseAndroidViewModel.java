/*
 * Base ViewModel holding three event objects, carrying a String, a Boolean and an untyped value.
 * Subclasses set them through the protected final fields, while observers get the same instances
 * from the getters.
 */
package dk.alririo.common.views;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import dk.alririo.common.liveData.SingleLiveEvent;

public class BaseAndroidViewModel extends AndroidViewModel{

    protected final SingleLiveEvent<String> displayErrorToastEvent = new SingleLiveEvent<>();
    protected final SingleLiveEvent<Boolean> displayLoadingDialogEvent = new SingleLiveEvent<>();
    /**
     * Declared with a raw type, so any value can be posted through this event.
     */
    protected final SingleLiveEvent navigateToNextActivityEvent = new SingleLiveEvent<>();

    public BaseAndroidViewModel(Application application) {
        super(application);
    }

    public SingleLiveEvent<String> getDisplayErrorToastEvent() {
        return displayErrorToastEvent;
    }

    public SingleLiveEvent<Boolean> getDisplayLoadingDialogEvent() {
        return displayLoadingDialogEvent;
    }

    public SingleLiveEvent getNavigateToNextActivityEvent() {
        return navigateToNextActivityEvent;
    }

}
