/*
 * Registers the link fragment in the class-keyed injector map; injecting it builds a new
 * subcomponent with no modules of its own.
 */
package dk.alririo.pandora.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.pandora.ui.link.LinkFragment;

/**
 * A {@linkplain Module} which associates {@link LinkFragment} with pre-defined {@linkplain AndroidInjector.Factory}.
 */
@Module(
    subcomponents =
        FragmentsModule_ContributeLinkFragment.LinkFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributeLinkFragment {
  /**
   * Private, so the class is never instantiated; Dagger reads only its annotations.
   */
  private FragmentsModule_ContributeLinkFragment() {}

  /**
   * Keyed by the exact fragment class, so a subclass of the link fragment finds no entry.
   */
  @Binds
  @IntoMap
  @ClassKey(LinkFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LinkFragmentSubcomponent.Factory builder);

  /** Subcomponent */
  @Subcomponent
  public interface LinkFragmentSubcomponent extends AndroidInjector<LinkFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LinkFragment> {}
  }
}
