/*
 * Supplies a single NewsRepository, created together with the module, as a Singleton binding.
 */
package dk.alririo.binewsstandard.di;

import dagger.Provides;

import dk.alririo.binewsstandard.data.NewsRepository;

import javax.inject.Singleton;

@dagger.Module
public class NewsRepositoryModule {

    /**
     * Created eagerly with the module, so each call of newsRepository returns this same instance.
     */
    private final NewsRepository newsRepository = new NewsRepository();

    NewsRepositoryModule() {}

    @Provides
    @Singleton
    NewsRepository newsRepository() {
        return newsRepository;
    }
}
