/*
 * Registers the injector for EditArticleWithContentActivity. The module lists a subcomponent that
 * brings in NewsFragmentsModule. The subcomponent's Factory is put into the class-keyed factory
 * map, so a dagger.android injector looking up this activity class creates the subcomponent and
 * injects the activity.
 */
package dk.alririo.binewsstandard.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentActivity;

/**
 * Binds the {@link dagger.android.AndroidInjector} factory for {@link EditArticleWithContentActivity}.
 */
@dagger.Module(subcomponents = NewsActivitiesModule_ContributeEditArticleWithContentActivity.EditArticleWithContentActivitySubcomponent.class)
public abstract class NewsActivitiesModule_ContributeEditArticleWithContentActivity {
  private NewsActivitiesModule_ContributeEditArticleWithContentActivity() {}

  @Subcomponent(modules = NewsFragmentsModule.class)
  public interface EditArticleWithContentActivitySubcomponent extends AndroidInjector<EditArticleWithContentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditArticleWithContentActivity> {}
  }

  /**
   * ClassKey must match the activity's runtime class exactly, since the map lookup is by that
   * class.
   */
  @Binds
  @IntoMap
  @ClassKey(EditArticleWithContentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EditArticleWithContentActivitySubcomponent.Factory builder);
}
