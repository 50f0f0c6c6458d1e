/*
 * Makes PrivateGroupsListFragment injectable by declaring a subcomponent for it and binding that
 * subcomponent's factory into the AndroidInjector factory map under the fragment class. The map
 * belongs to whichever activity subcomponent installs YammerFragmentsModule.
 */
package dk.alririo.biyammerstandard.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListFragment;

@Module(
  subcomponents = YammerFragmentsModule_ContributePrivateGroupsListFragment.PrivateGroupsListFragmentSubcomponent.class
)
public abstract class YammerFragmentsModule_ContributePrivateGroupsListFragment {
  private YammerFragmentsModule_ContributePrivateGroupsListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PrivateGroupsListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrivateGroupsListFragmentSubcomponent.Factory builder);

  /**
   * Unlike the activity subcomponents, this one has no scope and no modules, so it draws every
   * binding from its parent activity graph.
   */
  @Subcomponent
  public interface PrivateGroupsListFragmentSubcomponent extends AndroidInjector<PrivateGroupsListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrivateGroupsListFragment> {}
  }
}
