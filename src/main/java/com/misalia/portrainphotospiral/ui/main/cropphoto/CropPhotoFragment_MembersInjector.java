/*
 * Fills two members of a CropPhotoFragment. First the Android injector goes in through the
 * DaggerFragment injection routine, then a ViewModelFactory goes into its factory field. Both
 * values come from providers stored at construction and are fetched anew on each injectMembers
 * call.
 */
package com.misalia.portrainphotospiral.ui.main.cropphoto;

import com.misalia.portrainphotospiral.di.model.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CropPhotoFragment_MembersInjector implements MembersInjector<CropPhotoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public CropPhotoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CropPhotoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new CropPhotoFragment_MembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CropPhotoFragment instance) {
    // The injector is set before the factory, so the factory field is still unset while the
    // base-class injection runs.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(CropPhotoFragment instance, ViewModelFactory factory) {
    // Assigns the field directly, so the fragment's factory field must stay non-private and
    // visible from this package.
    instance.factory = factory;
  }
}
