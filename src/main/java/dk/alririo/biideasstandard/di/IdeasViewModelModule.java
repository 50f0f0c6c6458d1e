/*
 * Puts the idea screens' view models into a Dagger multibound map from ViewModel class to
 * instance, using the shared ViewModelKey annotation. Code that reads that map can then create any
 * of the four view models by class.
 */
package dk.alririo.biideasstandard.di;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import dk.alririo.biideasstandard.ui.details.AddIdeaCommentViewModel;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsViewModel;
import dk.alririo.biideasstandard.ui.list.IdeasGroupsViewModel;
import dk.alririo.biideasstandard.ui.list.IdeasListPageViewModel;
import dk.alririo.common.di.ViewModelKey;

@Module
public abstract class IdeasViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(IdeaDetailsViewModel.class)
    public abstract ViewModel bindIdeaDetailsViewModel(IdeaDetailsViewModel ideaDetailsViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(IdeasListPageViewModel.class)
    public abstract ViewModel bindIdeasListPageViewModel(IdeasListPageViewModel ideasListPageViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(IdeasGroupsViewModel.class)
    public abstract ViewModel bindIdeasGroupsViewModel(IdeasGroupsViewModel ideasGroupsViewModel);

    @Binds
    @IntoMap
    @ViewModelKey(AddIdeaCommentViewModel.class)
    public abstract ViewModel bindAddIdeaCommentViewModel(AddIdeaCommentViewModel addIdeaCommentViewModel);

}
