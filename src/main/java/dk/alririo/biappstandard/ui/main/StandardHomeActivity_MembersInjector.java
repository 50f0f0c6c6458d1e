/*
 * Fills both injected fields of StandardHomeActivity: the dispatching injector declared in
 * MainActivity, through MainActivity_MembersInjector's static setter, and the realm provider
 * declared here. Each injectMembers call fetches a new value from each provider, so whether
 * instances share them depends on the providers' scopes. The constructor and create only store the
 * providers.
 */
package dk.alririo.biappstandard.ui.main;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import dk.alririo.biappstandard.ui.MainActivity_MembersInjector;
import dk.alririo.common.utils.RealmProvider;

import javax.inject.Provider;

public final class StandardHomeActivity_MembersInjector implements MembersInjector<StandardHomeActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<RealmProvider> realmProvider;

  public StandardHomeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<RealmProvider> realmProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.realmProvider = realmProvider;
  }

  public static MembersInjector<StandardHomeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<RealmProvider> realmProvider) {
    return new StandardHomeActivity_MembersInjector(dispatchingAndroidInjectorProvider, realmProvider);
  }

  @Override
  public void injectMembers(StandardHomeActivity instance) {
    // The parent's setter is reused for the inherited field. The order of the two writes has no
    // effect, since neither setter reads the other field.
    MainActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectRealmProvider(instance, realmProvider.get());
  }

  public static void injectRealmProvider(StandardHomeActivity instance,
      RealmProvider realmProvider) {
    // The field is written directly, which works because realmProvider is public in
    // StandardHomeActivity.
    instance.realmProvider = realmProvider;
  }
}
