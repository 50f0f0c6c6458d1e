/*
 * Keys the idea details activity class to a subcomponent factory in the injector map, so each
 * injection of that activity builds a new activity-scoped subcomponent that includes
 * FragmentsModule.
 */
package dk.alririo.pandora.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.common.di.scopes.ActivityScope;
import dk.alririo.pandora.ui.ideas.WorldChildrensDayIdeaDetailsActivity;

/**
 * A {@linkplain dagger.Module} which associates {@link WorldChildrensDayIdeaDetailsActivity} with pre-defined {@linkplain AndroidInjector.Factory}.
 */
@Module(
    subcomponents =
        ActivitiesModule_ContributeWorldChildrensDayIdeaDetailsActivity.WorldChildrensDayIdeaDetailsActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeWorldChildrensDayIdeaDetailsActivity {
  private ActivitiesModule_ContributeWorldChildrensDayIdeaDetailsActivity() {}

  /**
   * Keying by the same class twice in one graph fails the build with a duplicate map key.
   */
  @Binds
  @IntoMap
  @ClassKey(WorldChildrensDayIdeaDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WorldChildrensDayIdeaDetailsActivitySubcomponent.Factory builder);

  /** Subcomponent */
  @ActivityScope
  @Subcomponent(modules = FragmentsModule.class)
  public interface WorldChildrensDayIdeaDetailsActivitySubcomponent extends AndroidInjector<WorldChildrensDayIdeaDetailsActivity> {
    /**
     * The parent graph supplies this factory; each create call yields a separate subcomponent and
     * separate activity-scoped objects.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WorldChildrensDayIdeaDetailsActivity> {}
  }
}
