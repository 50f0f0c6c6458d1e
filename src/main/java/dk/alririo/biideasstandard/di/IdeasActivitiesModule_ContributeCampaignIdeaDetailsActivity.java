package dk.alririo.biideasstandard.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.biideasstandard.ui.details.CampaignIdeaDetailsActivity;

/**
 * Registers the injector for CampaignIdeaDetailsActivity in Dagger's class-keyed map of injector
 * factories. When the activity is injected, its factory creates a subcomponent that also carries
 * IdeasFragmentsModule for the fragments it hosts.
 */
@Module(subcomponents = IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity.CampaignIdeaDetailsActivitySubcomponent.class)
public abstract class IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity {
   private IdeasActivitiesModule_ContributeCampaignIdeaDetailsActivity() {}

    /**
     * Under this key Dagger returns the Factory declared below. A missing or duplicate key would
     * break injection of the activity.
     */
    @Binds
    @IntoMap
    @ClassKey(CampaignIdeaDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CampaignIdeaDetailsActivitySubcomponent.Factory builder);

    @Subcomponent(
        modules = {
                IdeasFragmentsModule.class
        }
    )
    public interface CampaignIdeaDetailsActivitySubcomponent extends AndroidInjector<CampaignIdeaDetailsActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<CampaignIdeaDetailsActivity> {}
    }
}
