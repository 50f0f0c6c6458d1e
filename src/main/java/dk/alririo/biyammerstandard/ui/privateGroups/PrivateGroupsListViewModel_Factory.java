/*
 * Dagger factory for PrivateGroupsListViewModel: get asks applicationProvider for the Application
 * on every call and builds a new view model each time, with nothing cached. create wraps a
 * provider, and newInstance is the direct constructor call.
 */
package dk.alririo.biyammerstandard.ui.privateGroups;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivateGroupsListViewModel_Factory implements Factory<PrivateGroupsListViewModel> {
  private final Provider<Application> applicationProvider;

  public PrivateGroupsListViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PrivateGroupsListViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static PrivateGroupsListViewModel_Factory create(Provider<Application> applicationProvider) {
    return new PrivateGroupsListViewModel_Factory(applicationProvider);
  }

  public static PrivateGroupsListViewModel newInstance(Application application) {
    return new PrivateGroupsListViewModel(application);
  }
}
