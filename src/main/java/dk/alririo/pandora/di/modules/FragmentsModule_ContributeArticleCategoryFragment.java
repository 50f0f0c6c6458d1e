/*
 * Maps the article category fragment class to a subcomponent factory, so each injection of that
 * fragment builds a new subcomponent that inherits its parent's bindings.
 */
package dk.alririo.pandora.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.pandora.ui.articles.ArticleCategoryFragment;

/**
 * A {@linkplain Module} which associates {@link ArticleCategoryFragment} with pre-defined {@linkplain AndroidInjector.Factory}.
 */
@Module(
    subcomponents =
        FragmentsModule_ContributeArticleCategoryFragment.ArticleCategoryFragmentSubcomponent.class)
public abstract class FragmentsModule_ContributeArticleCategoryFragment {
  private FragmentsModule_ContributeArticleCategoryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ArticleCategoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ArticleCategoryFragmentSubcomponent.Factory builder);

  /** Subcomponent */
  @Subcomponent
  public interface ArticleCategoryFragmentSubcomponent extends AndroidInjector<ArticleCategoryFragment> {
    /**
     * The subcomponent this factory creates declares no modules or scope, so every binding comes
     * from enclosing components.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ArticleCategoryFragment> {}
  }
}
