/*
 * Dagger members injector for MainActivity. It keeps two providers and, on each injectMembers
 * call, takes one value from each and writes it into the activity. The providers are called only
 * at injection time, not at construction, so one injector can fill many activities.
 */
package com.misalia.portrainphotospiral.ui.main;

import com.misalia.portrainphotospiral.di.model.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Sets the base-class injector, then the activity's own ViewModelFactory.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Does the same as the constructor. It stores both providers without calling either one.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The base DaggerAppCompatActivity injector is filled first. The activity's own factory field
    // is assigned only after that.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Assigns MainActivity.factory directly, so the field must not be private.
   */
  public static void injectFactory(MainActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
