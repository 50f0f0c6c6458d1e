/*
 * Registers WhoReactedListActivity with dagger.android by installing a subcomponent and placing
 * its factory in the injector-factory map under the activity's class, so injecting that activity
 * uses this factory to build the subcomponent.
 */
package dk.alririo.bireactionstandardutils.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListActivity;

@Module(subcomponents =
        {
                ReactionUtilsActivitiesModule_ContributeWhoReactedListActivity.WhoReactedListActivitySubcomponent.class
        })
public abstract class ReactionUtilsActivitiesModule_ContributeWhoReactedListActivity {
    private ReactionUtilsActivitiesModule_ContributeWhoReactedListActivity() {
    }

    // @ClassKey makes WhoReactedListActivity.class the map key, so Dagger rejects a second binding
    // with the same key.
    @Binds
    @IntoMap
    @ClassKey(WhoReactedListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            WhoReactedListActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface WhoReactedListActivitySubcomponent
            extends AndroidInjector<WhoReactedListActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WhoReactedListActivity> {
        }
    }
}
