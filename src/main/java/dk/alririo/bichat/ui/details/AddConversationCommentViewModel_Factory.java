/*
 * Dagger factory for the editor view model. get takes the Application from the provider on each
 * call and builds a new instance, so every call returns a fresh view model. create wraps a
 * provider, and newInstance builds a view model directly from an Application.
 */
package dk.alririo.bichat.ui.details;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddConversationCommentViewModel_Factory implements Factory<AddConversationCommentViewModel> {
  private final Provider<Application> applicationProvider;

  public AddConversationCommentViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddConversationCommentViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static AddConversationCommentViewModel_Factory create(Provider<Application> applicationProvider) {
    return new AddConversationCommentViewModel_Factory(applicationProvider);
  }

  public static AddConversationCommentViewModel newInstance(Application application) {
    return new AddConversationCommentViewModel(application);
  }
}
