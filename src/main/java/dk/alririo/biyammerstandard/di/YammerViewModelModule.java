/*
 * Contributes six screen ViewModels to one Dagger multibound map of ViewModel, each keyed by its
 * own class through ViewModelKey. A factory that reads this map can build any of them from its
 * class. Each @Binds method only aliases a concrete ViewModel type to the ViewModel map value, so
 * Dagger itself must know how to create that concrete type. A new ViewModel is absent from the map
 * until a matching binding is added here.
 */
package dk.alririo.biyammerstandard.di;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupViewModel;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleViewModel;
import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListViewModel;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsViewModel;
import dk.alririo.biyammerstandard.ui.settings.SearchYammerGroupsViewModel;
import dk.alririo.biyammerstandard.ui.whoreacted.YammerWhoReactedViewModel;
import dk.alririo.common.di.ViewModelKey;

@Module
public abstract class YammerViewModelModule {

    /**
     * The key class and the parameter type are kept identical, so a lookup by class returns an
     * instance of that class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddYammerArticleSetGroupViewModel.class)
    public abstract ViewModel bindAddYammerArticleSetGroupViewModel(AddYammerArticleSetGroupViewModel addYammerArticleSetGroupViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AddYammerArticleViewModel.class)
    public abstract ViewModel bindAddYammerArticleViewModel(AddYammerArticleViewModel addYammerArticleViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(MyYammerGroupsViewModel.class)
    public abstract ViewModel bindMyYammerGroupsViewModel(MyYammerGroupsViewModel myYammerGroupsViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PrivateGroupsListViewModel.class)
    public abstract ViewModel bindPrivateGroupsListViewModel(PrivateGroupsListViewModel privateGroupsListViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SearchYammerGroupsViewModel.class)
    public abstract ViewModel bindSearchYammerGroupsViewModel(SearchYammerGroupsViewModel searchYammerGroupsViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(YammerWhoReactedViewModel.class)
    public abstract ViewModel bindYammerWhoReactedViewModel(YammerWhoReactedViewModel yammerWhoReactedViewModel);

}
