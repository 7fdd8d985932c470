package com.misalia.portrainphotospiral.di.builder

import android.content.Context
import com.misalia.portrainphotospiral.common.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Provides the application as the Context the Repository reads MediaStore through.
 */
@Module
class ContextModule {

    @Provides
    @Singleton
    internal fun provideContext(application: Application): Context {
        return application
    }
}
