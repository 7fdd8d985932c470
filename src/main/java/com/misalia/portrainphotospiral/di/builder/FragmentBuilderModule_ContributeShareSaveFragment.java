/*
 * Lets dagger.android inject ShareSaveFragment: the factory of the nested subcomponent is filed in
 * the injector map under the ShareSaveFragment class key.
 */
package com.misalia.portrainphotospiral.di.builder;

import com.misalia.portrainphotospiral.ui.main.sharesave.ShareSaveFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_ContributeShareSaveFragment.ShareSaveFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_ContributeShareSaveFragment {

  private FragmentBuilderModule_ContributeShareSaveFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ShareSaveFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShareSaveFragmentSubcomponent.Factory builder);

  /**
   * Each call to the factory's create with a fragment instance builds a fresh subcomponent that
   * injects that instance's members.
   */
  @Subcomponent
  public interface ShareSaveFragmentSubcomponent extends AndroidInjector<ShareSaveFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShareSaveFragment> {}
  }
}
