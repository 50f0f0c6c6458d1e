/*
 * Dagger factory that yields the RealmProvider by calling RealmProviderModule.realmProvider() on
 * the module it was created with.
 */
package dk.alririo.pandora.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dk.alririo.common.utils.RealmProvider;

public final class RealmProviderModule_RealmProviderFactory
    implements Factory<RealmProvider> {
  private final RealmProviderModule module;

  public RealmProviderModule_RealmProviderFactory(RealmProviderModule module) {
    this.module = module;
  }

  @Override
  public RealmProvider get() {
    return realmProvider(module);
  }

  public static RealmProviderModule_RealmProviderFactory create(RealmProviderModule module) {
    return new RealmProviderModule_RealmProviderFactory(module);
  }

  public static RealmProvider realmProvider(RealmProviderModule instance) {
    // checkNotNullFromProvides throws when the @Provides method returns null, so callers never
    // receive a null provider.
    return Preconditions.checkNotNullFromProvides(instance.realmProvider());
  }
}
