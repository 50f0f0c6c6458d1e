/*
 * Registers YammerNewsDetailsActivity with dagger.android. The activity-scoped subcomponent
 * installs YammerFragmentsModule. Its factory is bound into the AndroidInjector factory map, keyed
 * by the activity class.
 */
package dk.alririo.biyammerstandard.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.biyammerstandard.ui.YammerNewsDetailsActivity;
import dk.alririo.common.di.scopes.ActivityScope;

@Module(
  subcomponents = YammerActivityModule_ContributeYammerNewsDetailsActivity.YammerNewsDetailsActivitySubcomponent.class
)
public abstract class YammerActivityModule_ContributeYammerNewsDetailsActivity {
  private YammerActivityModule_ContributeYammerNewsDetailsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(YammerNewsDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      YammerNewsDetailsActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = YammerFragmentsModule.class
  )
  @ActivityScope
  public interface YammerNewsDetailsActivitySubcomponent extends AndroidInjector<YammerNewsDetailsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<YammerNewsDetailsActivity> {}
  }
}
