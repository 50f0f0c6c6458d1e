/*
 * Lists two injectable fragments; each activity subcomponent installs this module, so these
 * fragment injectors exist only within an activity's graph.
 */
package dk.alririo.biyammerstandard.di;

import dagger.android.ContributesAndroidInjector;

import dk.alririo.biyammerstandard.ui.YammerArticleCategoryFragment;
import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListFragment;

@dagger.Module
public abstract class YammerFragmentsModule {

    @ContributesAndroidInjector
    abstract PrivateGroupsListFragment contributePrivateGroupsListFragment();

    @ContributesAndroidInjector()
    abstract YammerArticleCategoryFragment contributeYammerArticleCategoryFragment();

}
