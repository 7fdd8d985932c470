/*
 * Registers the app's ViewModels for Dagger multibinding. Each @Binds @IntoMap method adds one
 * entry to a map keyed by the class named in ViewModelKey, and the last method exposes
 * ViewModelFactory as the ViewModelProvider.Factory. A ViewModel missing from this module has no
 * entry in that map. Each bound class must itself be constructible by Dagger, because @Binds only
 * aliases an existing binding.
 */
package com.misalia.portrainphotospiral.di.builder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.misalia.portrainphotospiral.di.key.ViewModelKey
import com.misalia.portrainphotospiral.di.model.ViewModelFactory
import com.misalia.portrainphotospiral.ui.main.MainViewModel
import com.misalia.portrainphotospiral.ui.main.blur.BlurViewModel
import com.misalia.portrainphotospiral.ui.main.cropphoto.CropPhotoViewModel
import com.misalia.portrainphotospiral.ui.main.drip.DripViewModel
import com.misalia.portrainphotospiral.ui.main.selectphoto.SelectPhotoViewModel
import com.misalia.portrainphotospiral.ui.main.spiral.SpiralViewModel
import com.misalia.portrainphotospiral.ui.main.titoktrend.TikTokViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelBuilder {

    /**
     * Dagger constructs the parameter type. The ViewModel return type is the map's value type, so
     * every entry is stored under the same type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun bindMainVMD(mainViewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SpiralViewModel::class)
    abstract fun bindSpiralViewModel(spiralViewModel: SpiralViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelectPhotoViewModel::class)
    abstract fun bindSelectPhotoViewModel(selectPhotoViewModel: SelectPhotoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CropPhotoViewModel::class)
    abstract fun bindCropPhotoViewModel(cropPhotoViewModel: CropPhotoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BlurViewModel::class)
    abstract fun bindBlurVMD(blurViewModel: BlurViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DripViewModel::class)
    abstract fun bindDripViewModel(dripViewModel: DripViewModel): ViewModel
    @Binds
    @IntoMap
    @ViewModelKey(TikTokViewModel::class)
    abstract fun bindTikTokModel(tikTokModel: TikTokViewModel): ViewModel

    /**
     * Binds the interface to the concrete factory, so consumers can inject
     * ViewModelProvider.Factory without naming ViewModelFactory.
     */
    @Binds
    abstract fun bindViewModelFactory(factoryAll: ViewModelFactory): ViewModelProvider.Factory

}
