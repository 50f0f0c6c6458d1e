/*
 * Builds IdeasListPageViewModel instances for Dagger: get() fetches an Application from the
 * provider on each call and passes it to the constructor, while create and newInstance are the
 * static entry points for making the factory or a model directly.
 */
package dk.alririo.biideasstandard.ui.list;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IdeasListPageViewModel_Factory implements Factory<IdeasListPageViewModel> {
  private final Provider<Application> applicationProvider;

  public IdeasListPageViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IdeasListPageViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static IdeasListPageViewModel_Factory create(Provider<Application> applicationProvider) {
    return new IdeasListPageViewModel_Factory(applicationProvider);
  }

  public static IdeasListPageViewModel newInstance(Application application) {
    return new IdeasListPageViewModel(application);
  }
}
