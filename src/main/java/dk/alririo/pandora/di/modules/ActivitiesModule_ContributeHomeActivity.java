/*
 * Adds the home activity's subcomponent factory to the class-keyed injector map, so injecting a
 * home activity builds a new activity-scoped subcomponent carrying FragmentsModule.
 */
package dk.alririo.pandora.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.common.di.scopes.ActivityScope;
import dk.alririo.pandora.ui.main.HomeActivity;

/**
 * A {@linkplain dagger.Module} which associates {@link HomeActivity} with pre-defined {@linkplain AndroidInjector.Factory}.
 */
@Module(
    subcomponents =
        ActivitiesModule_ContributeHomeActivity.HomeActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeHomeActivity {
  /**
   * Private constructor: the class only carries annotations for Dagger and is never instantiated.
   */
  private ActivitiesModule_ContributeHomeActivity() {}

  /**
   * A second map entry keyed by HomeActivity anywhere in the graph would fail the build as a
   * duplicate key.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeActivitySubcomponent.Factory builder);

  /** Subcomponent */
  @ActivityScope
  @Subcomponent(modules = FragmentsModule.class)
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HomeActivity> {}
  }
}
