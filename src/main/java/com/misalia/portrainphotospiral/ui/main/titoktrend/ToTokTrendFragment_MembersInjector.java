/*
 * Fills a ToTokTrendFragment from a DispatchingAndroidInjector provider and a ViewModelFactory
 * provider. Each injectMembers call asks both providers once. The injector goes to
 * DaggerFragment's helper and the factory is written straight into the fragment, so every fragment
 * instance is filled with whatever the providers give at that call.
 */
package com.misalia.portrainphotospiral.ui.main.titoktrend;

import com.misalia.portrainphotospiral.di.model.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base-class injector, then ToTokTrendFragment's own factory field.
 */
public final class ToTokTrendFragment_MembersInjector implements MembersInjector<ToTokTrendFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public ToTokTrendFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Does the same as the constructor. The providers are stored but not called here.
   */
  public static MembersInjector<ToTokTrendFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new ToTokTrendFragment_MembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ToTokTrendFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Runs only after the base-class injector is set, so the fragment's Dagger base part is filled
    // before its own factory.
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns ToTokTrendFragment.factory directly, so the field must not be private.
   */
  public static void injectFactory(ToTokTrendFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
