package com.misalia.portrainphotospiral.common

import com.misalia.portrainphotospiral.di.compoment.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication

/**
 * Root of the injection graph: the component built here injects the activities, which in turn
 * inject their fragments.
 */
class Application : DaggerApplication() {

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return DaggerAppComponent.builder().application(this).build()
    }
}
