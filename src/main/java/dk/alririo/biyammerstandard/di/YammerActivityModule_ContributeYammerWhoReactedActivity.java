/*
 * Wires YammerWhoReactedActivity for injection. It declares a subcomponent scoped to the activity
 * that includes YammerFragmentsModule, and adds that subcomponent's factory to the class-keyed
 * AndroidInjector factory map.
 */
package dk.alririo.biyammerstandard.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.biyammerstandard.ui.whoreacted.YammerWhoReactedActivity;
import dk.alririo.common.di.scopes.ActivityScope;

@Module(
  subcomponents = YammerActivityModule_ContributeYammerWhoReactedActivity.YammerWhoReactedActivitySubcomponent.class
)
public abstract class YammerActivityModule_ContributeYammerWhoReactedActivity {
  private YammerActivityModule_ContributeYammerWhoReactedActivity() {}

  @Binds
  @IntoMap
  @ClassKey(YammerWhoReactedActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      YammerWhoReactedActivitySubcomponent.Factory builder);

  @Subcomponent(
    modules = YammerFragmentsModule.class
  )
  @ActivityScope
  public interface YammerWhoReactedActivitySubcomponent extends AndroidInjector<YammerWhoReactedActivity> {
    /**
     * Building through this factory needs only the activity instance; the rest of the graph comes
     * from the parent component.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<YammerWhoReactedActivity> {}
  }
}
