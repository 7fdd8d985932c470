/*
 * Lets dagger.android inject ChooseTypeEditFragment by filing this subcomponent's factory in the
 * injector map under that fragment's class key; the injector's create(instance) call builds one
 * subcomponent per injected fragment.
 */
package com.misalia.portrainphotospiral.di.builder;

import com.misalia.portrainphotospiral.ui.main.choosetypeedit.ChooseTypeEditFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_ContributeChooseTypeEditFragment.ChooseTypeEditFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_ContributeChooseTypeEditFragment {

  private FragmentBuilderModule_ContributeChooseTypeEditFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChooseTypeEditFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChooseTypeEditFragmentSubcomponent.Factory builder);

  /**
   * With no modules of its own, this subcomponent injects ChooseTypeEditFragment only from
   * bindings in its parent graph.
   */
  @Subcomponent
  public interface ChooseTypeEditFragmentSubcomponent extends AndroidInjector<ChooseTypeEditFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChooseTypeEditFragment> {}
  }
}
