/*
 * Fills in a SpiralFragment on each injectMembers call. The Android injector is applied through
 * the DaggerFragment routine, and then a ViewModelFactory is stored in the fragment's factory
 * field. Both are pulled anew from providers kept since construction.
 */
package com.misalia.portrainphotospiral.ui.main.spiral;

import com.misalia.portrainphotospiral.di.model.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SpiralFragment_MembersInjector implements MembersInjector<SpiralFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public SpiralFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SpiralFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new SpiralFragment_MembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SpiralFragment instance) {
    // The base-class injection runs before the factory is set, so the factory is unavailable
    // during that step.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(SpiralFragment instance, ViewModelFactory factory) {
    // Writes the field directly, so the fragment's factory field must be visible from this
    // package. It can also be called alone with a factory supplied elsewhere.
    instance.factory = factory;
  }
}
