/*
 * Dagger factory that builds ArticleCategoryViewModel from an Application provider. get() asks the
 * provider for the Application and makes a new view model on every call, so nothing is cached
 * here. create builds the factory, and newInstance builds a view model directly.
 */
package dk.alririo.binewsstandard.ui.category;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticleCategoryViewModel_Factory implements Factory<ArticleCategoryViewModel> {
  private final Provider<Application> applicationProvider;

  public ArticleCategoryViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ArticleCategoryViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static ArticleCategoryViewModel_Factory create(Provider<Application> applicationProvider) {
    return new ArticleCategoryViewModel_Factory(applicationProvider);
  }

  public static ArticleCategoryViewModel newInstance(Application application) {
    return new ArticleCategoryViewModel(application);
  }
}
