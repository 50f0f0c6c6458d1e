/*
 * Provides the injector for NewsDetailsWithContentActivity. A subcomponent carrying
 * NewsFragmentsModule is attached to this module. Its Factory is placed into the class-keyed map,
 * where the dagger.android lookup for this activity class finds it.
 */
package dk.alririo.binewsstandard.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.binewsstandard.ui.details.NewsDetailsWithContentActivity;

/**
 * Binds the {@link dagger.android.AndroidInjector} factory for {@link NewsDetailsWithContentActivity}.
 */
@dagger.Module(subcomponents = NewsActivitiesModule_ContributeNewsDetailsWithContentActivity.NewsDetailsWithContentActivitySubcomponent.class)
public abstract class NewsActivitiesModule_ContributeNewsDetailsWithContentActivity {
  private NewsActivitiesModule_ContributeNewsDetailsWithContentActivity() {}

  @Subcomponent(modules = NewsFragmentsModule.class)
  public interface NewsDetailsWithContentActivitySubcomponent extends AndroidInjector<NewsDetailsWithContentActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsDetailsWithContentActivity> {}
  }

  /**
   * A second binding under the same class key in this map would make the graph fail to build, so
   * each activity has exactly one such method.
   */
  @Binds
  @IntoMap
  @ClassKey(NewsDetailsWithContentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewsDetailsWithContentActivitySubcomponent.Factory builder);
}
