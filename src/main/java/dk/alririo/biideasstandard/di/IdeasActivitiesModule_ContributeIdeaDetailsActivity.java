package dk.alririo.biideasstandard.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.biideasstandard.ui.details.IdeaDetailsActivity;

/**
 * Makes IdeaDetailsActivity injectable. Its subcomponent factory is put into Dagger's injector map
 * under the activity class, and the subcomponent pulls in IdeasFragmentsModule so the fragments
 * shown in the activity can be injected too.
 */
@Module(subcomponents = IdeasActivitiesModule_ContributeIdeaDetailsActivity.IdeaDetailsActivitySubcomponent.class)
public abstract class IdeasActivitiesModule_ContributeIdeaDetailsActivity {
   private IdeasActivitiesModule_ContributeIdeaDetailsActivity() {}

    @Binds
    @IntoMap
    @ClassKey(IdeaDetailsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IdeaDetailsActivitySubcomponent.Factory builder);

    @Subcomponent(
        modules = {
                IdeasFragmentsModule.class
        }
    )
    public interface IdeaDetailsActivitySubcomponent extends AndroidInjector<IdeaDetailsActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<IdeaDetailsActivity> {}
    }
}
