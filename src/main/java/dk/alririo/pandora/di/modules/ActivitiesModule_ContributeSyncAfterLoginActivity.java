/*
 * Registers the shared library's sync-after-login activity in this app's injector map, giving each
 * injected instance its own activity-scoped subcomponent that includes FragmentsModule.
 */
package dk.alririo.pandora.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.common.di.scopes.ActivityScope;

/**
 * A {@linkplain dagger.Module} which associates {@link SyncAfterLoginActivity} with pre-defined {@linkplain AndroidInjector.Factory}.
 */
@Module(
    subcomponents =
        ActivitiesModule_ContributeSyncAfterLoginActivity.SyncAfterLoginActivitySubcomponent.class)
public abstract class ActivitiesModule_ContributeSyncAfterLoginActivity {
  /**
   * Blocks instantiation; Dagger reads only the annotations.
   */
  private ActivitiesModule_ContributeSyncAfterLoginActivity() {}

  /**
   * The map entry is keyed by this activity class, so the injector finds the factory from the
   * activity's runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(SyncAfterLoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SyncAfterLoginActivitySubcomponent.Factory builder);

  /** Subcomponent */
  @ActivityScope
  @Subcomponent(modules = FragmentsModule.class)
  public interface SyncAfterLoginActivitySubcomponent extends AndroidInjector<SyncAfterLoginActivity> {
    /**
     * Factory type Dagger implements to create the subcomponent.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SyncAfterLoginActivity> {}
  }
}
