/*
 * Lets Dagger inject the idea-group and list-page fragments by giving each its own subcomponent
 * within whichever activity subcomponent includes this module.
 */
package dk.alririo.biideasstandard.di;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import dk.alririo.biideasstandard.ui.list.IdeaGroupsFragment;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment;

@Module
public abstract class IdeasFragmentsModule {

    @ContributesAndroidInjector
    abstract IdeaGroupsFragment contributeIdeaGroupsFragment();

    @ContributesAndroidInjector
    abstract IdeasListPageFragment contributeIdeasListPageFragment();

}
