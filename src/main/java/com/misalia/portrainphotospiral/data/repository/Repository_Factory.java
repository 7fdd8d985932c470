/*
 * Builds Repository objects for dependency injection: get takes a Context from the held provider
 * and passes it to newInstance, which calls the Repository constructor. create wraps a provider,
 * and newInstance can be called with a Context directly.
 */
package com.misalia.portrainphotospiral.data.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Repository_Factory implements Factory<Repository> {
  private final Provider<Context> ctxProvider;

  public Repository_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public Repository get() {
    return newInstance(ctxProvider.get());
  }

  public static Repository_Factory create(Provider<Context> ctxProvider) {
    return new Repository_Factory(ctxProvider);
  }

  public static Repository newInstance(Context ctx) {
    return new Repository(ctx);
  }
}
