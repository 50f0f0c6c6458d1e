/*
 * Builds NewsListViewModel instances for Dagger. get pulls an Application from the provider on
 * every call and passes it to newInstance, so each call returns a new view model.
 */
package dk.alririo.binewsstandard.ui.list2;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListViewModel_Factory implements Factory<NewsListViewModel> {
  private final Provider<Application> applicationProvider;

  public NewsListViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewsListViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static NewsListViewModel_Factory create(Provider<Application> applicationProvider) {
    // Only wraps the provider; no Application is read until get is called.
    return new NewsListViewModel_Factory(applicationProvider);
  }

  public static NewsListViewModel newInstance(Application application) {
    return new NewsListViewModel(application);
  }
}
