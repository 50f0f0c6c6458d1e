/*
 * Builds IdeaDetailsViewModel instances. Each get() takes the Application from its provider and
 * passes it to newInstance, which calls the constructor, so every get() returns a new view model.
 */
package dk.alririo.biideasstandard.ui.details;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdeaDetailsViewModel_Factory implements Factory<IdeaDetailsViewModel> {
  private final Provider<Application> applicationProvider;

  public IdeaDetailsViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IdeaDetailsViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static IdeaDetailsViewModel_Factory create(Provider<Application> applicationProvider) {
    return new IdeaDetailsViewModel_Factory(applicationProvider);
  }

  public static IdeaDetailsViewModel newInstance(Application application) {
    return new IdeaDetailsViewModel(application);
  }
}
