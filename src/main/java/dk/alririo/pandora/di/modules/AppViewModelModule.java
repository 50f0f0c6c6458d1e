/*
 * Puts two view models into the class-keyed ViewModel map.
 */
package dk.alririo.pandora.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import dk.alririo.binewsstandard.ui.category.ArticleCategoryViewModel;
import dk.alririo.common.di.ViewModelKey;
import dk.alririo.pandora.ui.main.HomeViewModel;

@Module
public abstract class AppViewModelModule {
    /**
     * The category view model comes from the news library but is bound here; a second entry with
     * this key fails the build.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ArticleCategoryViewModel.class)
    public abstract ViewModel bindArticleCategoryViewModel(ArticleCategoryViewModel categoryViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel.class)
    public abstract ViewModel bindHomeViewModel(HomeViewModel homeViewModel);
}
