/*
 * Dagger factory that the component builds through create. Each request for a TikTokViewModel
 * takes the Repository that the stored provider returns at that moment.
 */
package com.misalia.portrainphotospiral.ui.main.titoktrend;

import com.misalia.portrainphotospiral.data.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks the repository provider once and returns a new TikTokViewModel, with no caching.
 */
public final class TikTokViewModel_Factory implements Factory<TikTokViewModel> {
  private final Provider<Repository> repositoryProvider;

  public TikTokViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TikTokViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static TikTokViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new TikTokViewModel_Factory(repositoryProvider);
  }

  /**
   * Creates the view model from a Repository handed in by the caller, bypassing the provider
   * entirely.
   */
  public static TikTokViewModel newInstance(Repository repository) {
    return new TikTokViewModel(repository);
  }
}
