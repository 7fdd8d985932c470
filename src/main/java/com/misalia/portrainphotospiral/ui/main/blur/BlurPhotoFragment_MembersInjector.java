/*
 * Fills a BlurPhotoFragment from two providers kept since construction. On each injectMembers call
 * it fetches a DispatchingAndroidInjector and a ViewModelFactory, passes the first to
 * DaggerFragment's injector helper, and passes the second to injectFactory. Each fragment instance
 * gets whatever the providers return at that moment.
 */
package com.misalia.portrainphotospiral.ui.main.blur;

import com.misalia.portrainphotospiral.di.model.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base-class injector, then BlurPhotoFragment's own factory field.
 */
public final class BlurPhotoFragment_MembersInjector implements MembersInjector<BlurPhotoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public BlurPhotoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Does the same as the constructor. Neither provider is called until injectMembers runs.
   */
  public static MembersInjector<BlurPhotoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new BlurPhotoFragment_MembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(BlurPhotoFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs after the base-class injector is set, in the same order the activity injector uses.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns BlurPhotoFragment.factory directly, so the field must not be private.
   */
  public static void injectFactory(BlurPhotoFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
