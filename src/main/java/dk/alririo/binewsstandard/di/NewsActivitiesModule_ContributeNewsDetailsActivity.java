/*
 * Makes NewsDetailsActivity injectable by dagger.android. The declared subcomponent includes
 * NewsFragmentsModule. Its Factory is bound into the map of injector factories keyed by
 * NewsDetailsActivity.class.
 */
package dk.alririo.binewsstandard.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.binewsstandard.ui.details.NewsDetailsActivity;

/**
 * Binds the {@link dagger.android.AndroidInjector} factory for {@link NewsDetailsActivity}.
 */
@dagger.Module(subcomponents = NewsActivitiesModule_ContributeNewsDetailsActivity.NewsDetailsActivitySubcomponent.class)
public abstract class NewsActivitiesModule_ContributeNewsDetailsActivity {
  private NewsActivitiesModule_ContributeNewsDetailsActivity() {}

  @Subcomponent(modules = NewsFragmentsModule.class)
  public interface NewsDetailsActivitySubcomponent extends AndroidInjector<NewsDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsDetailsActivity> {}
  }

  /**
   * The map entry is the factory, not an injector, so a new subcomponent is created for each
   * injection.
   */
  @Binds
  @IntoMap
  @ClassKey(NewsDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewsDetailsActivitySubcomponent.Factory builder);
}
