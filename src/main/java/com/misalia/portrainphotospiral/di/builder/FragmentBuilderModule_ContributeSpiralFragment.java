/*
 * Lets dagger.android inject SpiralFragment: the map binding files the subcomponent factory under
 * the SpiralFragment class key, which the injector matches against the fragment's runtime class.
 */
package com.misalia.portrainphotospiral.di.builder;

import com.misalia.portrainphotospiral.ui.main.spiral.SpiralFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_ContributeSpiralFragment.SpiralFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_ContributeSpiralFragment {

  private FragmentBuilderModule_ContributeSpiralFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SpiralFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SpiralFragmentSubcomponent.Factory builder);

  /**
   * A subcomponent without modules, so SpiralFragment's fields are filled only from bindings of
   * the enclosing graph.
   */
  @Subcomponent
  public interface SpiralFragmentSubcomponent extends AndroidInjector<SpiralFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SpiralFragment> {}
  }
}
