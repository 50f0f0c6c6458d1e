/*
 * Supplies view model instances to Dagger. get() constructs the view model with the application
 * from one provider, then sets its repository field through the members injector. Until that
 * second step, the repository field is null. Each get() call pulls fresh values from both
 * providers, so every instance receives whatever the providers return at that moment.
 */
package dk.alririo.binewsstandard.ui.editArticle.withContent;

import android.app.Application;

import dagger.internal.Factory;

import dk.alririo.binewsstandard.data.NewsRepository;

import javax.inject.Provider;

public final class EditArticleWithContentViewModel_Factory implements Factory<EditArticleWithContentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<NewsRepository> repositoryProvider;

  public EditArticleWithContentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<NewsRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditArticleWithContentViewModel get() {
    EditArticleWithContentViewModel instance = newInstance(applicationProvider.get());
    // Field injection must follow construction, because the constructor only accepts the
    // application.
    EditArticleWithContentViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static EditArticleWithContentViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<NewsRepository> repositoryProvider) {
    return new EditArticleWithContentViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Exposed statically so callers can build an instance without a factory, though its repository
   * then stays unset.
   */
  public static EditArticleWithContentViewModel newInstance(Application application) {
    return new EditArticleWithContentViewModel(application);
  }
}
