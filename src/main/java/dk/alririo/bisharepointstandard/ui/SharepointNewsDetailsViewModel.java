/*
 * Makes the news details view model read-only for SharePoint articles and turns its
 * reaction-property refresh into an immediate no-op completion.
 */
package dk.alririo.bisharepointstandard.ui;

import android.app.Application;

import dk.alririo.binewsstandard.ui.details.NewsDetailsViewModel;

import io.reactivex.Completable;

import javax.inject.Inject;

public class SharepointNewsDetailsViewModel extends NewsDetailsViewModel {

	@Inject
	public SharepointNewsDetailsViewModel(final Application application) {

		super(application);
	}

	@Override
	protected Completable refreshReactionsProperties(
			final long articleId, int featureId, Long externalArticleSource) {

		// Completes at once with no work and ignores all three arguments.
		return Completable.fromAction(() -> {});
	}

	@Override
	public boolean isEditable() {

		return false;
	}
}
