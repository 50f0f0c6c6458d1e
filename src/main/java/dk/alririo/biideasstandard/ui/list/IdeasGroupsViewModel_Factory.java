/*
 * Builds IdeasGroupsViewModel instances. Each get() takes the Application from its provider and
 * passes it to newInstance, which calls the constructor, so every get() returns a new view model.
 */
package dk.alririo.biideasstandard.ui.list;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdeasGroupsViewModel_Factory implements Factory<IdeasGroupsViewModel> {
  private final Provider<Application> applicationProvider;

  public IdeasGroupsViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IdeasGroupsViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static IdeasGroupsViewModel_Factory create(Provider<Application> applicationProvider) {
    return new IdeasGroupsViewModel_Factory(applicationProvider);
  }

  public static IdeasGroupsViewModel newInstance(Application application) {
    return new IdeasGroupsViewModel(application);
  }
}
