/*
 * A Dagger factory that builds a new HomeViewModel on each call to get, taking the Application
 * from its provider at that moment.
 */
package dk.alririo.pandora.ui.main;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Application> applicationProvider;

  public HomeViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Application> applicationProvider) {
    return new HomeViewModel_Factory(applicationProvider);
  }

  /**
   * A static path to build the view model without a factory instance; get delegates to it.
   */
  public static HomeViewModel newInstance(Application application) {
    return new HomeViewModel(application);
  }
}
