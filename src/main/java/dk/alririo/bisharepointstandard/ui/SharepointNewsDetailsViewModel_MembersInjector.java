/*
 * Fills the two injectable fields that NewsDetailsViewModel declares on an already-built
 * SharepointNewsDetailsViewModel, for instances not made through the factory. The work goes to the
 * parent's injector, so these fields are set the same way as for any news details view model.
 */
package dk.alririo.bisharepointstandard.ui;

import dagger.MembersInjector;

import dk.alririo.binewsstandard.data.NewsRepository;
import dk.alririo.binewsstandard.ui.details.NewsDetailsViewModel_MembersInjector;
import dk.alririo.common.utils.RealmProvider;

import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess", "unused", "AlibabaClassNamingShouldBeCamel"})
public final class SharepointNewsDetailsViewModel_MembersInjector implements MembersInjector<SharepointNewsDetailsViewModel> {

	private final Provider<RealmProvider> realmProvider;
	private final Provider<NewsRepository> newsRepositoryProvider;

	public SharepointNewsDetailsViewModel_MembersInjector(Provider<RealmProvider> realmProvider, Provider<NewsRepository> newsRepositoryProvider) {

		this.realmProvider = realmProvider;
		this.newsRepositoryProvider = newsRepositoryProvider;
	}

	public static MembersInjector<SharepointNewsDetailsViewModel> create(
			Provider<RealmProvider> realmProvider, Provider<NewsRepository> newsRepositoryProvider) {

		return new SharepointNewsDetailsViewModel_MembersInjector(realmProvider, newsRepositoryProvider);
	}

	@Override
	public void injectMembers(SharepointNewsDetailsViewModel instance) {

		// Each provider is read on every call, so the instance gets whatever the providers
		// currently supply.
		NewsDetailsViewModel_MembersInjector.injectRealmProvider(instance, realmProvider.get());
		NewsDetailsViewModel_MembersInjector.injectNewsRepository(instance, newsRepositoryProvider.get());
	}
}
