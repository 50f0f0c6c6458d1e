/*
 * Dagger factory that builds a YammerWhoReactedViewModel from an Application provider. get() asks
 * the provider again on each call and returns a new view model every time. create and newInstance
 * are static entry points for wrapping a provider or constructing a view model directly.
 */
package dk.alririo.biyammerstandard.ui.whoreacted;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YammerWhoReactedViewModel_Factory implements Factory<YammerWhoReactedViewModel> {
  private final Provider<Application> applicationProvider;

  public YammerWhoReactedViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public YammerWhoReactedViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static YammerWhoReactedViewModel_Factory create(Provider<Application> applicationProvider) {
    return new YammerWhoReactedViewModel_Factory(applicationProvider);
  }

  public static YammerWhoReactedViewModel newInstance(Application application) {
    return new YammerWhoReactedViewModel(application);
  }
}
