/*
 * Adds no state or behavior to the base view model. The @Inject constructor lets dependency
 * injection build it with the Application.
 */
package dk.alririo.bichat.ui.details;

import android.app.Application;

import androidx.annotation.NonNull;

import dk.alririo.common.views.BaseAndroidViewModel;

import javax.inject.Inject;

/**
 * View model of the conversation message editor, as the view model map registers it.
 */
public class AddConversationCommentViewModel extends BaseAndroidViewModel {

    @Inject
    public AddConversationCommentViewModel(@NonNull Application application) {
        super(application);
    }
}
