/*
 * Lets dagger.android inject BlurPhotoFragment: the @Binds method exposes the subcomponent factory
 * as an AndroidInjector.Factory and files it in the injector map under the BlurPhotoFragment class
 * key.
 */
package com.misalia.portrainphotospiral.di.builder;

import com.misalia.portrainphotospiral.ui.main.blur.BlurPhotoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_ContributeBlurPhotoFragment.BlurPhotoFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_ContributeBlurPhotoFragment {

  private FragmentBuilderModule_ContributeBlurPhotoFragment() {}

  /**
   * The key must be the fragment's own class, since the map lookup uses the runtime class of the
   * instance being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(BlurPhotoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BlurPhotoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BlurPhotoFragmentSubcomponent extends AndroidInjector<BlurPhotoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BlurPhotoFragment> {}
  }
}
