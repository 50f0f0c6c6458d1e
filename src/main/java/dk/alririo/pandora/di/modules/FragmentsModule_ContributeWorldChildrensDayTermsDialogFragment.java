/*
 * Registers the terms dialog fragment in the class-keyed injector map, so each injection creates a
 * new subcomponent with no modules or scope of its own.
 */
package dk.alririo.pandora.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.pandora.ui.ideas.WorldChildrensDayTermsDialogFragment;

/**
 * A {@linkplain Module} which associates {@link WorldChildrensDayTermsDialogFragment} with pre-defined {@linkplain AndroidInjector.Factory}.
 */
@Module(
    subcomponents =
        FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment.WorldChildrensDayTermsDialogFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment {
  private FragmentsModule_ContributeWorldChildrensDayTermsDialogFragment() {}

  /**
   * A dialog fragment uses the same class-keyed lookup as any other fragment; a duplicate key for
   * this class in one graph fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(WorldChildrensDayTermsDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WorldChildrensDayTermsDialogFragmentSubcomponent.Factory builder);

  /** Subcomponent */
  @Subcomponent
  public interface WorldChildrensDayTermsDialogFragmentSubcomponent extends AndroidInjector<WorldChildrensDayTermsDialogFragment> {
    /**
     * Each create call returns a separate subcomponent.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WorldChildrensDayTermsDialogFragment> {}
  }
}
