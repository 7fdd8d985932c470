/*
 * Lets dagger.android inject SplashActivity: the map binding files the subcomponent factory under
 * the SplashActivity class key, and the injector looks that key up by the runtime class of the
 * activity being injected.
 */
package com.misalia.portrainphotospiral.di.builder;

import com.misalia.portrainphotospiral.ui.splashscreen.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeSplashActivity {

  private ActivityBuilderModule_ContributeSplashActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Factory builder);

  /**
   * No modules are listed, so this subcomponent adds only the member injection of SplashActivity
   * on top of its parent graph.
   */
  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
