/*
 * Registers the injector factory for EditArticleWithContentStep2Fragment. The subcomponent has no
 * modules of its own, so it resolves the fragment's members from the graph of the activity
 * subcomponent that installs NewsFragmentsModule. The Factory goes into the class-keyed map for
 * lookup.
 */
package dk.alririo.binewsstandard.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentStep2Fragment;

/**
 * Binds the {@link dagger.android.AndroidInjector} factory for {@link EditArticleWithContentStep2Fragment}.
 */
@dagger.Module(subcomponents = NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment.EditArticleWithContentStep2FragmentSubcomponent.class)
public abstract class NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment {
  private NewsFragmentsModule_ContributeEditArticleWithContentStep2Fragment() {}

  @Subcomponent
  public interface EditArticleWithContentStep2FragmentSubcomponent extends AndroidInjector<EditArticleWithContentStep2Fragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditArticleWithContentStep2Fragment> {}
  }

  /**
   * The factory is the map value, and a subcomponent is created from it for each injection
   * request.
   */
  @Binds
  @IntoMap
  @ClassKey(EditArticleWithContentStep2Fragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditArticleWithContentStep2FragmentSubcomponent.Factory builder);
}
