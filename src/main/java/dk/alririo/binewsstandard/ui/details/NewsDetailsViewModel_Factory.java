/*
 * Builds NewsDetailsViewModel instances: get constructs one with the Application from its
 * provider, then sets the realm provider and news repository through
 * NewsDetailsViewModel_MembersInjector's static setters. Each get call creates a new view model
 * and asks every provider again, so sharing across calls depends on how those providers are
 * scoped.
 */
package dk.alririo.binewsstandard.ui.details;

import android.app.Application;

import dagger.internal.Factory;

import dk.alririo.binewsstandard.data.NewsRepository;
import dk.alririo.common.utils.RealmProvider;

import javax.inject.Provider;

public final class NewsDetailsViewModel_Factory implements Factory<NewsDetailsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RealmProvider> realmProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  public NewsDetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RealmProvider> realmProvider, Provider<NewsRepository> newsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.realmProvider = realmProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
  }

  @Override
  public NewsDetailsViewModel get() {
    // The constructor takes only the Application, so both fields stay null until the next two
    // lines run.
    NewsDetailsViewModel instance = newInstance(applicationProvider.get());
    NewsDetailsViewModel_MembersInjector.injectRealmProvider(instance, realmProvider.get());
    NewsDetailsViewModel_MembersInjector.injectNewsRepository(instance, newsRepositoryProvider.get());
    return instance;
  }

  public static NewsDetailsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RealmProvider> realmProvider, Provider<NewsRepository> newsRepositoryProvider) {
    return new NewsDetailsViewModel_Factory(applicationProvider, realmProvider, newsRepositoryProvider);
  }

  public static NewsDetailsViewModel newInstance(Application application) {
    return new NewsDetailsViewModel(application);
  }
}
