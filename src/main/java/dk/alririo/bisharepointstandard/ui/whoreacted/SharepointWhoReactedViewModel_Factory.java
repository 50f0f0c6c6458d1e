/*
 * Dagger factory that builds the SharePoint who-reacted view model from a provider of the
 * Application.
 */
package dk.alririo.bisharepointstandard.ui.whoreacted;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharepointWhoReactedViewModel_Factory implements Factory<SharepointWhoReactedViewModel> {
  private final Provider<Application> applicationProvider;

  public SharepointWhoReactedViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharepointWhoReactedViewModel get() {
    // Each get call asks the provider again and returns a new view model; no instance is cached
    // here.
    return newInstance(applicationProvider.get());
  }

  public static SharepointWhoReactedViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new SharepointWhoReactedViewModel_Factory(applicationProvider);
  }

  /**
   * Lets callers that already hold an Application build the view model without a provider.
   */
  public static SharepointWhoReactedViewModel newInstance(Application application) {
    return new SharepointWhoReactedViewModel(application);
  }
}
