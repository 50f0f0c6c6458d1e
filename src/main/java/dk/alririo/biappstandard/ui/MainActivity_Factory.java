/*
 * Builds a MainActivity by plain construction and then assigns its dispatching injector field
 * through the members-injector's static setter. The constructor and create only store the
 * provider, so nothing is fetched until get is called.
 */
package dk.alririo.biappstandard.ui;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivity_Factory implements Factory<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public MainActivity_Factory(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  @Override
  public MainActivity get() {
    MainActivity instance = newInstance();
    // Each get call asks the provider again, so whether instances share one injector depends on
    // how the provider is scoped.
    MainActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    return instance;
  }

  public static MainActivity_Factory create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new MainActivity_Factory(dispatchingAndroidInjectorProvider);
  }

  public static MainActivity newInstance() {
    return new MainActivity();
  }
}
