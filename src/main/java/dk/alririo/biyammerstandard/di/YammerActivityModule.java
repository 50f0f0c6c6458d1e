/*
 * Declares the activities that dagger.android can inject. Each @ContributesAndroidInjector method
 * stands for its own subcomponent, tied to that activity class in the map of AndroidInjector
 * factories. Every one of these subcomponents carries ActivityScope and installs
 * YammerFragmentsModule, so fragments hosted by the activity can also be injected from the
 * activity's graph. Adding an activity here is what lets its injection call find a factory;
 * without an entry the lookup for that class fails at runtime.
 */
package dk.alririo.biyammerstandard.di;

import dagger.android.ContributesAndroidInjector;

import dk.alririo.biyammerstandard.ui.PrivateGroupsNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.YammerNewsDetailsActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleActivity;
import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupActivity;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.settings.SearchYammerGroupsActivity;
import dk.alririo.biyammerstandard.ui.whoreacted.YammerWhoReactedActivity;
import dk.alririo.common.di.scopes.ActivityScope;

@dagger.Module
public abstract class YammerActivityModule {

    /**
     * Bindings marked ActivityScope are created once per activity subcomponent, which means once
     * per injected activity instance.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = YammerFragmentsModule.class)
    public abstract SearchYammerGroupsActivity contributeSearchYammerGroupsActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = YammerFragmentsModule.class)
    public abstract MyYammerGroupsActivity contributeMyYammerGroupsActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = YammerFragmentsModule.class)
    public abstract AddYammerArticleActivity contributeAddYammerArticleActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = YammerFragmentsModule.class)
    public abstract AddYammerArticleSetGroupActivity contributeAddYammerArticleSetGroupActivity();


    @ActivityScope
    @ContributesAndroidInjector(modules = YammerFragmentsModule.class)
    public abstract PrivateGroupsNewsDetailsActivity contributePrivateGroupsNewsDetailsActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = YammerFragmentsModule.class)
    public abstract YammerNewsDetailsActivity contributeYammerNewsDetailsActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = YammerFragmentsModule.class)
    public abstract YammerWhoReactedActivity contributeYammerWhoReactedActivity();

}
