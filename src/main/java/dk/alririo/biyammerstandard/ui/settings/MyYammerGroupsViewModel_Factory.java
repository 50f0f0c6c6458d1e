/*
 * Dagger factory for MyYammerGroupsViewModel; get fetches the Application from applicationProvider
 * on each call and returns a new view model every time. SearchYammerGroupsViewModel has its own
 * factory, not this one.
 */
package dk.alririo.biyammerstandard.ui.settings;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyYammerGroupsViewModel_Factory implements Factory<MyYammerGroupsViewModel> {
  private final Provider<Application> applicationProvider;

  public MyYammerGroupsViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyYammerGroupsViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static MyYammerGroupsViewModel_Factory create(Provider<Application> applicationProvider) {
    return new MyYammerGroupsViewModel_Factory(applicationProvider);
  }

  public static MyYammerGroupsViewModel newInstance(Application application) {
    return new MyYammerGroupsViewModel(application);
  }
}
