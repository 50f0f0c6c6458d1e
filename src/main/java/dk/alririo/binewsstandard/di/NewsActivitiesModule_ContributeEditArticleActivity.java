/*
 * Registers an AndroidInjector factory for EditArticleActivity. The subcomponent is declared on
 * the module and installs NewsFragmentsModule. Its Factory is bound into the class-keyed map of
 * injector factories, where a dagger.android injector finds it by EditArticleActivity.class.
 */
package dk.alririo.binewsstandard.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.binewsstandard.ui.editArticle.EditArticleActivity;

/**
 * Binds the {@link dagger.android.AndroidInjector} factory for {@link EditArticleActivity}.
 */
@dagger.Module(subcomponents = NewsActivitiesModule_ContributeEditArticleActivity.EditArticleActivitySubcomponent.class)
public abstract class NewsActivitiesModule_ContributeEditArticleActivity {
  private NewsActivitiesModule_ContributeEditArticleActivity() {}

  @Subcomponent(modules = NewsFragmentsModule.class)
  public interface EditArticleActivitySubcomponent extends AndroidInjector<EditArticleActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditArticleActivity> {}
  }

  /**
   * Binds, not provides: the subcomponent Factory instance itself becomes the map value under the
   * activity's class key.
   */
  @Binds
  @IntoMap
  @ClassKey(EditArticleActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditArticleActivitySubcomponent.Factory builder);
}
