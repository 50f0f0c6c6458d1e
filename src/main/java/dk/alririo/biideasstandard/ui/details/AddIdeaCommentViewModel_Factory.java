/*
 * Builds AddIdeaCommentViewModel from a provided Application; get() asks the provider again on
 * every call, so every call returns a new view model.
 */
package dk.alririo.biideasstandard.ui.details;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddIdeaCommentViewModel_Factory implements Factory<AddIdeaCommentViewModel> {
  private final Provider<Application> applicationProvider;

  public AddIdeaCommentViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddIdeaCommentViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static AddIdeaCommentViewModel_Factory create(Provider<Application> applicationProvider) {
    return new AddIdeaCommentViewModel_Factory(applicationProvider);
  }

  /**
   * Builds the view model directly from an Application, without going through a provider.
   */
  public static AddIdeaCommentViewModel newInstance(Application application) {
    return new AddIdeaCommentViewModel(application);
  }
}
