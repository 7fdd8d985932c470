/*
 * Lets dagger.android inject MainActivity: the binding below files the subcomponent factory in the
 * injector-factory map under the MainActivity class key, and each subcomponent that factory
 * creates also installs FragmentBuilderModule.
 */
package com.misalia.portrainphotospiral.di.builder;

import com.misalia.portrainphotospiral.ui.main.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeMainActivity {

  private ActivityBuilderModule_ContributeMainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  /**
   * FragmentBuilderModule's bindings exist only inside this subcomponent, so the parent graph
   * cannot use them; they are available only while a MainActivity is being injected.
   */
  @Subcomponent(modules = FragmentBuilderModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
