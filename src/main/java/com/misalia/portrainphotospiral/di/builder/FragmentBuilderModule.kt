/*
 * Gives each editing-screen fragment its own generated injector subcomponent through
 * ContributesAndroidInjector. ActivityBuilderModule installs this module inside MainActivity's
 * subcomponent, so these injectors are its children and can see bindings from that subcomponent. A
 * fragment without a method here cannot be injected this way.
 */
package com.misalia.portrainphotospiral.di.builder

import com.misalia.portrainphotospiral.ui.main.blur.BlurPhotoFragment
import com.misalia.portrainphotospiral.ui.main.choosetypeedit.ChooseTypeEditFragment
import com.misalia.portrainphotospiral.ui.main.cropphoto.CropPhotoFragment
import com.misalia.portrainphotospiral.ui.main.drip.DripFragment
import com.misalia.portrainphotospiral.ui.main.selectphoto.SelectPhotoEditFragment
import com.misalia.portrainphotospiral.ui.main.sharesave.ShareSaveFragment
import com.misalia.portrainphotospiral.ui.main.spiral.SpiralFragment
import com.misalia.portrainphotospiral.ui.main.titoktrend.ToTokTrendFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentBuilderModule {

    /**
     * Each method is abstract and never called; Dagger reads only its return type to generate the
     * subcomponent.
     */
    @ContributesAndroidInjector
    abstract fun contributeSpiralFragment(): SpiralFragment

    @ContributesAndroidInjector
    abstract fun contributeChooseTypeEditFragment(): ChooseTypeEditFragment

    @ContributesAndroidInjector
    abstract fun contributeSelectPhotoEditFragment(): SelectPhotoEditFragment

    @ContributesAndroidInjector
    abstract fun contributeCropPhotoFragment(): CropPhotoFragment

    @ContributesAndroidInjector
    abstract fun contributeBlurPhotoFragment(): BlurPhotoFragment

    @ContributesAndroidInjector
    abstract fun contributeDripFragment(): DripFragment

    @ContributesAndroidInjector
    abstract fun contributeShareSaveFragment(): ShareSaveFragment
    @ContributesAndroidInjector
    abstract fun contributeToTokTrendFragment(): ToTokTrendFragment

}
