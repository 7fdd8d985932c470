/*
 * Gives a ChooseTypeEditFragment its Android injector, which is read from the provider kept at
 * construction each time injectMembers runs. No other member of the fragment is set here.
 */
package com.misalia.portrainphotospiral.ui.main.choosetypeedit;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ChooseTypeEditFragment_MembersInjector implements MembersInjector<ChooseTypeEditFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public ChooseTypeEditFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<ChooseTypeEditFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new ChooseTypeEditFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(ChooseTypeEditFragment instance) {
    // The provider is asked on every call rather than once at construction, so its own scoping
    // decides whether fragments share one injector instance.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
