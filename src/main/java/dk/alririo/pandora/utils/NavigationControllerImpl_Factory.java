/*
 * A Dagger factory that builds a new NavigationControllerImpl on each call to get, taking the
 * Context from its provider at that moment.
 */
package dk.alririo.pandora.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationControllerImpl_Factory implements Factory<NavigationControllerImpl> {
  private final Provider<Context> contextProvider;

  public NavigationControllerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NavigationControllerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static NavigationControllerImpl_Factory create(Provider<Context> contextProvider) {
    return new NavigationControllerImpl_Factory(contextProvider);
  }

  /**
   * A static path to build the controller without a factory instance; get delegates to it.
   */
  public static NavigationControllerImpl newInstance(Context context) {
    return new NavigationControllerImpl(context);
  }
}
