/*
 * Dagger factory that builds WhoReactedListViewModel from a provider of the Application. Every
 * call to get asks the provider for the Application and returns a new view model, with nothing
 * cached. create builds the factory itself, and newInstance builds a view model directly from a
 * given Application.
 */
package dk.alririo.bireactionstandardutils.ui.likesList;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhoReactedListViewModel_Factory implements Factory<WhoReactedListViewModel> {
  private final Provider<Application> applicationProvider;

  public WhoReactedListViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WhoReactedListViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static WhoReactedListViewModel_Factory create(Provider<Application> applicationProvider) {
    return new WhoReactedListViewModel_Factory(applicationProvider);
  }

  public static WhoReactedListViewModel newInstance(Application application) {
    return new WhoReactedListViewModel(application);
  }
}
