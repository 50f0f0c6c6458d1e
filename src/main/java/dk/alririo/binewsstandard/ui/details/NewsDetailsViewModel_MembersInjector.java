/*
 * Sets the realm provider and news repository fields of an existing NewsDetailsViewModel.
 * injectMembers asks each provider once and passes the results to the two static setters, which
 * the factory also calls directly after construction. The setters assign the protected fields
 * without checks, so a null value stays null until initRealm or a refresh dereferences it.
 */
package dk.alririo.binewsstandard.ui.details;

import dagger.MembersInjector;

import dk.alririo.binewsstandard.data.NewsRepository;
import dk.alririo.common.utils.RealmProvider;

import javax.inject.Provider;

public final class NewsDetailsViewModel_MembersInjector implements MembersInjector<NewsDetailsViewModel> {
  private final Provider<RealmProvider> realmProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public NewsDetailsViewModel_MembersInjector(Provider<RealmProvider> realmProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    this.realmProvider = realmProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  public static MembersInjector<NewsDetailsViewModel> create(Provider<RealmProvider> realmProvider,
      Provider<NewsRepository> newsRepositoryProvider) {
    return new NewsDetailsViewModel_MembersInjector(realmProvider, newsRepositoryProvider);
  }

  @Override
  public void injectMembers(NewsDetailsViewModel instance) {
    // Neither setter depends on the other, so their order has no effect.
    injectRealmProvider(instance, realmProvider.get());
    injectNewsRepository(instance, newsRepositoryProvider.get());
  }

  public static void injectRealmProvider(NewsDetailsViewModel instance, RealmProvider realmProvider) {
    instance.realmProvider = realmProvider;
  }

  public static void injectNewsRepository(NewsDetailsViewModel instance,
      NewsRepository newsRepository) {
    instance.newsRepository = newsRepository;
  }
}
