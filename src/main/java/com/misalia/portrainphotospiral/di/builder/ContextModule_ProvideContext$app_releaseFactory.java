/*
 * Supplies the Context binding: get() takes the Application from its provider on every call,
 * passes it to ContextModule.provideContext$app_release and rejects a null result. Nothing is
 * cached, so each request runs the module method again instead of reusing an earlier Context.
 */
package com.misalia.portrainphotospiral.di.builder;

import android.content.Context;

import com.misalia.portrainphotospiral.common.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModule_ProvideContext$app_releaseFactory implements Factory<Context> {
  private final ContextModule module;

  private final Provider<Application> applicationProvider;

  public ContextModule_ProvideContext$app_releaseFactory(
      ContextModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext$app_release(module, applicationProvider.get());
  }

  public static ContextModule_ProvideContext$app_releaseFactory create(
      ContextModule module, Provider<Application> applicationProvider) {
    return new ContextModule_ProvideContext$app_releaseFactory(module, applicationProvider);
  }

  /**
   * Shared by get() and by callers that already hold an Application; a null from the module throws
   * NullPointerException with the message below.
   */
  public static Context provideContext$app_release(ContextModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideContext$app_release(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
