/*
 * Lets SearchYammerGroupsActivity be injected. An ActivityScope subcomponent with
 * YammerFragmentsModule is declared, and its factory is entered into the AndroidInjector factory
 * map under the activity's class key.
 */
package dk.alririo.biyammerstandard.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.biyammerstandard.ui.settings.SearchYammerGroupsActivity;
import dk.alririo.common.di.scopes.ActivityScope;

@Module(
  subcomponents = YammerActivityModule_ContributeSearchYammerGroupsActivity.SearchYammerGroupsActivitySubcomponent.class
)
public abstract class YammerActivityModule_ContributeSearchYammerGroupsActivity {
  private YammerActivityModule_ContributeSearchYammerGroupsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SearchYammerGroupsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchYammerGroupsActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = YammerFragmentsModule.class
  )
  @ActivityScope
  public interface SearchYammerGroupsActivitySubcomponent extends AndroidInjector<SearchYammerGroupsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchYammerGroupsActivity> {}
  }
}
