/*
 * Sets up a SelectPhotoEditFragment by fetching two dependencies from providers stored at
 * construction. The Android injector is applied first through the DaggerFragment injection
 * routine. A ViewModelFactory is then assigned to the fragment's factory field. Nothing is cached,
 * so each injectMembers call queries both providers again.
 */
package com.misalia.portrainphotospiral.ui.main.selectphoto;

import com.misalia.portrainphotospiral.di.model.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SelectPhotoEditFragment_MembersInjector implements MembersInjector<SelectPhotoEditFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public SelectPhotoEditFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<SelectPhotoEditFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new SelectPhotoEditFragment_MembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(SelectPhotoEditFragment instance) {
    // The base-class injector is installed before the factory is assigned, so code running during
    // that step cannot rely on the factory yet.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(SelectPhotoEditFragment instance, ViewModelFactory factory) {
    // This is a direct field assignment, so the fragment's factory field must be accessible from
    // this package.
    instance.factory = factory;
  }
}
