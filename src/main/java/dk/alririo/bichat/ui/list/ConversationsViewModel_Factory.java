/*
 * Builds ConversationsViewModel instances for Dagger. get() takes an Application from the provider
 * and calls newInstance, which can also be called directly with an Application. Each call to get()
 * returns a new ViewModel.
 */
package dk.alririo.bichat.ui.list;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationsViewModel_Factory implements Factory<ConversationsViewModel> {
  private final Provider<Application> applicationProvider;

  public ConversationsViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConversationsViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static ConversationsViewModel_Factory create(Provider<Application> applicationProvider) {
    return new ConversationsViewModel_Factory(applicationProvider);
  }

  public static ConversationsViewModel newInstance(Application application) {
    return new ConversationsViewModel(application);
  }
}
