/*
 * Registers the DripFragment injector: the factory below goes into the injector map under
 * DripFragment's class key, and the injector looks that key up when the fragment asks to be
 * injected.
 */
package com.misalia.portrainphotospiral.di.builder;

import com.misalia.portrainphotospiral.ui.main.drip.DripFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_ContributeDripFragment.DripFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_ContributeDripFragment {

  /**
   * The private constructor keeps the module from being instantiated; Dagger reads only its
   * annotations and abstract bindings.
   */
  private FragmentBuilderModule_ContributeDripFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DripFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DripFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface DripFragmentSubcomponent extends AndroidInjector<DripFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DripFragment> {}
  }
}
