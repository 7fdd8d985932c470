/*
 * Lets dagger.android inject ToTokTrendFragment: the subcomponent factory is bound as an
 * AndroidInjector.Factory and filed in the injector map under that fragment's class key.
 */
package com.misalia.portrainphotospiral.di.builder;

import com.misalia.portrainphotospiral.ui.main.titoktrend.ToTokTrendFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = FragmentBuilderModule_ContributeToTokTrendFragment.ToTokTrendFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_ContributeToTokTrendFragment {

  private FragmentBuilderModule_ContributeToTokTrendFragment() {}

  /**
   * The class key must match ToTokTrendFragment exactly; a subclass instance would not find this
   * entry, because the lookup is by exact runtime class.
   */
  @Binds
  @IntoMap
  @ClassKey(ToTokTrendFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ToTokTrendFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ToTokTrendFragmentSubcomponent extends AndroidInjector<ToTokTrendFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ToTokTrendFragment> {}
  }
}
