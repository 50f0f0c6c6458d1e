/*
 * Registers AddYammerArticleSetGroupActivity for injection. A subcomponent scoped to the activity
 * and including YammerFragmentsModule is declared. Its factory is then put into the multibound
 * AndroidInjector factory map, keyed by the activity class.
 */
package dk.alririo.biyammerstandard.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.biyammerstandard.ui.add.AddYammerArticleSetGroupActivity;
import dk.alririo.common.di.scopes.ActivityScope;

@Module(
  subcomponents = YammerActivityModule_ContributeAddYammerArticleSetGroupActivity.AddYammerArticleSetGroupActivitySubcomponent.class
)
public abstract class YammerActivityModule_ContributeAddYammerArticleSetGroupActivity {
  private YammerActivityModule_ContributeAddYammerArticleSetGroupActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AddYammerArticleSetGroupActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AddYammerArticleSetGroupActivitySubcomponent.Factory builder);

  /**
   * Bindings from YammerFragmentsModule become available only inside this activity's graph, which
   * is what lets its fragments be injected.
   */
  @Subcomponent(
    modules = YammerFragmentsModule.class
  )
  @ActivityScope
  public interface AddYammerArticleSetGroupActivitySubcomponent extends AndroidInjector<AddYammerArticleSetGroupActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddYammerArticleSetGroupActivity> {}
  }
}
