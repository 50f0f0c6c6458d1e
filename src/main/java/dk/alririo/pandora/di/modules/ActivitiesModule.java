/*
 * Registers five activities for field injection, giving each its own activity-scoped subcomponent
 * and choosing which fragment module that subcomponent includes.
 */
package dk.alririo.pandora.di.modules;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.binewsstandard.di.NewsFragmentsModule;
import dk.alririo.common.di.scopes.ActivityScope;
import dk.alririo.pandora.ui.articles.PandoraNewsDetailsActivity;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayAddIdeaActivity;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayIdeaDetailsActivity;
import dk.alririo.pandora.ui.main.HomeActivity;

@Module
public abstract class ActivitiesModule {
    // region Injectors
    @ActivityScope
    @ContributesAndroidInjector(modules = FragmentsModule.class)
    public abstract HomeActivity contributeHomeActivity();

    /**
     * The news details activity takes the news library's fragment module instead of
     * FragmentsModule, so its subcomponent holds that module's fragment injectors.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = NewsFragmentsModule.class)
    public abstract PandoraNewsDetailsActivity contributePandoraNewsDetailsActivity();

    /**
     * The sync-after-login activity lives in a shared library; registering it here lets this app's
     * graph inject it.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = FragmentsModule.class)
    public abstract SyncAfterLoginActivity contributeSyncAfterLoginActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = FragmentsModule.class)
    public abstract WorldChildrensDayAddIdeaActivity contributeWorldChildrensDayAddIdeaActivity();

    @ActivityScope
    @ContributesAndroidInjector(modules = FragmentsModule.class)
    public abstract WorldChildrensDayIdeaDetailsActivity contributeWorldChildrensDayIdeaDetailsActivity();
    //endregion

}
