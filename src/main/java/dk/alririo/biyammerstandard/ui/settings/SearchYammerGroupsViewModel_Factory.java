/*
 * Dagger factory for SearchYammerGroupsViewModel; each get call pulls the Application from
 * applicationProvider and constructs a new view model, with no instance kept between calls.
 * newInstance builds one directly from a given Application.
 */
package dk.alririo.biyammerstandard.ui.settings;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchYammerGroupsViewModel_Factory implements Factory<SearchYammerGroupsViewModel> {
  private final Provider<Application> applicationProvider;

  public SearchYammerGroupsViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchYammerGroupsViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static SearchYammerGroupsViewModel_Factory create(Provider<Application> applicationProvider) {
    return new SearchYammerGroupsViewModel_Factory(applicationProvider);
  }

  public static SearchYammerGroupsViewModel newInstance(Application application) {
    return new SearchYammerGroupsViewModel(application);
  }
}
