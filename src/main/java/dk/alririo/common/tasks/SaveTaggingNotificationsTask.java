/*
 * Runs as a single-result use case that asks the application's common handler to react to changed
 * tagging notification settings. It passes the application controller to the handler and returns
 * the handler's Boolean result.
 */
package dk.alririo.common.tasks;

import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

public class SaveTaggingNotificationsTask extends SingleUseCase<Boolean> {

    @Override
    protected Boolean executeTask() {

        BaseApplicationController baseApplicationController = BaseApplicationController.getInstance();
        return BaseApplicationController.getInstance().getCommonApplicationHandler().onChangedTaggingNotificationsSettings(baseApplicationController);
    }
}
