/*
 * Adds WhoReactedListViewModel to a Dagger map of ViewModel bindings keyed by its class through
 * ViewModelKey, so code reading that map by class gets a Dagger-built instance.
 */
package dk.alririo.bireactionstandardutils.di;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListViewModel;
import dk.alririo.common.di.ViewModelKey;

@Module
public abstract class ReactionUtilsViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(WhoReactedListViewModel.class)
    public abstract ViewModel bindWhoReactedListViewModel(WhoReactedListViewModel viewModel);
}
