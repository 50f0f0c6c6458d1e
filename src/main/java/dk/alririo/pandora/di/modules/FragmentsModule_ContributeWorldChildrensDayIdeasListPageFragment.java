/*
 * Adds the ideas list page fragment to the class-keyed injector map, so injecting an instance
 * creates a fresh subcomponent that resolves everything from the activity or root graph above it.
 */
package dk.alririo.pandora.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.pandora.ui.ideas.WorldChildrensDayIdeasListPageFragment;

/**
 * A {@linkplain Module} which associates {@link WorldChildrensDayIdeasListPageFragment} with pre-defined {@linkplain AndroidInjector.Factory}.
 */
@Module(
    subcomponents =
        FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment.WorldChildrensDayIdeasListPageFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment {
  /**
   * Blocks instantiation; Dagger uses only the annotations.
   */
  private FragmentsModule_ContributeWorldChildrensDayIdeasListPageFragment() {}

  @Binds
  @IntoMap
  @ClassKey(WorldChildrensDayIdeasListPageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WorldChildrensDayIdeasListPageFragmentSubcomponent.Factory builder);

  /** Subcomponent */
  @Subcomponent
  public interface WorldChildrensDayIdeasListPageFragmentSubcomponent extends AndroidInjector<WorldChildrensDayIdeasListPageFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<WorldChildrensDayIdeasListPageFragment> {}
  }
}
