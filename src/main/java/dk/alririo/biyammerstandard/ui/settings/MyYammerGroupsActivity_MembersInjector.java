/*
 * Dagger members injector for MyYammerGroupsActivity: injectMembers first sets the base
 * MainActivity's dispatchingAndroidInjector through MainActivity_MembersInjector, then
 * viewModelFactory. Both providers are asked for a value on each injection.
 */
package dk.alririo.biyammerstandard.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import dk.alririo.biappstandard.ui.MainActivity_MembersInjector;

import javax.inject.Provider;

public final class MyYammerGroupsActivity_MembersInjector
    implements MembersInjector<MyYammerGroupsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MyYammerGroupsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyYammerGroupsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MyYammerGroupsActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MyYammerGroupsActivity instance) {
    // The superclass field is injected before the subclass one, in class hierarchy order.
    MainActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the protected field directly, which works only because this class sits in the
   * activity's package; moving either class breaks the assignment.
   */
  public static void injectViewModelFactory(
      MyYammerGroupsActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
