/*
 * Dagger factory that builds SelectConversationUserViewModel from an Application provider; get()
 * asks the provider on every call, so each call yields a new view model.
 */
package dk.alririo.bichat.ui.create.adapters;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectConversationUserViewModel_Factory implements Factory<SelectConversationUserViewModel> {
  private final Provider<Application> applicationProvider;

  public SelectConversationUserViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SelectConversationUserViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static SelectConversationUserViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new SelectConversationUserViewModel_Factory(applicationProvider);
  }

  /**
   * Static entry for callers that already hold an Application and need no provider.
   */
  public static SelectConversationUserViewModel newInstance(Application application) {
    return new SelectConversationUserViewModel(application);
  }
}
