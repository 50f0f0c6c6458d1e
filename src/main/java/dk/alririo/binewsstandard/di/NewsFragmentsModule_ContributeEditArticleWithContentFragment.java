/*
 * Makes EditArticleWithContentFragment injectable through dagger.android. The module declares a
 * subcomponent with no modules and binds that subcomponent's Factory into the map of injector
 * factories. Every dependency the fragment needs must therefore come from its parent component.
 */
package dk.alririo.binewsstandard.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentFragment;

/**
 * Binds the {@link dagger.android.AndroidInjector} factory for {@link EditArticleWithContentFragment}.
 */
@dagger.Module(subcomponents = NewsFragmentsModule_ContributeEditArticleWithContentFragment.EditArticleWithContentFragmentSubcomponent.class)
public abstract class NewsFragmentsModule_ContributeEditArticleWithContentFragment {
  private NewsFragmentsModule_ContributeEditArticleWithContentFragment() {}

  @Subcomponent
  public interface EditArticleWithContentFragmentSubcomponent extends AndroidInjector<EditArticleWithContentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditArticleWithContentFragment> {}
  }

  /**
   * The lookup matches on the fragment's runtime class, so the key names this exact type.
   */
  @Binds
  @IntoMap
  @ClassKey(EditArticleWithContentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditArticleWithContentFragmentSubcomponent.Factory builder);
}
