/*
 * Makes MyYammerGroupsActivity injectable by declaring an ActivityScope subcomponent that installs
 * YammerFragmentsModule. It also binds that subcomponent's factory into the class-keyed map of
 * AndroidInjector factories.
 */
package dk.alririo.biyammerstandard.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsActivity;
import dk.alririo.common.di.scopes.ActivityScope;

@Module(
  subcomponents = YammerActivityModule_ContributeMyYammerGroupsActivity.MyYammerGroupsActivitySubcomponent.class
)
public abstract class YammerActivityModule_ContributeMyYammerGroupsActivity {
  private YammerActivityModule_ContributeMyYammerGroupsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MyYammerGroupsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyYammerGroupsActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = YammerFragmentsModule.class
  )
  @ActivityScope
  public interface MyYammerGroupsActivitySubcomponent extends AndroidInjector<MyYammerGroupsActivity> {
    /**
     * The factory receives the activity instance and builds the subcomponent that performs its
     * member injection.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyYammerGroupsActivity> {}
  }
}
