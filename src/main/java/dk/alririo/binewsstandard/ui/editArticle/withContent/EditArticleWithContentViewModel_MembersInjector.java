/*
 * Assigns the view model's protected repository field, which this class can reach because it sits
 * in the same package. injectMembers fetches a repository from its provider on every call. The
 * static injectRepository performs the same assignment for callers like the factory that already
 * hold a repository.
 */
package dk.alririo.binewsstandard.ui.editArticle.withContent;

import dagger.MembersInjector;

import dk.alririo.binewsstandard.data.NewsRepository;

import javax.inject.Provider;

public final class EditArticleWithContentViewModel_MembersInjector implements MembersInjector<EditArticleWithContentViewModel> {
  private final Provider<NewsRepository> repositoryProvider;

  public EditArticleWithContentViewModel_MembersInjector(
      Provider<NewsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EditArticleWithContentViewModel> create(
      Provider<NewsRepository> repositoryProvider) {
    return new EditArticleWithContentViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(EditArticleWithContentViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(EditArticleWithContentViewModel instance,
      NewsRepository repository) {
    instance.repository = repository;
  }
}
