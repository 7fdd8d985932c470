/*
 * Dagger factory that the component builds through create and then asks for BlurViewModel
 * instances. Each instance is made with the Repository its provider returns at that moment.
 */
package com.misalia.portrainphotospiral.ui.main.blur;

import com.misalia.portrainphotospiral.data.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks the repository provider once and returns a new BlurViewModel, with no caching.
 */
public final class BlurViewModel_Factory implements Factory<BlurViewModel> {
  private final Provider<Repository> repositoryProvider;

  public BlurViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BlurViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BlurViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new BlurViewModel_Factory(repositoryProvider);
  }

  /**
   * Builds the view model from a Repository passed in directly, without going through a provider.
   */
  public static BlurViewModel newInstance(Repository repository) {
    return new BlurViewModel(repository);
  }
}
