/*
 * Injects a DripFragment in two steps, each using a value fetched from a provider kept at
 * construction. The Android injector is applied through the DaggerFragment routine. The
 * ViewModelFactory is then written straight into the fragment's factory field.
 */
package com.misalia.portrainphotospiral.ui.main.drip;

import com.misalia.portrainphotospiral.di.model.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DripFragment_MembersInjector implements MembersInjector<DripFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public DripFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DripFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new DripFragment_MembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DripFragment instance) {
    // The order matters only in that base-class injection finishes before the fragment's own
    // factory field is filled.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(DripFragment instance, ViewModelFactory factory) {
    // Static so that the single field write can be reused without an injector instance, given a
    // factory obtained elsewhere. The field must be reachable from this package.
    instance.factory = factory;
  }
}
