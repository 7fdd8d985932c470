/*
 * Dagger module that generates an injector subcomponent for SplashActivity and one for
 * MainActivity. MainActivity's subcomponent also installs FragmentBuilderModule, so the fragment
 * injectors sit under it.
 */
package com.misalia.portrainphotospiral.di.builder

import com.misalia.portrainphotospiral.ui.main.MainActivity
import com.misalia.portrainphotospiral.ui.splashscreen.SplashActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityBuilderModule {

    @ContributesAndroidInjector
    abstract fun contributeSplashActivity(): SplashActivity
    @ContributesAndroidInjector( modules = [
        FragmentBuilderModule::class]
    )
    abstract fun contributeMainActivity(): MainActivity

}
