/*
 * Registers the training fragment for injection: its class keys a subcomponent factory in the
 * injector map, and each injection builds a new subcomponent.
 */
package dk.alririo.pandora.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.pandora.ui.link.TrainingFragment;

/**
 * A {@linkplain Module} which associates {@link TrainingFragment} with pre-defined {@linkplain AndroidInjector.Factory}.
 */
@Module(
    subcomponents =
        FragmentsModule_ContributeTrainingFragment.TrainingFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributeTrainingFragment {
  private FragmentsModule_ContributeTrainingFragment() {}

  /**
   * The fragment's runtime class must match this key exactly for lookup to succeed.
   */
  @Binds
  @IntoMap
  @ClassKey(TrainingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrainingFragmentSubcomponent.Factory builder);

  /** Subcomponent */
  @Subcomponent
  public interface TrainingFragmentSubcomponent extends AndroidInjector<TrainingFragment> {
    /**
     * Neither scope nor modules appear on the subcomponent, so all bindings come from above.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TrainingFragment> {}
  }
}
