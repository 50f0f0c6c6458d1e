/*
 * Dagger factory that builds FaktaColorProvider from a Context provider. Instances come from the
 * static create method, and get builds a provider through newInstance, which calls the injected
 * constructor directly.
 */
package dk.alririo.binewsstandard.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaktaColorProvider_Factory implements Factory<FaktaColorProvider> {
  private final Provider<Context> contextProvider;

  public FaktaColorProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FaktaColorProvider get() {
    // Each call asks the provider for a Context and builds a new FaktaColorProvider, with no
    // caching at this level.
    return newInstance(contextProvider.get());
  }

  public static FaktaColorProvider_Factory create(Provider<Context> contextProvider) {
    return new FaktaColorProvider_Factory(contextProvider);
  }

  public static FaktaColorProvider newInstance(Context context) {
    return new FaktaColorProvider(context);
  }
}
