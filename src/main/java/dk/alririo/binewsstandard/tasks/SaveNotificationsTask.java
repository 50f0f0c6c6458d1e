/*
 * Deletes every stored article whose source has sourceEnabled set to false, then hands off to the
 * application's news handler and returns its result.
 */
package dk.alririo.binewsstandard.tasks;

import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

import io.realm.Realm;

public class SaveNotificationsTask extends SingleUseCase<Boolean> {

	@Override
	protected Boolean executeTask() {
		BaseApplicationController controller = BaseApplicationController.getInstance();
		try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
			realm.executeTransaction(realm1 -> {
				realm1.where(BINewsArticle.class)
					.equalTo("source.newsSettings.sourceEnabled", false)
					.findAll().deleteAllFromRealm();
			});
		}

		// The application instance must implement INewsStandardApplication, or this cast throws
		// ClassCastException.
		return ((INewsStandardApplication) BaseApplicationController.getInstance())
			.getNewsStandardsApplicationHandler()
			.onChangedNotificationsSettings(controller);
	}
}
