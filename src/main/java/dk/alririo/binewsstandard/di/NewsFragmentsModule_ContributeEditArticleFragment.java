/*
 * Registers the injector for EditArticleFragment. A module-less subcomponent is declared here, and
 * its Factory is bound into the class-keyed map. The fragment's dependencies therefore come from
 * the enclosing activity's graph.
 */
package dk.alririo.binewsstandard.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.binewsstandard.ui.editArticle.EditArticleFragment;

/**
 * Binds the {@link dagger.android.AndroidInjector} factory for {@link EditArticleFragment}.
 */
@dagger.Module(subcomponents = NewsFragmentsModule_ContributeEditArticleFragment.EditArticleFragmentSubcomponent.class)
public abstract class NewsFragmentsModule_ContributeEditArticleFragment {
  private NewsFragmentsModule_ContributeEditArticleFragment() {}

  @Subcomponent
  public interface EditArticleFragmentSubcomponent extends AndroidInjector<EditArticleFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditArticleFragment> {}
  }

  /**
   * Binds the Factory interface as the map value, and a subcomponent is created from it each time
   * the fragment is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(EditArticleFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditArticleFragmentSubcomponent.Factory builder);
}
