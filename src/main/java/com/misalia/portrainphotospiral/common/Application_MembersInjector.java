/*
 * Fills the injectable members of an Application: the injector holds a provider of the dispatching
 * Android injector, and each injectMembers call hands one value from that provider to
 * DaggerApplication_MembersInjector, which assigns it to the instance.
 */
package com.misalia.portrainphotospiral.common;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Application_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<Application> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new Application_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(Application instance) {
    // get is called on every injection, so whether instances are shared is up to the provider, not
    // this class.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
