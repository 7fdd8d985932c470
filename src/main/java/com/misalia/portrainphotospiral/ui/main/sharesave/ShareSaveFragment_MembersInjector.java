/*
 * Hands a ShareSaveFragment its Android injector, fetched from the provider kept at construction
 * and applied through the DaggerFragment routine. This fragment receives no factory or other field
 * from here.
 */
package com.misalia.portrainphotospiral.ui.main.sharesave;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ShareSaveFragment_MembersInjector implements MembersInjector<ShareSaveFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public ShareSaveFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<ShareSaveFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new ShareSaveFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(ShareSaveFragment instance) {
    // The provider is asked on each call, so reusing this object for many fragments gives each
    // whatever the provider returns.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
