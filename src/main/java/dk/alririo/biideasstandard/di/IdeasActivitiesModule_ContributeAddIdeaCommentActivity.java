package dk.alririo.biideasstandard.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.biideasstandard.ui.details.AddIdeaCommentActivity;

/**
 * Registers the injector factory for AddIdeaCommentActivity in Dagger's class-keyed injector map.
 * The activity's subcomponent includes IdeasFragmentsModule, so the fragments it hosts can also be
 * injected.
 */
@Module(subcomponents = IdeasActivitiesModule_ContributeAddIdeaCommentActivity.AddIdeaCommentActivitySubcomponent.class)
public abstract class IdeasActivitiesModule_ContributeAddIdeaCommentActivity {
   private IdeasActivitiesModule_ContributeAddIdeaCommentActivity() {}

    @Binds
    @IntoMap
    @ClassKey(AddIdeaCommentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddIdeaCommentActivitySubcomponent.Factory builder);

    @Subcomponent(
        modules = {
                IdeasFragmentsModule.class
        }
    )
    public interface AddIdeaCommentActivitySubcomponent extends AndroidInjector<AddIdeaCommentActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<AddIdeaCommentActivity> {}
    }
}
