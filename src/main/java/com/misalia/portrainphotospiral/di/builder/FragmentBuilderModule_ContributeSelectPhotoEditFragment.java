/*
 * Lets dagger.android inject SelectPhotoEditFragment: the abstract @Binds method tells Dagger to
 * use the subcomponent factory wherever the map needs an AndroidInjector.Factory for that class
 * key.
 */
package com.misalia.portrainphotospiral.di.builder;

import com.misalia.portrainphotospiral.ui.main.selectphoto.SelectPhotoEditFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_ContributeSelectPhotoEditFragment.SelectPhotoEditFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_ContributeSelectPhotoEditFragment {

  private FragmentBuilderModule_ContributeSelectPhotoEditFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SelectPhotoEditFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SelectPhotoEditFragmentSubcomponent.Factory builder);

  /**
   * No module is listed here, so every dependency of SelectPhotoEditFragment must already be bound
   * in the parent graph; otherwise the graph build fails.
   */
  @Subcomponent
  public interface SelectPhotoEditFragmentSubcomponent extends AndroidInjector<SelectPhotoEditFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectPhotoEditFragment> {}
  }
}
