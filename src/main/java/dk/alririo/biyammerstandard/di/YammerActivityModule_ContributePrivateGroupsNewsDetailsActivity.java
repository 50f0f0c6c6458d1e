/*
 * Declares the injection subcomponent for PrivateGroupsNewsDetailsActivity, scoped to the activity
 * and carrying YammerFragmentsModule. It contributes the subcomponent's factory to the
 * AndroidInjector factory map under the activity's class.
 */
package dk.alririo.biyammerstandard.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.biyammerstandard.ui.PrivateGroupsNewsDetailsActivity;
import dk.alririo.common.di.scopes.ActivityScope;

@Module(
  subcomponents = YammerActivityModule_ContributePrivateGroupsNewsDetailsActivity.PrivateGroupsNewsDetailsActivitySubcomponent.class
)
public abstract class YammerActivityModule_ContributePrivateGroupsNewsDetailsActivity {
  private YammerActivityModule_ContributePrivateGroupsNewsDetailsActivity() {}

  /**
   * The class key is the activity type, so injection is found by exact class; a subclass of the
   * activity would need its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(PrivateGroupsNewsDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrivateGroupsNewsDetailsActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = YammerFragmentsModule.class
  )
  @ActivityScope
  public interface PrivateGroupsNewsDetailsActivitySubcomponent extends AndroidInjector<PrivateGroupsNewsDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrivateGroupsNewsDetailsActivity> {}
  }
}
