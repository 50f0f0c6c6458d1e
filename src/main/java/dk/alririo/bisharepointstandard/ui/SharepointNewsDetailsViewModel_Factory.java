/*
 * Builds SharepointNewsDetailsViewModel for Dagger. The constructor takes only the Application.
 * RealmProvider and NewsRepository are then set through the parent view model's members injector,
 * so the instance is fully populated before it is returned. Every get call creates a new view
 * model and calls each provider once.
 */
package dk.alririo.bisharepointstandard.ui;

import android.app.Application;

import dagger.internal.Factory;

import dk.alririo.binewsstandard.data.NewsRepository;
import dk.alririo.binewsstandard.ui.details.NewsDetailsViewModel_MembersInjector;
import dk.alririo.common.utils.RealmProvider;

import javax.inject.Provider;

@SuppressWarnings({"unused", "AlibabaClassNamingShouldBeCamel"})
public final class SharepointNewsDetailsViewModel_Factory implements Factory<SharepointNewsDetailsViewModel> {

	private final Provider<Application> applicationProvider;
	private final Provider<RealmProvider> realmProvider;
	private final Provider<NewsRepository> newsRepositoryProvider;

	public SharepointNewsDetailsViewModel_Factory(Provider<Application> applicationProvider, Provider<RealmProvider> realmProvider, Provider<NewsRepository> newsRepositoryProvider) {

		this.applicationProvider = applicationProvider;
		this.realmProvider = realmProvider;
		this.newsRepositoryProvider = newsRepositoryProvider;
	}

	@Override
	public SharepointNewsDetailsViewModel get() {

		// Injection must follow construction, since the two fields belong to the already-built
		// parent part of the object.
		SharepointNewsDetailsViewModel instance = newInstance(applicationProvider.get());
		NewsDetailsViewModel_MembersInjector.injectRealmProvider(instance, realmProvider.get());
		NewsDetailsViewModel_MembersInjector.injectNewsRepository(instance, newsRepositoryProvider.get());
		return instance;
	}

	// A static entry point with the same three providers as the constructor.
	public static SharepointNewsDetailsViewModel_Factory create(Provider<Application> applicationProvider, Provider<RealmProvider> realmProvider, Provider<NewsRepository> newsRepositoryProvider) {

		return new SharepointNewsDetailsViewModel_Factory(applicationProvider, realmProvider, newsRepositoryProvider);
	}

	public static SharepointNewsDetailsViewModel newInstance(Application application) {

		return new SharepointNewsDetailsViewModel(application);
	}
}
