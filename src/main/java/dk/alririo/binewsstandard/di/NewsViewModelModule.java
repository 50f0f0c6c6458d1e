/*
 * Registers the news details and edit-with-content view models in a Dagger map keyed by their
 * class, so a view-model factory that reads this map can build either one. Each @Binds method
 * exposes the injected instance as a plain ViewModel.
 */
package dk.alririo.binewsstandard.di;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import dk.alririo.binewsstandard.ui.details.NewsDetailsViewModel;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentViewModel;
import dk.alririo.common.di.ViewModelKey;

@Module
public abstract class NewsViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(NewsDetailsViewModel.class)
    public abstract ViewModel bindNewsDetailsViewModel(NewsDetailsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(EditArticleWithContentViewModel.class)
    public abstract ViewModel bindEditArticleWithContentViewModel(EditArticleWithContentViewModel viewModel);
}
