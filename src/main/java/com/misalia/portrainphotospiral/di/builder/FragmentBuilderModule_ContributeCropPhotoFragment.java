/*
 * Lets dagger.android inject CropPhotoFragment: the subcomponent factory is bound as an
 * AndroidInjector.Factory and filed in the injector map under the CropPhotoFragment class key.
 */
package com.misalia.portrainphotospiral.di.builder;

import com.misalia.portrainphotospiral.ui.main.cropphoto.CropPhotoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_ContributeCropPhotoFragment.CropPhotoFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_ContributeCropPhotoFragment {

  private FragmentBuilderModule_ContributeCropPhotoFragment() {}

  /**
   * If a second binding used the same class key in this map, Dagger would fail the graph build
   * with a duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(CropPhotoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CropPhotoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CropPhotoFragmentSubcomponent extends AndroidInjector<CropPhotoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CropPhotoFragment> {}
  }
}
