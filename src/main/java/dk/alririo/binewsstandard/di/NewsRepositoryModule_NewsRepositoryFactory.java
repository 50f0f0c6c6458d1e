/*
 * Implements the Dagger Factory for the NewsRepository binding. get delegates to the static
 * newsRepository method, which calls the module's provides method and throws if that method
 * returned null.
 */
package dk.alririo.binewsstandard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.alririo.binewsstandard.data.NewsRepository;

public final class NewsRepositoryModule_NewsRepositoryFactory implements Factory<NewsRepository> {
  private final NewsRepositoryModule module;

  public NewsRepositoryModule_NewsRepositoryFactory(NewsRepositoryModule module) {
    this.module = module;
  }

  @Override
  public NewsRepository get() {
    return newsRepository(module);
  }

  public static NewsRepositoryModule_NewsRepositoryFactory create(NewsRepositoryModule module) {
    return new NewsRepositoryModule_NewsRepositoryFactory(module);
  }

  public static NewsRepository newsRepository(NewsRepositoryModule instance) {
    // The module returns its one field, so each get yields the same repository.
    return Preconditions.checkNotNullFromProvides(instance.newsRepository());
  }
}
