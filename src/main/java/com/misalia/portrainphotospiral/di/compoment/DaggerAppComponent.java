/*
 * Builds the app's dependency graph with Dagger and injects the Application, its two activities
 * and the fragments hosted in MainActivity. A Builder takes the Application; the constructor then
 * wires providers in dependency order: Application, a cached Context, Repository, seven ViewModel
 * providers gathered into a class-keyed map, and a cached ViewModelFactory. Each inject call
 * builds a DispatchingAndroidInjector from a class-to-subcomponent-factory map, so dagger.android
 * can later find the right subcomponent for each activity or fragment. MainActivity's subcomponent
 * extends that map with its eight fragment types, and most fragments also receive the shared
 * ViewModelFactory.
 */
package com.misalia.portrainphotospiral.di.compoment;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.misalia.portrainphotospiral.common.Application;
import com.misalia.portrainphotospiral.data.repository.Repository;
import com.misalia.portrainphotospiral.data.repository.Repository_Factory;
import com.misalia.portrainphotospiral.di.builder.ActivityBuilderModule_ContributeMainActivity.MainActivitySubcomponent;
import com.misalia.portrainphotospiral.di.builder.ActivityBuilderModule_ContributeSplashActivity.SplashActivitySubcomponent;
import com.misalia.portrainphotospiral.di.builder.ContextModule;
import com.misalia.portrainphotospiral.di.builder.ContextModule_ProvideContext$app_releaseFactory;
import com.misalia.portrainphotospiral.di.builder.FragmentBuilderModule_ContributeBlurPhotoFragment.BlurPhotoFragmentSubcomponent;
import com.misalia.portrainphotospiral.di.builder.FragmentBuilderModule_ContributeChooseTypeEditFragment.ChooseTypeEditFragmentSubcomponent;
import com.misalia.portrainphotospiral.di.builder.FragmentBuilderModule_ContributeCropPhotoFragment.CropPhotoFragmentSubcomponent;
import com.misalia.portrainphotospiral.di.builder.FragmentBuilderModule_ContributeDripFragment.DripFragmentSubcomponent;
import com.misalia.portrainphotospiral.di.builder.FragmentBuilderModule_ContributeSelectPhotoEditFragment.SelectPhotoEditFragmentSubcomponent;
import com.misalia.portrainphotospiral.di.builder.FragmentBuilderModule_ContributeShareSaveFragment.ShareSaveFragmentSubcomponent;
import com.misalia.portrainphotospiral.di.builder.FragmentBuilderModule_ContributeSpiralFragment.SpiralFragmentSubcomponent;
import com.misalia.portrainphotospiral.di.builder.FragmentBuilderModule_ContributeToTokTrendFragment.ToTokTrendFragmentSubcomponent;
import com.misalia.portrainphotospiral.di.model.ViewModelFactory;
import com.misalia.portrainphotospiral.di.model.ViewModelFactory_Factory;
import com.misalia.portrainphotospiral.ui.main.MainActivity;
import com.misalia.portrainphotospiral.ui.main.MainActivity_MembersInjector;
import com.misalia.portrainphotospiral.ui.main.MainViewModel;
import com.misalia.portrainphotospiral.ui.main.MainViewModel_Factory;
import com.misalia.portrainphotospiral.ui.main.blur.BlurPhotoFragment;
import com.misalia.portrainphotospiral.ui.main.blur.BlurPhotoFragment_MembersInjector;
import com.misalia.portrainphotospiral.ui.main.blur.BlurViewModel;
import com.misalia.portrainphotospiral.ui.main.blur.BlurViewModel_Factory;
import com.misalia.portrainphotospiral.ui.main.choosetypeedit.ChooseTypeEditFragment;
import com.misalia.portrainphotospiral.ui.main.cropphoto.CropPhotoFragment;
import com.misalia.portrainphotospiral.ui.main.cropphoto.CropPhotoFragment_MembersInjector;
import com.misalia.portrainphotospiral.ui.main.cropphoto.CropPhotoViewModel;
import com.misalia.portrainphotospiral.ui.main.cropphoto.CropPhotoViewModel_Factory;
import com.misalia.portrainphotospiral.ui.main.drip.DripFragment;
import com.misalia.portrainphotospiral.ui.main.drip.DripFragment_MembersInjector;
import com.misalia.portrainphotospiral.ui.main.drip.DripViewModel;
import com.misalia.portrainphotospiral.ui.main.drip.DripViewModel_Factory;
import com.misalia.portrainphotospiral.ui.main.selectphoto.SelectPhotoEditFragment;
import com.misalia.portrainphotospiral.ui.main.selectphoto.SelectPhotoEditFragment_MembersInjector;
import com.misalia.portrainphotospiral.ui.main.selectphoto.SelectPhotoViewModel;
import com.misalia.portrainphotospiral.ui.main.selectphoto.SelectPhotoViewModel_Factory;
import com.misalia.portrainphotospiral.ui.main.sharesave.ShareSaveFragment;
import com.misalia.portrainphotospiral.ui.main.spiral.SpiralFragment;
import com.misalia.portrainphotospiral.ui.main.spiral.SpiralFragment_MembersInjector;
import com.misalia.portrainphotospiral.ui.main.spiral.SpiralViewModel;
import com.misalia.portrainphotospiral.ui.main.spiral.SpiralViewModel_Factory;
import com.misalia.portrainphotospiral.ui.main.titoktrend.TikTokViewModel;
import com.misalia.portrainphotospiral.ui.main.titoktrend.TikTokViewModel_Factory;
import com.misalia.portrainphotospiral.ui.main.titoktrend.ToTokTrendFragment;
import com.misalia.portrainphotospiral.ui.main.titoktrend.ToTokTrendFragment_MembersInjector;
import com.misalia.portrainphotospiral.ui.splashscreen.SplashActivity;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The unchecked and rawtypes warnings are suppressed because typed providers are cast to raw
 * Provider when they are put into maps whose value type is a wildcard or a ViewModel supertype.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Returns a fresh MainActivitySubcomponentFactory on every get(), since that factory holds no
  // state of its own; it is keyed by MainActivity.class in both injector maps.
  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  // Wraps the Application handed to the Builder, so every get() yields that same instance.
  private Provider<Application> applicationProvider;

  // Memoized with DoubleCheck, so the Context from ContextModule is computed once per component
  // and then shared by every Repository built here.
  private Provider<Context> provideContext$app_releaseProvider;

  // Not wrapped in DoubleCheck here, so whether Repository instances are reused depends on
  // Repository_Factory itself, not on this component.
  private Provider<Repository> repositoryProvider;

  // This and the five ViewModel providers after it each take repositoryProvider as their only
  // input, so every one of them reaches the same cached Context through it.
  private Provider<CropPhotoViewModel> cropPhotoViewModelProvider;

  private Provider<DripViewModel> dripViewModelProvider;

  private Provider<SpiralViewModel> spiralViewModelProvider;

  private Provider<SelectPhotoViewModel> selectPhotoViewModelProvider;

  private Provider<TikTokViewModel> tikTokViewModelProvider;

  private Provider<BlurViewModel> blurViewModelProvider;

  // Maps each ViewModel class to the provider that builds it; this map is the only input of
  // ViewModelFactory_Factory.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Memoized with DoubleCheck, so MainActivity and every fragment that receives a factory get the
  // same ViewModelFactory instance.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Private so that a component can only be made through Builder.build(), which first checks that
  // an Application was supplied.
  private DaggerAppComponent(ContextModule contextModuleParam, Application applicationParam) {

    initialize(contextModuleParam, applicationParam);

  }

  // Entry point for callers: set the Application on the returned builder, then call build().
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Application-level injector map with two entries, MainActivity and SplashActivity; fragments
  // are absent, so they can only be resolved through MainActivity's own map.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider, SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider);
  }

  // A new DispatchingAndroidInjector is built on each call; the second, empty map means no
  // injector factories are registered by string key.
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
  }

  // Order matters: each provider is created only after the providers it is built from, so for
  // example the context provider must exist before repositoryProvider uses it and the ViewModel
  // map before viewModelFactoryProvider wraps it.
  private void initialize(final ContextModule contextModuleParam,
       final Application applicationParam) {
    // Anonymous Provider that creates a new, stateless factory on each get(); nothing is built for
    // MainActivity until dagger.android asks for this factory.
    this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory();
      }
    };
    this.splashActivitySubcomponentFactoryProvider = new Provider<SplashActivitySubcomponent.Factory>() {
      @Override
      public SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The factory is created with both the ContextModule and the Application provider, so the
    // Application is available when the Context is first requested; DoubleCheck then keeps that
    // first result.
    this.provideContext$app_releaseProvider = DoubleCheck.provider(ContextModule_ProvideContext$app_releaseFactory.create(contextModuleParam, applicationProvider));
    // Every ViewModel provider below is built on this one provider, so all of them depend on the
    // same cached Context.
    this.repositoryProvider = Repository_Factory.create(provideContext$app_releaseProvider);
    this.cropPhotoViewModelProvider = CropPhotoViewModel_Factory.create(repositoryProvider);
    this.dripViewModelProvider = DripViewModel_Factory.create(repositoryProvider);
    this.spiralViewModelProvider = SpiralViewModel_Factory.create(repositoryProvider);
    this.selectPhotoViewModelProvider = SelectPhotoViewModel_Factory.create(repositoryProvider);
    this.tikTokViewModelProvider = TikTokViewModel_Factory.create(repositoryProvider);
    this.blurViewModelProvider = BlurViewModel_Factory.create(repositoryProvider);
    // The map is presized for seven entries and holds seven: six ViewModels built on the
    // repository plus MainViewModel, whose factory takes no input.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(7).put(CropPhotoViewModel.class, (Provider) cropPhotoViewModelProvider).put(DripViewModel.class, (Provider) dripViewModelProvider).put(SpiralViewModel.class, (Provider) spiralViewModelProvider).put(SelectPhotoViewModel.class, (Provider) selectPhotoViewModelProvider).put(MainViewModel.class, (Provider) MainViewModel_Factory.create()).put(TikTokViewModel.class, (Provider) tikTokViewModelProvider).put(BlurViewModel.class, (Provider) blurViewModelProvider).build();
    // DoubleCheck makes the ViewModelFactory a per-component singleton, built lazily on the first
    // get() from whichever injection asks first.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  // Called with the running Application; it fills in the Application's AndroidInjector so
  // activities can later be injected through it.
  @Override
  public void inject(Application application) {
    injectApplication(application);
  }

  private Application injectApplication(Application instance) {
    // Hands the Application a dispatcher holding only the two activity factories; for example,
    // when MainActivity is injected, the dispatcher looks up MainActivity.class, calls
    // create(activity) on the factory it finds and then inject on the resulting subcomponent.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Reached through mainActivitySubcomponentFactoryProvider when dagger.android injects a
  // MainActivity.
  private final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    @Override
    public MainActivitySubcomponent create(MainActivity activity) {
      // A null activity throws NullPointerException here instead of producing a subcomponent with
      // nothing to inject.
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  // Subcomponent scoped to one MainActivity; being an inner class, it reads the parent's providers
  // directly, and it owns the factories for every fragment hosted in that activity.
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    /**
     * These eight providers are filled in by initialize(), which the constructor calls, so they
     * are set before any inject call reads them.
     */
    private Provider<ChooseTypeEditFragmentSubcomponent.Factory> chooseTypeEditFragmentSubcomponentFactoryProvider;

    private Provider<CropPhotoFragmentSubcomponent.Factory> cropPhotoFragmentSubcomponentFactoryProvider;

    private Provider<SelectPhotoEditFragmentSubcomponent.Factory> selectPhotoEditFragmentSubcomponentFactoryProvider;

    private Provider<BlurPhotoFragmentSubcomponent.Factory> blurPhotoFragmentSubcomponentFactoryProvider;

    private Provider<SpiralFragmentSubcomponent.Factory> spiralFragmentSubcomponentFactoryProvider;

    private Provider<DripFragmentSubcomponent.Factory> dripFragmentSubcomponentFactoryProvider;

    private Provider<ShareSaveFragmentSubcomponent.Factory> shareSaveFragmentSubcomponentFactoryProvider;

    private Provider<ToTokTrendFragmentSubcomponent.Factory> toTokTrendFragmentSubcomponentFactoryProvider;

    /**
     * The activity argument is passed to initialize(), but none of the providers built there keep
     * a reference to it.
     */
    private MainActivitySubcomponentImpl(MainActivity activity) {

      initialize(activity);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Ten entries: the parent's two activity factories plus the eight fragment factories of this
      // subcomponent; for example, CropPhotoFragment.class maps to
      // cropPhotoFragmentSubcomponentFactoryProvider, so a CropPhotoFragment injected through this
      // map gets a CropPhotoFragmentSubcomponentImpl.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(10).put(MainActivity.class, (Provider) DaggerAppComponent.this.mainActivitySubcomponentFactoryProvider).put(SplashActivity.class, (Provider) DaggerAppComponent.this.splashActivitySubcomponentFactoryProvider).put(ChooseTypeEditFragment.class, (Provider) chooseTypeEditFragmentSubcomponentFactoryProvider).put(CropPhotoFragment.class, (Provider) cropPhotoFragmentSubcomponentFactoryProvider).put(SelectPhotoEditFragment.class, (Provider) selectPhotoEditFragmentSubcomponentFactoryProvider).put(BlurPhotoFragment.class, (Provider) blurPhotoFragmentSubcomponentFactoryProvider).put(SpiralFragment.class, (Provider) spiralFragmentSubcomponentFactoryProvider).put(DripFragment.class, (Provider) dripFragmentSubcomponentFactoryProvider).put(ShareSaveFragment.class, (Provider) shareSaveFragmentSubcomponentFactoryProvider).put(ToTokTrendFragment.class, (Provider) toTokTrendFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // A fresh dispatcher is built on each call, and each fragment injection below calls this
      // again, so no dispatcher is kept between injections.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Each provider below returns a new, stateless fragment factory on every get(); the factories
     * are inner classes, so the subcomponents they create can reach this MainActivity subcomponent
     * and the root component.
     */
    private void initialize(final MainActivity activity) {
      this.chooseTypeEditFragmentSubcomponentFactoryProvider = new Provider<ChooseTypeEditFragmentSubcomponent.Factory>() {
        @Override
        public ChooseTypeEditFragmentSubcomponent.Factory get() {
          return new ChooseTypeEditFragmentSubcomponentFactory();
        }
      };
      this.cropPhotoFragmentSubcomponentFactoryProvider = new Provider<CropPhotoFragmentSubcomponent.Factory>() {
        @Override
        public CropPhotoFragmentSubcomponent.Factory get() {
          return new CropPhotoFragmentSubcomponentFactory();
        }
      };
      this.selectPhotoEditFragmentSubcomponentFactoryProvider = new Provider<SelectPhotoEditFragmentSubcomponent.Factory>() {
        @Override
        public SelectPhotoEditFragmentSubcomponent.Factory get() {
          return new SelectPhotoEditFragmentSubcomponentFactory();
        }
      };
      this.blurPhotoFragmentSubcomponentFactoryProvider = new Provider<BlurPhotoFragmentSubcomponent.Factory>() {
        @Override
        public BlurPhotoFragmentSubcomponent.Factory get() {
          return new BlurPhotoFragmentSubcomponentFactory();
        }
      };
      this.spiralFragmentSubcomponentFactoryProvider = new Provider<SpiralFragmentSubcomponent.Factory>() {
        @Override
        public SpiralFragmentSubcomponent.Factory get() {
          return new SpiralFragmentSubcomponentFactory();
        }
      };
      this.dripFragmentSubcomponentFactoryProvider = new Provider<DripFragmentSubcomponent.Factory>() {
        @Override
        public DripFragmentSubcomponent.Factory get() {
          return new DripFragmentSubcomponentFactory();
        }
      };
      this.shareSaveFragmentSubcomponentFactoryProvider = new Provider<ShareSaveFragmentSubcomponent.Factory>() {
        @Override
        public ShareSaveFragmentSubcomponent.Factory get() {
          return new ShareSaveFragmentSubcomponentFactory();
        }
      };
      this.toTokTrendFragmentSubcomponentFactoryProvider = new Provider<ToTokTrendFragmentSubcomponent.Factory>() {
        @Override
        public ToTokTrendFragmentSubcomponent.Factory get() {
          return new ToTokTrendFragmentSubcomponentFactory();
        }
      };
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Order of these two steps is not relied on by this code: the activity receives the
     * fragment-aware dispatcher and the shared ViewModelFactory independently.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // Giving MainActivity this ten-entry dispatcher, rather than the root one, is what lets its
      // fragments be resolved when they ask the activity for an injector.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Calling get() on the DoubleCheck provider builds the ViewModelFactory on first use and
      // returns the cached instance afterwards.
      MainActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Creates the ChooseTypeEditFragment subcomponent; a null fragment throws NullPointerException
     * in create.
     */
    private final class ChooseTypeEditFragmentSubcomponentFactory implements ChooseTypeEditFragmentSubcomponent.Factory {
      @Override
      public ChooseTypeEditFragmentSubcomponent create(ChooseTypeEditFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ChooseTypeEditFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The constructor ignores its fragment, and this subcomponent holds no state of its own.
     */
    private final class ChooseTypeEditFragmentSubcomponentImpl implements ChooseTypeEditFragmentSubcomponent {
      private ChooseTypeEditFragmentSubcomponentImpl(ChooseTypeEditFragment fragment) {
      }

      @Override
      public void inject(ChooseTypeEditFragment fragment) {
        injectChooseTypeEditFragment(fragment);
      }

      /**
       * ChooseTypeEditFragment receives only the fragment dispatcher and no ViewModelFactory.
       */
      private ChooseTypeEditFragment injectChooseTypeEditFragment(ChooseTypeEditFragment instance) {
        // The dispatcher comes from the enclosing MainActivity subcomponent, so fragments nested
        // inside this fragment would be resolved against the same ten-entry map.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        return instance;
      }
    }

    /**
     * Creates the CropPhotoFragment subcomponent; a null fragment throws NullPointerException in
     * create.
     */
    private final class CropPhotoFragmentSubcomponentFactory implements CropPhotoFragmentSubcomponent.Factory {
      @Override
      public CropPhotoFragmentSubcomponent create(CropPhotoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CropPhotoFragmentSubcomponentImpl(fragment);
      }
    }

    private final class CropPhotoFragmentSubcomponentImpl implements CropPhotoFragmentSubcomponent {
      private CropPhotoFragmentSubcomponentImpl(CropPhotoFragment fragment) {
      }

      @Override
      public void inject(CropPhotoFragment fragment) {
        injectCropPhotoFragment(fragment);
      }

      /**
       * Injects the dispatcher first and then the factory; the factory is the same memoized
       * instance MainActivity received.
       */
      private CropPhotoFragment injectCropPhotoFragment(CropPhotoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // Because the factory is a per-component singleton, this fragment and MainActivity share
        // one ViewModelFactory and so one ViewModel map.
        CropPhotoFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Same pattern as the crop subcomponent: null check, then a stateless subcomponent that
     * injects the dispatcher and the shared factory.
     */
    private final class SelectPhotoEditFragmentSubcomponentFactory implements SelectPhotoEditFragmentSubcomponent.Factory {
      @Override
      public SelectPhotoEditFragmentSubcomponent create(SelectPhotoEditFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SelectPhotoEditFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SelectPhotoEditFragmentSubcomponentImpl implements SelectPhotoEditFragmentSubcomponent {
      private SelectPhotoEditFragmentSubcomponentImpl(SelectPhotoEditFragment fragment) {
      }

      @Override
      public void inject(SelectPhotoEditFragment fragment) {
        injectSelectPhotoEditFragment(fragment);
      }

      /**
       * SelectPhotoEditFragment gets the MainActivity-level dispatcher and the shared
       * ViewModelFactory.
       */
      private SelectPhotoEditFragment injectSelectPhotoEditFragment(SelectPhotoEditFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        SelectPhotoEditFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for BlurPhotoFragment, built the same way as the crop subcomponent; a null
     * fragment throws NullPointerException.
     */
    private final class BlurPhotoFragmentSubcomponentFactory implements BlurPhotoFragmentSubcomponent.Factory {
      @Override
      public BlurPhotoFragmentSubcomponent create(BlurPhotoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new BlurPhotoFragmentSubcomponentImpl(fragment);
      }
    }

    private final class BlurPhotoFragmentSubcomponentImpl implements BlurPhotoFragmentSubcomponent {
      private BlurPhotoFragmentSubcomponentImpl(BlurPhotoFragment fragment) {
      }

      @Override
      public void inject(BlurPhotoFragment fragment) {
        injectBlurPhotoFragment(fragment);
      }

      /**
       * Injects the dispatcher and the shared ViewModelFactory, which can supply BlurViewModel
       * through the ViewModel map.
       */
      private BlurPhotoFragment injectBlurPhotoFragment(BlurPhotoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        BlurPhotoFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for SpiralFragment; create rejects a null fragment before building it.
     */
    private final class SpiralFragmentSubcomponentFactory implements SpiralFragmentSubcomponent.Factory {
      @Override
      public SpiralFragmentSubcomponent create(SpiralFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SpiralFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SpiralFragmentSubcomponentImpl implements SpiralFragmentSubcomponent {
      private SpiralFragmentSubcomponentImpl(SpiralFragment fragment) {
      }

      @Override
      public void inject(SpiralFragment fragment) {
        injectSpiralFragment(fragment);
      }

      /**
       * Injects the dispatcher and the shared ViewModelFactory; SpiralViewModel is among the seven
       * entries of the ViewModel map.
       */
      private SpiralFragment injectSpiralFragment(SpiralFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        SpiralFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for DripFragment, built the same way as the others; create rejects a null
     * fragment.
     */
    private final class DripFragmentSubcomponentFactory implements DripFragmentSubcomponent.Factory {
      @Override
      public DripFragmentSubcomponent create(DripFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new DripFragmentSubcomponentImpl(fragment);
      }
    }

    private final class DripFragmentSubcomponentImpl implements DripFragmentSubcomponent {
      private DripFragmentSubcomponentImpl(DripFragment fragment) {
      }

      @Override
      public void inject(DripFragment fragment) {
        injectDripFragment(fragment);
      }

      /**
       * Injects the dispatcher and the shared ViewModelFactory; DripViewModel is in the ViewModel
       * map.
       */
      private DripFragment injectDripFragment(DripFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        DripFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }

    /**
     * Subcomponent for ShareSaveFragment; create rejects a null fragment before building it.
     */
    private final class ShareSaveFragmentSubcomponentFactory implements ShareSaveFragmentSubcomponent.Factory {
      @Override
      public ShareSaveFragmentSubcomponent create(ShareSaveFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ShareSaveFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ShareSaveFragmentSubcomponentImpl implements ShareSaveFragmentSubcomponent {
      private ShareSaveFragmentSubcomponentImpl(ShareSaveFragment fragment) {
      }

      @Override
      public void inject(ShareSaveFragment fragment) {
        injectShareSaveFragment(fragment);
      }

      /**
       * Like ChooseTypeEditFragment, ShareSaveFragment receives only the dispatcher; no
       * ViewModelFactory is injected into it.
       */
      private ShareSaveFragment injectShareSaveFragment(ShareSaveFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        return instance;
      }
    }

    /**
     * Subcomponent for ToTokTrendFragment; create rejects a null fragment before building it.
     */
    private final class ToTokTrendFragmentSubcomponentFactory implements ToTokTrendFragmentSubcomponent.Factory {
      @Override
      public ToTokTrendFragmentSubcomponent create(ToTokTrendFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ToTokTrendFragmentSubcomponentImpl(fragment);
      }
    }

    private final class ToTokTrendFragmentSubcomponentImpl implements ToTokTrendFragmentSubcomponent {
      private ToTokTrendFragmentSubcomponentImpl(ToTokTrendFragment fragment) {
      }

      @Override
      public void inject(ToTokTrendFragment fragment) {
        injectToTokTrendFragment(fragment);
      }

      /**
       * Injects the dispatcher and the shared ViewModelFactory; the ViewModel map holds
       * TikTokViewModel.
       */
      private ToTokTrendFragment injectToTokTrendFragment(ToTokTrendFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        ToTokTrendFragment_MembersInjector.injectFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
        return instance;
      }
    }
  }

  // Reached through splashActivitySubcomponentFactoryProvider; a null SplashActivity throws
  // NullPointerException in create.
  private final class SplashActivitySubcomponentFactory implements SplashActivitySubcomponent.Factory {
    @Override
    public SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  // Stateless subcomponent whose constructor ignores the activity.
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {
    }

    /**
     * Injects nothing: SplashActivity gets no dispatcher and no factory from this component.
     */
    @Override
    public void inject(SplashActivity activity) {
    }
  }

  // Collects the one required input, the Application, and builds the component from it together
  // with a new ContextModule.
  private static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application() is called; build() depends on this to detect a missing value.
     */
    private Application application;

    @Override
    public Builder application(Application application) {
      // Rejects null at once with NullPointerException, so a set Application is never null.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // If application() was never called, this throws IllegalStateException and no component is
      // created.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // A new ContextModule is created on every build, so each component gets its own module and
      // its own cached Context.
      return new DaggerAppComponent(new ContextModule(), application);
    }
  }
}
