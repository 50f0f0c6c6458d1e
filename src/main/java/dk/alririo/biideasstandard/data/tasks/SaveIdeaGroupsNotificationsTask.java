package dk.alririo.biideasstandard.data.tasks;

import dk.alririo.biideasstandard.interfaces.IIdeasStandardApplication;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

/**
 * Task which saves the notifications settings for a user on IdeaGroups to the server
 */

public class SaveIdeaGroupsNotificationsTask extends SingleUseCase<Boolean> {

    /**
     * Execute the saving of notification subscriptions.
     *
     * @return Boolean on success or not
     */
    @Override
    protected Boolean executeTask() {
        // The same application instance is passed back to the handler whose settings changed.
        BaseApplicationController baseApplicationController =  BaseApplicationController.getInstance();
        // Casts the application to IIdeasStandardApplication; an application not implementing it
        // throws ClassCastException here.
        return ((IIdeasStandardApplication)
                BaseApplicationController.getInstance()).getIdeasStandardApplicationHandler()
                .onChangedNotificationsSettings(baseApplicationController);
    }
}
