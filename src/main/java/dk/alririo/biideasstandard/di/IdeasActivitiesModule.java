/*
 * Declares the idea activities that Dagger can inject. Each method makes Dagger create an
 * activity-scoped subcomponent for that activity.
 */
package dk.alririo.biideasstandard.di;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import dk.alririo.biideasstandard.ui.add.AddIdeaActivity;
import dk.alririo.biideasstandard.ui.details.AddIdeaCommentActivity;
import dk.alririo.biideasstandard.ui.details.CampaignIdeaDetailsActivity;
import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity;

@Module
public abstract class IdeasActivitiesModule {

    /**
     * Each of the four activities uses IdeasFragmentsModule, so the list and group fragments can
     * be injected inside any of them.
     */
    @ContributesAndroidInjector(modules = IdeasFragmentsModule.class)
    public abstract AddIdeaActivity contributeAddIdeaActivity();

    @ContributesAndroidInjector(modules = IdeasFragmentsModule.class)
    public abstract IdeaDetailsActivity contributeIdeaDetailsActivity();

    @ContributesAndroidInjector(modules = IdeasFragmentsModule.class)
    public abstract AddIdeaCommentActivity contributeAddIdeaCommentActivity();

    @ContributesAndroidInjector(modules = IdeasFragmentsModule.class)
    public abstract CampaignIdeaDetailsActivity contributeCampaignIdeaDetailsActivity();

}
