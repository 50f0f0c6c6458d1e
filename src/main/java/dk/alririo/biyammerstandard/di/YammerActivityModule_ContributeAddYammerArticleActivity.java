/*
 * Connects AddYammerArticleActivity to dagger.android by declaring an activity-scoped subcomponent
 * with YammerFragmentsModule. The subcomponent's factory goes into the AndroidInjector factory map
 * under the activity's class key, where the injector looks it up.
 */
package dk.alririo.biyammerstandard.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.biyammerstandard.ui.add.AddYammerArticleActivity;
import dk.alririo.common.di.scopes.ActivityScope;

@Module(
  subcomponents = YammerActivityModule_ContributeAddYammerArticleActivity.AddYammerArticleActivitySubcomponent.class
)
public abstract class YammerActivityModule_ContributeAddYammerArticleActivity {
  private YammerActivityModule_ContributeAddYammerArticleActivity() {}

  /**
   * Exposes the factory as a map value. A second binding under the same class key would be a
   * duplicate-key error in the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(AddYammerArticleActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddYammerArticleActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = YammerFragmentsModule.class
  )
  @ActivityScope
  public interface AddYammerArticleActivitySubcomponent extends AndroidInjector<AddYammerArticleActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddYammerArticleActivity> {}
  }
}
