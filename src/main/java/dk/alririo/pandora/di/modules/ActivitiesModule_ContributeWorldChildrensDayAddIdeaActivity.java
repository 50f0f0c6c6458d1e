/*
 * Wires the add-idea activity into the class-keyed injector map; injecting it creates a fresh
 * activity-scoped subcomponent with FragmentsModule, so that module's fragment injectors sit under
 * it.
 */
package dk.alririo.pandora.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.common.di.scopes.ActivityScope;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayAddIdeaActivity;

/**
 * A {@linkplain dagger.Module} which associates {@link WorldChildrensDayAddIdeaActivity} with pre-defined {@linkplain AndroidInjector.Factory}.
 */
@Module(
    subcomponents =
        ActivitiesModule_ContributeWorldChildrensDayAddIdeaActivity.WorldChildrensDayAddIdeaActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeWorldChildrensDayAddIdeaActivity {
  private ActivitiesModule_ContributeWorldChildrensDayAddIdeaActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WorldChildrensDayAddIdeaActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WorldChildrensDayAddIdeaActivitySubcomponent.Factory builder);

  /** Subcomponent */
  @ActivityScope
  @Subcomponent(modules = FragmentsModule.class)
  public interface WorldChildrensDayAddIdeaActivitySubcomponent extends AndroidInjector<WorldChildrensDayAddIdeaActivity> {
    /**
     * Activity-scoped bindings live only as long as one subcomponent from this factory.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WorldChildrensDayAddIdeaActivity> {}
  }
}
