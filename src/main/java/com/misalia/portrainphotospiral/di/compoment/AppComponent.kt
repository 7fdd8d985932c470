/*
 * Builds the application-wide singleton Dagger graph that injects the Application and, through the
 * Android injection modules, its activities and fragments. It combines the activity, view model
 * and context binding modules.
 */
package com.misalia.portrainphotospiral.di.compoment

import com.misalia.portrainphotospiral.common.Application
import com.misalia.portrainphotospiral.di.builder.ActivityBuilderModule
import com.misalia.portrainphotospiral.di.builder.ContextModule
import com.misalia.portrainphotospiral.di.builder.ViewModelBuilder
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [AndroidInjectionModule::class, ActivityBuilderModule::class, ViewModelBuilder::class, AndroidSupportInjectionModule::class,ContextModule::class ]
)
interface AppComponent: AndroidInjector<Application> {

    @Component.Builder
    interface Builder {
        /**
         * The Application passed here becomes a binding in the graph, so it must be supplied
         * before build is called.
         */
        @BindsInstance
        fun application(app: Application): Builder

        fun build(): AppComponent
    }
}
