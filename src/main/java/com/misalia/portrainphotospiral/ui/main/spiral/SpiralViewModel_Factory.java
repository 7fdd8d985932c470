/*
 * Makes SpiralViewModel objects. get pulls a repository from the stored provider and passes it to
 * newInstance, which calls the constructor.
 */
package com.misalia.portrainphotospiral.ui.main.spiral;

import com.misalia.portrainphotospiral.data.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpiralViewModel_Factory implements Factory<SpiralViewModel> {
  private final Provider<Repository> repositoryProvider;

  public SpiralViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SpiralViewModel get() {
    // Each get returns a new SpiralViewModel. The provider's scoping decides whether the
    // repository is shared.
    return newInstance(repositoryProvider.get());
  }

  public static SpiralViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new SpiralViewModel_Factory(repositoryProvider);
  }

  public static SpiralViewModel newInstance(Repository repository) {
    return new SpiralViewModel(repository);
  }
}
