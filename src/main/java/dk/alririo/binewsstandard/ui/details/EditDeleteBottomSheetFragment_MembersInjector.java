/*
 * Sets the NewsRepository field of an EditDeleteBottomSheetFragment. The constructor and create
 * only store the provider; injectMembers asks it for a repository once per fragment and passes it
 * to the static injectRepository, which writes the protected field directly.
 */
package dk.alririo.binewsstandard.ui.details;

import dagger.MembersInjector;

import dk.alririo.binewsstandard.data.NewsRepository;

import javax.inject.Provider;

public final class EditDeleteBottomSheetFragment_MembersInjector implements MembersInjector<EditDeleteBottomSheetFragment> {
  private final Provider<NewsRepository> repositoryProvider;

  public EditDeleteBottomSheetFragment_MembersInjector(Provider<NewsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<EditDeleteBottomSheetFragment> create(
      Provider<NewsRepository> repositoryProvider) {
    return new EditDeleteBottomSheetFragment_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(EditDeleteBottomSheetFragment instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(EditDeleteBottomSheetFragment instance,
      NewsRepository repository) {
    instance.repository = repository;
  }
}
