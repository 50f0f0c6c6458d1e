/*
 * Adds the injector for AddIdeaActivity to Dagger's activity injector map. The subcomponent
 * factory is registered under the activity's class, so injecting that activity builds a
 * subcomponent with the fragment bindings.
 */
package dk.alririo.biideasstandard.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.biideasstandard.ui.add.AddIdeaActivity;

@Module(subcomponents = IdeasActivitiesModule_ContributeAddIdeaActivity.AddIdeaActivitySubcomponent.class)
public abstract class IdeasActivitiesModule_ContributeAddIdeaActivity {
   /**
    * A private constructor means the module is never instantiated; Dagger only reads its
    * declarations.
    */
   private IdeasActivitiesModule_ContributeAddIdeaActivity() {}

    /**
     * This map entry is how AddIdeaActivity finds its injector factory at runtime; without it,
     * injecting the activity would fail.
     */
    @Binds
    @IntoMap
    @ClassKey(AddIdeaActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddIdeaActivitySubcomponent.Factory builder);

    @Subcomponent(
        modules = {
                IdeasFragmentsModule.class
        }
    )
    public interface AddIdeaActivitySubcomponent extends AndroidInjector<AddIdeaActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<AddIdeaActivity> {}
    }
}
