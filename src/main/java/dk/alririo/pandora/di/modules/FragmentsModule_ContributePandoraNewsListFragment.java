/*
 * Gives the news list fragment a subcomponent factory in the injector map, so each injection of
 * that fragment creates a new unscoped subcomponent drawing on its parent's bindings.
 */
package dk.alririo.pandora.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.pandora.ui.articles.PandoraNewsListFragment;

/**
 * A {@linkplain Module} which associates {@link PandoraNewsListFragment} with pre-defined {@linkplain AndroidInjector.Factory}.
 */
@Module(
    subcomponents =
        FragmentsModule_ContributePandoraNewsListFragment.PandoraNewsListFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributePandoraNewsListFragment {
  private FragmentsModule_ContributePandoraNewsListFragment() {}

  /**
   * The factory is bound under the wildcard type the map holds; a duplicate key for this fragment
   * class fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(PandoraNewsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PandoraNewsListFragmentSubcomponent.Factory builder);

  /** Subcomponent */
  @Subcomponent
  public interface PandoraNewsListFragmentSubcomponent extends AndroidInjector<PandoraNewsListFragment> {
    /**
     * Created fresh per injection.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PandoraNewsListFragment> {}
  }
}
